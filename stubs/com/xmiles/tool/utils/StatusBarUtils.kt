// Stand-in for the xmiles tool library's status bar helper: lays the content under a transparent status bar.
package com.xmiles.tool.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

object StatusBarUtils {
    @JvmStatic
    fun setImmersive(activity: Activity, immersive: Boolean) {
        if (!immersive) return
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
