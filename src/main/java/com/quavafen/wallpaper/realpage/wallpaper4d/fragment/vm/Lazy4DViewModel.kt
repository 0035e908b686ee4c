/*
 * Holds the data for a 4D wallpaper screen as LiveData: one category list and three poster lists.
 * Only categories is filled here. loadCategories calls requestCategories, which sends a network
 * request with the position as a parameter and passes the result to CategoryCallback. On success
 * the parsed list is posted, and on failure null is posted.
 */
package com.quavafen.wallpaper.realpage.wallpaper4d.fragment.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.bean.HomePosterBean
import com.quavafen.wallpaper.bean.WallPaperCategoryBean
import com.xmiles.tool.network.UrlHelper
import com.xmiles.tool.network.response.IResponse
import unnamed.ApiPaths

class Lazy4DViewModel : ViewModel() {

    /**
     * This is a nullable var, so every write uses a safe call. If it is set to null, loaded
     * results are dropped.
     */
    var categories: MutableLiveData<List<WallPaperCategoryBean>>? = MutableLiveData()
    private val mutablePosters = MutableLiveData<List<HomePosterBean>>()
    /**
     * Each public property is a read-only view of its private mutable holder, so only this class
     * can change its value.
     */
    val posters: LiveData<List<HomePosterBean>> = mutablePosters
    private val mutableBanners = MutableLiveData<List<HomePosterBean>>()
    val banners: LiveData<List<HomePosterBean>> = mutableBanners
    private val mutableFeatured = MutableLiveData<List<HomePosterBean>>()
    val featured: LiveData<List<HomePosterBean>> = mutableFeatured

    fun requestCategories(
        position: Int,
        successCallback: (List<WallPaperCategoryBean>?) -> Unit,
        failureCallback: (String) -> Unit
    ) {
        StringDecryptor.decryptName("")
        StringDecryptor.decryptName("") + position

        // The URL is built from the category API path, with the position added as one request
        // parameter.
        com.xmiles.tool.network.NetworkRequest.create(UrlHelper.buildUrl(ApiPaths.getCategoryPath()))
            .addParam(StringDecryptor.decryptName(""), position).execute(
                CategoryCallback(successCallback, failureCallback)
            )
    }

    fun loadCategories(position: Int) {
        // postValue can be called from any thread. Posting null on failure lets observers tell a
        // failed load from an empty list.
        requestCategories(position, successCallback = {
            categories?.postValue(it)
        }, failureCallback = {
            categories?.postValue(null)
        })
    }

    /**
     * Adapts the network response interface to two lambdas. A network failure and a parsing error
     * both end in failureCallback.
     */
    class CategoryCallback(
        private val successCallback: (List<WallPaperCategoryBean>?) -> Unit,
        private val failureCallback: (String) -> Unit) : IResponse<Any> {
        override fun onFailure(code: String?, msg: String?) {
            StringDecryptor.decryptName("")
            StringDecryptor.decryptName("") + code + StringDecryptor.decryptName("") + msg
            failureCallback.invoke(StringDecryptor.decryptName(""))
        }

        override fun onSuccess(t: Any?) {
            try {
                // The response is turned into text and parsed as a JSON object. One field is then
                // read, turned back into text and parsed as an array of category beans.
                val jsStr = JSON.parseObject(t.toString()).get(StringDecryptor.decryptName("")).toString()
                val categoryList = JSON.parseArray(jsStr, WallPaperCategoryBean::class.java)

                StringDecryptor.decryptName("")
                StringDecryptor.decryptName("") + JSON.toJSONString(categoryList)

                successCallback.invoke(categoryList)
            } catch (e: Exception) {
                e.printStackTrace()
                failureCallback.invoke(StringDecryptor.decryptName(""))
            }
        }
    }


}
