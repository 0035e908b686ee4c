/*
 * Builds a header holding two centred ImageViews of the same size, an arrow and a spinner, and
 * swaps them as SmartRefreshLayout reports its states. The layout calls onStateChanged while the
 * user drags, onStartAnimator when refreshing starts and onFinish when it ends, so the spinner
 * turns only between the last two calls.
 */
package com.quavafen.wallpaper.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smartrefresh.layout.internal.ArrowDrawable
import com.scwang.smartrefresh.layout.internal.ProgressDrawable
import com.tools.base.utils.dpToPx

/** The refresh header of the chosen list: an arrow while pulled, a turning spinner while refreshing. */
class CusRefreshLayout(context: Context) : SimpleComponent(context, null, 0), RefreshHeader {
    private val arrowView = ImageView(context).apply { setImageDrawable(ArrowDrawable().apply { setColor(Color.GRAY) }) }
    private val progressView = ImageView(context).apply { setImageDrawable(ProgressDrawable().apply { setColor(Color.GRAY) }) }
    /**
     * Casts on every read, and relies on progressView's drawable staying the ProgressDrawable set
     * above.
     */
    private val progress get() = progressView.drawable as ProgressDrawable

    init {
        gravity = Gravity.CENTER
        // dpToPx scales by screen density, so the header stays at least 60 dp tall whatever the
        // icons measure.
        minimumHeight = 60.dpToPx()
        val size = 20.dpToPx()
        addView(arrowView, RelativeLayout.LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT) })
        addView(progressView, RelativeLayout.LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT) })
        // Hidden from the start so that only the arrow shows when a pull begins.
        progressView.visibility = View.GONE
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                arrowView.visibility = View.VISIBLE
                // Resets the rotation, since dragging back from ReleaseToRefresh returns here with
                // the arrow still at 180.
                arrowView.rotation = 0f
                progressView.visibility = View.GONE
            }
            // Turns the arrow round once the pull is far enough that letting go starts a refresh.
            RefreshState.ReleaseToRefresh -> arrowView.rotation = 180f
            // Both states show the spinner, so it is already visible before onStartAnimator sets
            // it turning.
            RefreshState.Refreshing, RefreshState.RefreshReleased -> {
                arrowView.visibility = View.GONE
                progressView.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) = progress.start()

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        progress.stop()
        progressView.visibility = View.GONE
        // Hands back the base class's answer unchanged, leaving how the header closes to the
        // library.
        return super.onFinish(refreshLayout, success)
    }
}
