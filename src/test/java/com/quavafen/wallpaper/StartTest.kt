package com.quavafen.wallpaper

import com.google.android.material.tabs.TabLayout
import com.quavafen.wallpaper.chosen.FakeChosenFragment
import com.quavafen.wallpaper.home.FakeHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherShowsHomeThenChosen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.fl_main)
        assertTrue(home is FakeHomeFragment)
        assertEquals(2, activity.findViewById<TabLayout>(R.id.tab_layout).tabCount)
        activity.findViewById<android.view.View>(R.id.tab_chosen).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_main) is FakeChosenFragment)
    }
}
