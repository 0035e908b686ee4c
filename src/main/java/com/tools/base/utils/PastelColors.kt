/*
 * Serves colors and ColorDrawables from a fixed three-entry pastel palette, chosen at random or by
 * index, with every lookup going through colorAt.
 */
package com.tools.base.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import kotlin.random.Random

object PastelColors {
    private val colors = intArrayOf(
        Color.parseColor("#FFFFE8E8"),
        Color.parseColor("#FFFFF3E8"),
        Color.parseColor("#FFE8EAFF"),
    )


    @JvmStatic
    fun getRandomDrawable(): Drawable {

        return ColorDrawable(randomColor())
    }

    private fun randomColor(): Int {
        return colorAt(Random.nextInt(colors.size))
    }

    fun drawableAt(i: Int): Drawable {
        return ColorDrawable(colorAt(i))
    }

    fun colorAt(i: Int): Int {
        // Wraps i modulo 3, so 4 gives the second color; i must be non-negative.
        return colors[i % colors.size]
    }
}
