/*
 * Shows one fixed layout and nothing else; it reads no intent extras and keeps no state, so how it
 * is started changes nothing on screen.
 */
package com.quavafen.wallpaper.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.wallpaper.R

/** The daily recommendation page, opened from the first home page. */
class FakeDailyRecommendActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_recommend)
    }
}
