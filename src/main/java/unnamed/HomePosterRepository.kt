/*
 * Fetches paged home posters and column collections over the network and passes the results to
 * caller-supplied success or failure callbacks. Each public method builds a request from a
 * configured path and adds parameters whose names come from StringDecryptor. It then hands a
 * nested callback class to execute, and that class chooses which caller callback to invoke. The
 * poster callback rebuilds HomePosterBean objects from a re-serialised list. The collection
 * callback decodes an encoded string response with EncodeUtils.aDe1, parses it as a JSON object
 * and turns one of its fields into a CollectionBean list.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.bean.CollectionBean
import com.quavafen.wallpaper.bean.HomePosterBean
import com.xm.ark.encode.EncodeUtils
import com.xmiles.tool.network.NetworkRequest
import com.xmiles.tool.network.UrlHelper
import com.xmiles.tool.network.response.IResponse

class HomePosterRepository : BaseRepository() {

    // requests one page of home posters
    fun getHomePosters(
        pageIndex: Int,
        success: ResultCallback<List<HomePosterBean>, Unit>,
        failed: ResultCallback<String?, Unit>
    ) {
        // The page index is the only parameter sent, and PosterListCallback routes the typed list
        // response to success or failed.
        NetworkRequest.create(UrlHelper.buildUrl(ApiConfig.lockScreenListPath()))
            .addParam(StringDecryptor.decryptName(""), pageIndex)
            .execute(PosterListCallback(failed, success))
    }

    // requests the collection list
    fun getCollections(
        page: Int,
        columnId: Int,
        success: ResultCallback<List<CollectionBean>, Unit>,
        failed: ResultCallback<String?, Unit>
    ) {
        StringDecryptor.decryptName("")
        val query = StringDecryptor.decryptName("") + columnId + StringDecryptor.decryptName("") + page +
            StringDecryptor.decryptName("")
        // columnId and page go out as two parameters, and the response arrives as a raw String
        // that CollectionListCallback must decode before parsing.
        NetworkRequest.create(UrlHelper.buildUrl(ApiConfig.collectionListPath()))
            .addParam(StringDecryptor.decryptName(""), columnId)
            .addParam(StringDecryptor.decryptName(""), page)
            .execute(CollectionListCallback(failed, success))
    }

    class PosterListCallback(
        private val failed: ResultCallback<String?, Unit>,
        private val success: ResultCallback<List<HomePosterBean>, Unit>
    ) : IResponse<List<HomePosterBean?>> {
        override fun onSuccess(t: List<HomePosterBean?>?) {
            // A null or empty response still counts as success, so callers get an empty list on
            // this path, never null.
            if (t == null || t.isEmpty()) {
                success.invoke(emptyList())
                return
            }
            // The received list is serialised and parsed again, so success gets a freshly built
            // list typed as HomePosterBean rather than the nullable-element list itself.
            val jsonStr = JSON.toJSONString(t)
            val list = JSON.parseArray(jsonStr, HomePosterBean::class.java)
            success.invoke(list)
        }

        override fun onFailure(errorCode: String?, errorMsg: String?) {
            // The error code and message are dropped, and the caller always gets the same fixed
            // message.
            failed.invoke("")
        }
    }

    class CollectionListCallback(
        private val failed: ResultCallback<String?, Unit>,
        private val success: ResultCallback<List<CollectionBean>, Unit>
    ) : IResponse<String?> {
        override fun onSuccess(t: String?) {
            StringDecryptor.decryptName("")
            StringDecryptor.decryptName("") + t
            val decrypted = EncodeUtils.aDe1(t)
            StringDecryptor.decryptName("")
            StringDecryptor.decryptName("") + decrypted
            // A missing or empty decoded payload, or one equal to a fixed decrypted marker, is
            // reported as failure, so parsing only runs on other text.
            if (decrypted == null || decrypted.isEmpty() || StringDecryptor.decryptName("") == decrypted) {
                failed.invoke(StringDecryptor.decryptName(""))
                return
            }
            val jsonObj = JSON.parseObject(decrypted)
            // The field is read as an untyped value and parsed again from its text form into
            // CollectionBean objects.
            val collections: Any? = jsonObj.get(StringDecryptor.decryptName(""))
            val result = JSON.parseArray(collections.toString(), CollectionBean::class.java)
            StringDecryptor.decryptName("")
            StringDecryptor.decryptName("") + JSON.toJSONString(result)
            success.invoke(result)
        }

        override fun onFailure(errorCode: String?, errorMsg: String?) {
            StringDecryptor.decryptName("")
            StringDecryptor.decryptName("") + errorMsg
            // errorCode is ignored, and failed gets a fixed message whatever the cause.
            failed.invoke(StringDecryptor.decryptName(""))
        }
    }
}
