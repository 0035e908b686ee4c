/*
 * Hosts one page at a time in the fl_main container and swaps between the home and chosen
 * fragments when their tabs are tapped.
 */
package com.quavafen.wallpaper

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.quavafen.wallpaper.chosen.FakeChosenFragment
import com.quavafen.wallpaper.home.FakeHomeFragment

/** The launcher: the home page (/fake/homeFragment), and the chosen page (/fake/chosenFragment) from its bottom bar. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<View>(R.id.tab_home).setOnClickListener { show(FakeHomeFragment()) }
        findViewById<View>(R.id.tab_chosen).setOnClickListener { show(FakeChosenFragment()) }
        // Only on a fresh start; after recreation the fragment manager restores the page that was
        // shown, and showing home again would replace it.
        if (savedInstanceState == null) show(FakeHomeFragment())
    }

    private fun show(page: Fragment) {
        // replace removes the page in fl_main, and commitNow applies it at once; each tap makes a
        // new fragment, so a page's state is not kept across switches.
        supportFragmentManager.beginTransaction().replace(R.id.fl_main, page).commitNow()
    }
}
