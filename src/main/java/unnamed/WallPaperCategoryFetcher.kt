/*
 * Fetches wallpaper categories from the network for a given type, using one of two endpoints, each
 * with its own response parser. loadCategories picks the endpoint, adds the type as a request
 * parameter, and passes a response object that holds the caller's two callbacks. Each response
 * object sends the parsed WallPaperCategoryBean list to the list callback. A missing key, a parse
 * error or a failed request sends a message to the string callback instead.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.bean.WallPaperCategoryBean
import com.xmiles.tool.network.NetworkRequest
import com.xmiles.tool.network.UrlHelper
import com.xmiles.tool.network.response.IResponse

/**
 * 壁纸分类获取类。
 *
 * [categoriesCallback] 成功获取分类后的回调。
 * [errorCallback] 获取失败的回调。
 *
 */
class WallPaperCategoryFetcher {

    fun loadCategories(
        type: Int,
        categoriesCallback: ResultCallback<List<WallPaperCategoryBean>, Unit>,
        errorCallback: ResultCallback<String, Unit>
    ) {
        // 类型为 1 且开关打开时走另一个接口，其返回数据直接按分类数组解析
        if (type == 1 && ApiSwitch.useAlternateApi()) {
            // Note the argument order: CategoryObjectResponse takes the list callback first, while
            // CategoryJsonResponse takes the error callback first.
            NetworkRequest.create(
                UrlHelper.buildUrl(
                    StringDecryptor.decryptName("")
                )
            )
                .addParam(StringDecryptor.decryptName(""), type)
                .execute(
                    CategoryObjectResponse(
                        categoriesCallback,
                        errorCallback
                    )
                )
        } else {
            // Any other type, or type 1 with the switch off, uses the ApiPaths path, whose
            // response is a JSON object wrapping the category array.
            NetworkRequest.create(
                UrlHelper.buildUrl(
                    ApiPaths.getCategoryPath()
                )
            )
                .addParam(StringDecryptor.decryptName(""), type)
                .execute(
                    CategoryJsonResponse(
                        errorCallback,
                        categoriesCallback
                    )
                )
        }
    }

    class CategoryJsonResponse(
        private val stringCallback: ResultCallback<String, Unit>,
        private val listCallback: ResultCallback<List<WallPaperCategoryBean>, Unit>
    ) : IResponse<JSONObject> {
        override fun onSuccess(json: JSONObject) {
            try {
                // A missing key is reported through the error callback rather than treated as an
                // empty list.
                if (!json.containsKey(StringDecryptor.decryptName(""))) {
                    stringCallback.invoke(StringDecryptor.decryptName(""))
                } else {
                    val jsonArray = json.getJSONArray(StringDecryptor.decryptName(""))
                    // Serializes the array back to text and parses it into beans; a malformed
                    // element throws and is caught below.
                    val categories = JSON.parseArray(
                        jsonArray.toString(),
                        WallPaperCategoryBean::class.java
                    )
                    listCallback.invoke(categories)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                stringCallback.invoke(StringDecryptor.decryptName(""))
            }
        }

        override fun onFailure(code: String?, msg: String?) {
            stringCallback.invoke(StringDecryptor.decryptName(""))
        }
    }

    class CategoryObjectResponse(
        private val listCallback: ResultCallback<List<WallPaperCategoryBean>, Unit>,
        private val stringCallback: ResultCallback<String, Unit>
    ) : IResponse<Any> {
        override fun onSuccess(t: Any?) {
            try {
                // Converts whatever the network layer delivered to a string and parses it as an
                // array; any exception goes to the error callback.
                val categories = JSON.parseArray(t.toString(), WallPaperCategoryBean::class.java)
                listCallback.invoke(categories)
            } catch (e: Exception) {
                e.printStackTrace()
                stringCallback.invoke(StringDecryptor.decryptName(""))
            }
        }

        override fun onFailure(code: String?, msg: String?) {
            stringCallback.invoke(StringDecryptor.decryptName(""))
        }
    }
}
