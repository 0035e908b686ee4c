/*
 * Robolectric tests for small helpers: the coroutine countdown, count, decimal and calendar
 * formatting, dp conversion, going home, click throttling, PastelColors and GridSpaceDecoration.
 * The timing tests drive the main looper by hand, so delays pass only when a test idles it.
 */
package com.tools.base.utils

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.tools.base.ui.GridSpaceDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleUntil
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun countDownTicksFromTotalToZeroThenFinishes() {
        val ticks = mutableListOf<Int>()
        var finished = false
        // Counting down from 2 calls the tick callback with 2, 1 and 0, then calls the finish
        // callback.
        countDownCoroutines(2, { ticks += it }, { finished = true }, CoroutineScope(Dispatchers.Main), 1)
        idleUntil { finished }
        assertEquals(listOf(2, 1, 0), ticks)

        val none = mutableListOf<Int>()
        finished = false
        // A negative total ticks nothing but still finishes, so code waiting on the finish
        // callback is still called.
        countDownCoroutines(-1, { none += it }, { finished = true }, CoroutineScope(Dispatchers.Main), 1)
        idleUntil { finished }
        assertTrue(finished && none.isEmpty())
    }

    @Test
    fun formatsCountsTimesAndSizes() {
        assertEquals("9999", formatCount(9999))
        // From 10000 upward the count is shown in units of 10000 with two decimals: 12355 becomes
        // 1.2355 and rounds to 1.24w.
        assertEquals("1.00w", formatCount(10000))
        assertEquals("1.24w", formatCount(12355))
        // Negative counts stay plain however large they are.
        assertEquals("-20000", formatCount(-20000))
        assertEquals("1.50", getDecimalFormat().format(1.5))

        val calendar = Calendar.getInstance().apply { set(2026, 0, 2, 13, 45, 30); set(Calendar.MILLISECOND, 500) }
        assertEquals(13, calendar.hourOfDay)
        // The truncated time is a whole number of minutes, and the minute field still reads 45.
        assertEquals(0L, calendar.truncateToMinute() % 60_000)
        assertEquals(45, calendar.get(Calendar.MINUTE))
        calendar.startOfDay()
        // startOfDay keeps the day and sets the hour and minute to zero.
        assertEquals(listOf(2, 0, 0), listOf(calendar.get(Calendar.DAY_OF_MONTH), calendar.hourOfDay, calendar.get(Calendar.MINUTE)))

        val density = Resources.getSystem().displayMetrics.density
        assertEquals(10 * density, 10f.dpToPx(), 0.001f)
        // The Int version truncates: with a density of 1.5, 3 becomes 4.5 and is kept as 4.
        assertEquals((3 * density).toInt(), 3.dpToPx())
    }

    @Test
    fun goToHomeStartsTheHomeScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.goToHome()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, intent.action)
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun singleClickIgnoresTapsUntilTheDelayHasPassed() {
        val view = View(app)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        var clicks = 0
        view.singleClick({ clicks++ }, 500)
        view.performClick()
        // The click disables the view itself, so later taps never reach the listener.
        assertFalse(view.isClickable)
        shadowOf(Looper.getMainLooper()).idleFor(499, TimeUnit.MILLISECONDS)
        assertFalse(view.isClickable)
        // At 499 ms the view is still disabled and at 500 ms it is clickable again, so the delay
        // runs from the click.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS)
        assertTrue(view.isClickable)
        assertEquals(1, clicks)
    }

    @Test
    fun pastelColorsWrapAndRandomOnesComeFromTheList() {
        val colors = (0..2).map { PastelColors.colorAt(it) }
        // Indexes wrap every three: 4 maps to the colour at 1, and 5 maps to the colour at 2.
        assertEquals(colors[1], PastelColors.colorAt(4))
        assertEquals(colors[2], (PastelColors.drawableAt(5) as ColorDrawable).color)
        repeat(20) { assertTrue((PastelColors.getRandomDrawable() as ColorDrawable).color in colors) }
        // Negative indexes are not wrapped; they fail.
        assertTrue(runCatching { PastelColors.colorAt(-1) }.isFailure)
    }

    @Test
    fun gridDecorationGivesEqualWidthsAndTopSpaceAfterTheFirstRow() {
        val list = RecyclerView(app).apply { layoutManager = GridLayoutManager(app, 3) }
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(p: android.view.ViewGroup, t: Int) = object : RecyclerView.ViewHolder(FrameLayout(app)) {}
            override fun onBindViewHolder(h: RecyclerView.ViewHolder, p: Int) {}
            override fun getItemCount() = 6
        }
        // A raw 300 is an unspecified-mode spec of size 300. The layout that follows creates the
        // six children whose offsets are read.
        list.measure(300, 300)
        list.layout(0, 0, 300, 300)
        val decoration = GridSpaceDecoration(3, 10, 7, 20)
        val offsets = (0 until 6).map { i ->
            Rect().also { decoration.getItemOffsets(it, list.getChildAt(i), list, RecyclerView.State()) }
        }
        // Each column gets 20 in total across left and right (20+0, 10+10, 0+20), so all three
        // columns keep the same width.
        assertEquals(listOf(20, 10, 0), offsets.take(3).map { it.left })
        assertEquals(listOf(0, 10, 20), offsets.take(3).map { it.right })
        // Only the second row gets a top space, which is 7.
        assertEquals(listOf(0, 0, 0, 7, 7, 7), offsets.map { it.top })
    }
}
