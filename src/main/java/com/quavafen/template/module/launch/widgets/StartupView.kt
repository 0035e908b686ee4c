package com.quavafen.template.module.launch.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame of the launch screen that its content (the launch ad) is shown in. */
class StartupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
