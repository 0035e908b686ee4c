/*
 * Runnable that makes the given view clickable again when run.
 */
package com.tools.base.utils

import android.view.View

class EnableClickRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }

}
