// Stand-in for the xmiles tool library's view extensions.
package com.xmiles.tool.base.ext

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.tools.base.utils.dpToPx

/** A left-to-right gradient background with a stroke and round corners; colours as "#RRGGBB", sizes in dp. */
fun TextView.applyStyle(startColor: String, endColor: String, strokeColor: String, strokeWidth: String, radius: String) {
    background = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
    ).apply {
        setStroke(strokeWidth.toInt().dpToPx(), Color.parseColor(strokeColor))
        cornerRadius = radius.toFloat().dpToPx()
    }
}

fun View.onClick(action: (View) -> Unit) = setOnClickListener(action)
