/*
 * Robolectric tests for LocalMediaLoader, which queries the media provider for videos and images,
 * keeps the results in static lists and groups them into albums. Media is registered under the
 * media authority and answers from fixed ids, so each row's single value comes out as its id,
 * title, source and duration. The album builders read the loaded lists, so loads come first, and
 * the second test fills the lists by hand to drive the sort.
 */
package com.quavafen.wallpaper.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import com.quavafen.wallpaper.utils.LocalMediaLoader.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** MediaStore stand-in: one "" column; video ids 5,5,9, image ids 3,4,4; thumbnails for video 5 and image 3; no rows when [none]. */
class Media : ContentProvider() {
    companion object { var none = false }
    override fun onCreate() = true
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf("")).apply {
            // The segments after the first name the media kind and the table, so URIs with three
            // path segments are expected.
            val (_, kind, table) = u.pathSegments
            // A thumbnail query gets one row only when the kind plus the selection text is video5
            // or images3; any other selection gets no row.
            val rows = if (none) emptyList() else if (table == "thumbnails") listOfNotNull(mapOf("video5" to "55", "images3" to "33")[kind + s])
            else if (kind == "video") listOf("5", "5", "9") else listOf("3", "4", "4")
            rows.forEach { addRow(arrayOf(it)) }
        }
    override fun getType(u: Uri): String? = null
    override fun insert(u: Uri, v: ContentValues?): Uri? = null
    override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
    override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class LocalMediaLoaderTest {
    private fun albums(l: List<Map.Entry<String, List<com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean>>>) =
        l.map { it.key to it.value.map { b -> "${b.type}:${b.title}:${b.sourceUrl}:${b.sourceUrlSmall}" } }

    @Test
    fun loadsVideosAndImagesIntoAlbumsLargestFirst() {
        Robolectric.setupContentProvider(Media::class.java, "media")
        val ctx = RuntimeEnvironment.getApplication()
        loadVideos(ctx)
        loadVideos(ctx) // a new load replaces the list
        assertEquals(listOf(5, 5, 9), getVideoList().map { it.id })
        assertEquals(listOf("55", "55", null), getVideoList().map { it.thumbnailData })
        assertEquals(listOf(5L, 5L, 9L), buildVideoAlbums()[0].value.map { it.duration })
        val v5 = "1:5:5:55"; val v9 = "1:9:9:9"
        // The first album holds every item, and the rest follow by size, so album 5 with two
        // videos precedes album 9 with one. Video 5 uses its thumbnail as the small URL, while
        // video 9 falls back to its source.
        assertEquals(listOf("" to listOf(v5, v5, v9), "5" to listOf(v5, v5), "9" to listOf(v9)), albums(buildVideoAlbums()))

        loadImages(ctx)
        assertEquals(listOf("33", null, null), getImageList().map { it.thumbnailData })
        val i3 = "2:3:3:3"; val i4 = "2:4:4:4"
        // Image records keep their source as the small URL even though image 3 has a thumbnail.
        // Album 4, with two images, comes before album 3.
        assertEquals(listOf("" to listOf(i3, i4, i4), "4" to listOf(i4, i4), "3" to listOf(i3)), albums(buildImageAlbums()))
    }

    @Test
    fun emptyLibraryStillFinishesAndAlbumsOfEqualSizeSort() {
        Robolectric.setupContentProvider(Media::class.java, "media")
        // The flag is static, so it is reset right after the loads to keep rows for the other
        // test.
        Media.none = true
        var done = 0
        loadVideos(RuntimeEnvironment.getApplication()) { done++ }
        loadImages(RuntimeEnvironment.getApplication()) { done++ }
        Media.none = false
        assertEquals(2, done)
        for (list in listOf(getVideoList(), getImageList())) {
            list.clear()
            // Albums 0 to 31 get 1, 2, 3, 1, ... items, which gives many albums of equal size.
            for (i in 0 until 32) repeat(i % 3 + 1) { list += VideoInfo().apply { album = "$i" } }
        }
        for (albums in listOf(buildVideoAlbums(), buildImageAlbums())) {
            val sizes = albums.map { it.value.size }
            // Checks only that sizes never rise; the order among albums of equal size is left
            // open.
            assertEquals(sizes.sortedDescending(), sizes)
        }
    }
}
