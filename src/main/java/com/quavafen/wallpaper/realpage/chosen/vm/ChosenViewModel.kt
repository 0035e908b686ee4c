/*
 * loadData always asks for page 1 of one fixed column and posts the answer, so repeated calls
 * replace the list instead of adding pages.
 */
package com.quavafen.wallpaper.realpage.chosen.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavafen.wallpaper.bean.CollectionBean
import unnamed.HomePosterRepository

/** The chosen collections, from the server. */
class ChosenViewModel : ViewModel() {
    val list = MutableLiveData<List<CollectionBean>>()

    /** Loads the first page; on failure the list stays as it was (and is posted again, ending the refresh). */
    fun loadData() {
        // Before any success list.value is null, so a first failure posts an empty list rather
        // than null.
        HomePosterRepository().getCollections(1, COLUMN_ID, { list.postValue(it) }, { list.postValue(list.value ?: emptyList()) })
    }

    companion object {
        private const val COLUMN_ID = 1
    }
}
