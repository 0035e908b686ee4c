/*
 * Robolectric tests for three wallpaper list views: the household adapter's holder, the
 * single-item holder bound inside a real RecyclerView, and the three-slot big-item holder bound
 * directly. Listener events go through cb into the shared calls list, and each test then checks
 * titles, type badges and the cover pictures. The picture check holds only after the main looper
 * has run, so assertPastel idles it before reading the drawable. b supplies three records whose
 * types 1, 10 and 2 cover both badges and the no-badge case.
 */
package com.quavafen.wallpaper.realpage

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kylin.room.data.SettingInfo
import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddleListBigItemBinding
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddleListItemBinding
import com.quavafen.wallpaper.realpage.household.adapter.AdapterHousehold
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData
import com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder.BasePaperHolder
import com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder.ListBigItemHolder
import com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder.ListItemHolder
import com.tools.base.utils.PastelColors
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListItemsTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(ctx)
    /**
     * Each entry is [event, position, item]. JUnit builds a new instance for every test, so this
     * list starts empty in each one.
     */
    private val calls = ArrayList<List<Any>>()
    private val cb = object : BasePaperHolder.OnItemListener {
        override fun onItemClickCallback(p: Int, d: Any) { calls.add(listOf("click", p, d)) }
        override fun onItemShowCallback(p: Int, d: Any) { calls.add(listOf("show", p, d)) }
    }
    /**
     * The types are 1, 10 and 2, with titles a, null and c. The null title must show as empty
     * text, and type 2 shows neither badge.
     */
    private val b = listOf(1 to "a", 10 to null, 2 to "c").map { (t, s) ->
        RecordsBean().apply { type = t; title = s; sourceUrlSmall = "/x$t.jpg" }
    }

    /** Glide was asked for the picture: the view shows a pastel placeholder/error colour. */
    private fun assertPastel(v: ImageView) {
        shadowOf(Looper.getMainLooper()).idle()
        // Passes only when the slot holds one of the first three pastel colours rather than a
        // loaded image.
        assertTrue((v.drawable as ColorDrawable).color in (0..2).map(PastelColors::colorAt))
    }

    /**
     * Without a layout manager the RecyclerView lays out no children, so no holders could be
     * found.
     */
    private fun rv() = RecyclerView(ctx).apply { layoutManager = LinearLayoutManager(ctx) }

    /**
     * The expected visibilities are [true, false] for type 1, [false, true] for type 10 and
     * [false, false] for type 2.
     */
    private fun assertBadges(type: Int, one: View, ten: View) =
        assertEquals(listOf(type == 1, type == 10), listOf(one, ten).map { it.visibility == View.VISIBLE })

    @Test
    fun householdShowsNumberThenStopsAtHiddenColour() {
        val a = AdapterHousehold({}, { _, _ -> })
        a.setItems(List(3) { SettingInfo() })
        val h = a.onCreateViewHolder(rv(), 0)
        // Color.parseColor("") of a hidden colour: "".charAt(0) fails
        val e = assertThrows(StringIndexOutOfBoundsException::class.java) { a.onBindViewHolder(h, 1) }
        // Ties the failure to colour parsing, so a crash anywhere else in binding fails the test.
        assertTrue(e.stackTrace.any { it.className == "android.graphics.Color" })
        // The number text is set before the colour step throws.
        assertEquals("23", h.numText.text.toString())
        assertPastel(h.itemImage)
    }

    @Test
    fun listItemHolderBindsInRecyclerView() {
        val rv = rv()
        rv.adapter = object : RecyclerView.Adapter<ListItemHolder>() {
            override fun getItemCount() = 3
            override fun onCreateViewHolder(p: ViewGroup, t: Int) =
                ListItemHolder(AdapterHolder4dMiddleListItemBinding.inflate(inflater, p, false)).apply { setListener(cb) }
            override fun onBindViewHolder(h: ListItemHolder, i: Int) = h.bindItemData(AdapterData(b[i]))
        }
        // Exact 1000 by 2000 specs leave room for all three rows, so every position has a bound
        // holder after layout. Without the layout, findViewHolderForAdapterPosition returns null
        // and the cast fails.
        rv.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(2000, EXACTLY))
        rv.layout(0, 0, 1000, 2000)
        val hs = (0..2).map { rv.findViewHolderForAdapterPosition(it) as ListItemHolder }
        hs.forEach { it.binding.ivCover.performClick() }
        // Binding during layout reports show for positions 0, 1 and 2 before any click. The
        // expected list is therefore three show entries followed by three click entries, each
        // carrying b at that index.
        assertEquals(listOf("show", "click").flatMap { c -> (0..2).map { listOf(c, it, b[it]) } }, calls)
        assertEquals(listOf("a", "", "c"), hs.map { it.binding.tvTitle.text.toString() })
        hs.forEachIndexed { i, h -> assertBadges(b[i].type, h.binding.badgeTypeOne, h.binding.badgeTypeTen); assertPastel(h.binding.ivCover) }
        hs[0].bindItemData(AdapterData(b[2])) // a type-2 rebind hides the type-1 badge
        assertBadges(2, hs[0].binding.badgeTypeOne, hs[0].binding.badgeTypeTen)
    }

    @Test
    fun listBigItemHolderBindsThreeItems() {
        val h = ListBigItemHolder(AdapterHolder4dMiddleListBigItemBinding.inflate(inflater), 0)
        h.setListener(cb)
        h.bindData(arrayListOf()) // nothing to bind
        assertTrue(calls.isEmpty())
        // Binding the reversed list as well proves that each slot follows list position rather
        // than fixed content. In the reversed order, slot 0 gets type 2 with no badge and slot 2
        // gets type 1.
        for (order in listOf(b, b.reversed())) {
            // Keeps each round's assertion to that round's own events.
            calls.clear()
            h.bindData(ArrayList(order.map { AdapterData(it) }))
            h.binding.run {
                // Each slot lists its type-1 badge, type-10 badge, two clickable views, title text
                // and picture, in the order the indexes below use.
                val slots = listOf(
                    listOf(ivWallType0, ivWallPaperType010, ivUse0, ivClick0, ivUseTxt0, ivWallPaper0),
                    listOf(ivWallType1, ivWallPaperType11, ivUse1, ivClick1, ivUseTxt1, ivWallPaper1),
                    listOf(ivWallType2, ivWallPaperType12, ivUse2, ivClick2, ivUseTxt2, ivWallPaper2))
                slots.forEachIndexed { i, v ->
                    assertBadges(order[i].type, v[0], v[1])
                    assertEquals(order[i].title ?: "", (v[4] as android.widget.TextView).text.toString())
                    assertPastel(v[5] as ImageView)
                    v[2].performClick(); v[3].performClick()
                }
            }
            // only the first item reports being shown; each slot's two click views report its index
            assertEquals(listOf(listOf("show", 0, order[0])) + (0..2).flatMap { i -> List(2) { listOf("click", i, order[i]) } }, calls)
        }
    }
}
