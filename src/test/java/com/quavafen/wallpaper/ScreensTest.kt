/*
 * Robolectric tests that launch MainActivity and drive its screens: switching between the home and
 * chosen pages, the home tabs' styles, the category labels and pages, the chosen list and its
 * detail page, and the generated view bindings. Server answers come from a TestServer that maps
 * paths to a status and canned JSON. Tests wait with idleUntil on a UI condition before asserting.
 * They count StatisticsTracker.events before and after an action to check that exactly one event
 * was reported.
 */
package com.quavafen.wallpaper

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.exception.HandlerException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.quavafen.template.databinding.ActivityLaunchAdBinding
import com.quavafen.template.databinding.DialogExitBinding
import com.quavafen.template.databinding.DialogNewUserBinding
import com.quavafen.wallpaper.chosen.FakeChosenDetailActivity
import com.quavafen.wallpaper.chosen.FakeChosenFragment
import com.quavafen.wallpaper.home.FakeDailyRecommendActivity
import com.quavafen.wallpaper.home.FakeHomeFragment
import com.quavafen.wallpaper.home.FakeHomeInnerFragment
import com.xmiles.tool.statistics.StatisticsTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestServer
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Three categories in server order; the labels follow that order, so Cats is label 0 and Cars
     * is label 2.
     */
    private val categories = """{"": [{"id": 11, "name": "Cats"}, {"id": 12, "name": "Dogs"}, {"id": 13, "name": "Cars"}]}"""
    /**
     * An inline data URI used as every picture's sourceUrlSmall, so loading images needs no
     * network.
     */
    private val pic = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
    /**
     * Sea has two pictures and a text, while Dune has one picture and no text, so rebinding a row
     * from Sea to Dune shows whether the second image is cleared.
     */
    private val collections = """{"": [{"title": "Sea", "text": "Blue water", "categoryId": 3, "backGround": "bg",
        "wallpaperInfoDtos": [{"type": 1, "sourceUrlSmall": "$pic"}, {"type": 2, "sourceUrlSmall": "$pic"}]},
        {"title": "Dune", "wallpaperInfoDtos": [{"type": 2, "sourceUrlSmall": "$pic"}]}]}"""

    /**
     * setup takes the activity through create, start and resume, so its first page is attached
     * before any assertion.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The page hosted in fl_main; the !! fails the test when none is attached.
     */
    private fun MainActivity.page(): Fragment = supportFragmentManager.findFragmentById(R.id.fl_main)!!

    /**
     * Both helpers need every tab to have a custom view holding tv and iv_text_round; the !! fails
     * the test otherwise.
     */
    private fun TabLayout.tabText(i: Int) = getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tv)
    private fun TabLayout.tabRound(i: Int) = getTabAt(i)!!.customView!!.findViewById<ImageView>(R.id.iv_text_round)

    @Test
    fun launcherShowsTheHomePageAndTheChosenPageIsOneTapAway() {
        val activity = launch()
        assertTrue(activity.page() is FakeHomeFragment)
        activity.findViewById<View>(R.id.tab_chosen).performClick()
        assertTrue(activity.page() is FakeChosenFragment)
        activity.findViewById<View>(R.id.tab_home).performClick()
        assertTrue(activity.page() is FakeHomeFragment)
    }

    @Test
    fun homeTabsSwapTheirSelectedAndUnselectedStylesAndReportTheSelection() {
        val activity = launch()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // textSize reads back in pixels, so 20 sp is expected as 20 times scaledDensity.
        val density = activity.resources.displayMetrics.scaledDensity
        assertEquals(2, tabs.tabCount)
        // Tab 0 starts selected at 20 sp with its round mark, and tab 1 is at 16 sp without one.
        assertEquals(listOf(20 * density, 16 * density), listOf(tabs.tabText(0).textSize, tabs.tabText(1).textSize))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(tabs.tabRound(0).visibility, tabs.tabRound(1).visibility))
        val events = StatisticsTracker.events.size

        // Selecting tab 1 must swap the sizes and marks, move the pager to page 1 and report one
        // event.
        tabs.getTabAt(1)!!.select()
        assertEquals(listOf(16 * density, 20 * density), listOf(tabs.tabText(0).textSize, tabs.tabText(1).textSize))
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(tabs.tabRound(0).visibility, tabs.tabRound(1).visibility))
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        assertEquals(events + 1, StatisticsTracker.events.size)
    }

    @Test
    fun entranceIsReportedThenStopsAtItsHiddenRoute() {
        val activity = launch()
        val events = StatisticsTracker.events.size
        // The click must let ARouter's HandlerException out of performClick, and its event must
        // already be counted by then.
        assertThrows(HandlerException::class.java) { activity.findViewById<View>(R.id.entrance_view).performClick() }
        assertEquals(events + 1, StatisticsTracker.events.size)
    }

    @Test
    fun categoryPagesComeFromTheServerAndALabelClickSwitchesThePageAndIsReported() {
        // Only the category path is answered here; use closes the server when the block ends, even
        // after a failed assertion.
        TestServer(mapOf("/api/wallpaper/category/list" to (200 to categories))).use { server ->
            val activity = launch()
            // single fails the test unless exactly one inner page is resumed, which is the one on
            // screen.
            val inner = (activity.page() as FakeHomeFragment).childFragmentManager.fragments
                .filterIsInstance<FakeHomeInnerFragment>().single { it.isResumed }
            val labels = inner.binding.labelRecycler
            // Waits until the adapter holds all three labels and the RecyclerView has laid them
            // out, since the answer arrives after launch returns.
            idleUntil { labels.adapter!!.itemCount == 3 && labels.childCount == 3 }
            // Exactly one request must reach the category list path.
            assertEquals(listOf("/api/wallpaper/category/list?=1"), server.requests)
            assertEquals(3, inner.binding.viewPager.adapter!!.itemCount)
            // The inner pager opens on page 1, not 0.
            assertEquals(1, inner.binding.viewPager.currentItem)
            assertEquals("Cats", (labels.getChildAt(0) as TextView).text)

            // Tapping the third label must move the pager to page 2 and report Cars as the event's
            // element.
            labels.getChildAt(2).performClick()
            assertEquals(2, inner.binding.viewPager.currentItem)
            assertEquals("Cars", StatisticsTracker.events.last().second.getString("element"))

            inner.binding.dailyRecommendView.performClick()
            // nextStartedActivity returns the recorded intent; the daily page itself is not run.
            assertEquals(FakeDailyRecommendActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun secondHomePageHasNoDailyRecommendEntry() {
        val activity = launch()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // Runs the main looper's queued work so the page switch settles before the resumed inner
        // page is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val inner = (activity.page() as FakeHomeFragment).childFragmentManager.fragments
            .filterIsInstance<FakeHomeInnerFragment>().single { it.isResumed }
        // Only the first home page shows the daily recommend entry.
        assertEquals(View.GONE, inner.binding.dailyRecommendView.visibility)
    }

    @Test
    fun chosenListComesFromTheServerAndAClickOpensTheDetail() {
        TestServer(mapOf("/api/wallpaper/collection/list" to (200 to collections))).use {
            val activity = launch()
            activity.findViewById<View>(R.id.tab_chosen).performClick()
            val list = (activity.page() as FakeChosenFragment).binding.recyclerView
            idleUntil { list.childCount == 2 }
            val item = list.getChildAt(0)
            assertEquals("Sea", item.findViewById<TextView>(R.id.tv_name).text)
            assertEquals("Blue water", item.findViewById<TextView>(R.id.tv_message).text)

            item.performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(FakeChosenDetailActivity::class.java.name, started.component!!.className)
            // every extra is put under the same hidden key, so the last one (the text) is what arrives
            assertEquals("Blue water", started.getStringExtra(""))

            // the row bound again to a collection with one picture keeps none of the other's
            val second = item.findViewById<ImageView>(R.id.iv_2)
            // Waits for Sea's second picture to load, so a picture left over from Sea would still
            // be visible after the rebind.
            idleUntil { second.drawable != null }
            // Binds position 1, Dune, onto the holder that showed Sea, as recycling a row would.
            @Suppress("UNCHECKED_CAST")
            (list.adapter as BaseQuickAdapter<*, BaseViewHolder>).onBindViewHolder(list.getChildViewHolder(item) as BaseViewHolder, 1)
            assertEquals("Dune", item.findViewById<TextView>(R.id.tv_name).text)
            // Dune has one picture, so the second image must end up empty.
            assertNull(second.drawable)
        }
    }

    @Test
    fun detailShowsTheCollectionItWasStartedWith() {
        // Builds the intent by hand, with the text under the same key the list's click uses.
        val intent = Intent(app, FakeChosenDetailActivity::class.java).putExtra("", "Blue water")
        val activity = Robolectric.buildActivity(FakeChosenDetailActivity::class.java, intent).setup().get()
        // Waits until tv_text exists, since the detail's content appears after setup returns.
        idleUntil { activity.findViewById<TextView>(R.id.tv_text) != null }
        assertEquals("Blue water", activity.findViewById<TextView>(R.id.tv_text).text)
        assertEquals("Blue water", activity.findViewById<TextView>(R.id.tv_title).text)
    }

    @Test
    fun bindingsInflateTheirLayoutsAndNameAMissingView() {
        val inflater = LayoutInflater.from(app)
        assertTrue(ActivityLaunchAdBinding.inflate(inflater).startupView.parent is FrameLayout)
        assertEquals(R.id.btn_exit, DialogExitBinding.inflate(inflater).btnExit.id)
        assertTrue(DialogNewUserBinding.inflate(inflater).rvList is RecyclerView)
        // bind on an empty FrameLayout finds no btn_cancel and throws NullPointerException naming
        // that id's resource name.
        val error = assertThrows(NullPointerException::class.java) { DialogExitBinding.bind(FrameLayout(app)) }
        assertEquals("com.quavafen.launch:id/btn_cancel", error.message)
    }
}
