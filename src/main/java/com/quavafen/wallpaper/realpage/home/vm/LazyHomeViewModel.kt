/*
 * Answers for every type go to the same LiveData, so the newest post wins whichever type it was
 * for.
 */
package com.quavafen.wallpaper.realpage.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavafen.wallpaper.bean.WallPaperCategoryBean
import unnamed.WallPaperCategoryFetcher

/** The categories of a home page, from the server; null when they could not be had. */
class LazyHomeViewModel : ViewModel() {
    private val categories = MutableLiveData<List<WallPaperCategoryBean>?>()

    /**
     * Returns the same object each time as read-only LiveData; though typed nullable, it is never
     * null.
     */
    fun categoryLiveData(): LiveData<List<WallPaperCategoryBean>?>? = categories

    fun loadCategories(type: Int) {
        WallPaperCategoryFetcher().loadCategories(type, { categories.postValue(it) }, { categories.postValue(null) })
    }
}
