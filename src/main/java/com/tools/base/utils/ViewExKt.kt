/*
 * Click helper that disables the view while onClick runs and re-enables it delay milliseconds
 * later.
 */
@file:JvmName("ViewExKt")

package com.tools.base.utils

import android.view.View

/**
 * 点击后在delay毫秒内禁止重复点击
 */
fun View.singleClick(onClick: () -> Unit, delay: Long = 1000) {
    setOnClickListener {
        isClickable = false
        onClick.invoke()
        postDelayed(EnableClickRunnable(this), delay)
    }
}
