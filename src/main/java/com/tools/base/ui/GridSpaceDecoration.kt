package com.tools.base.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 使用RecyclerView 作为网格布局时，使用这个类作为ItemDecoration
 *
 * @property gridSize Int   网格的大小：表示每行有多少个条目
 * @property spaceH Int     水平间隔：item 左右边界之间的间隔
 * @property spaceV Int     垂直间隔：item 上下边界之间的间隔
 * @property edgeH Int      边距：第一列的左边和最后一列的右边的间隔
 */
class GridSpaceDecoration(
    private val gridSize: Int,
    private val spaceH: Int = 0,
    private val spaceV: Int = 0,
    private val edgeH: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Each column gets the same total offset, so all items keep equal widths. Example: gridSize 3,
     * spaceH 10, edgeH 20 gives 20 per item. The lefts are 20, 10 and 0, and the rights are 0, 10
     * and 20.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // gridSize must be positive, because zero here divides by zero.
        val column = position % gridSize    // item column
        if (position / gridSize != 0) {     // check if it is not top row
            outRect.top = spaceV
        }
        val spanTotalOuterSpacingWidth = edgeH * 2 + (gridSize - 1) * spaceH
        val spanOuterSpacingWidth = spanTotalOuterSpacingWidth * 1.0f / gridSize
        val leftDx = edgeH + column * (spaceH - spanOuterSpacingWidth)
        val rightDx = spanOuterSpacingWidth - leftDx
        outRect.left = Math.round(leftDx)
        outRect.right = Math.round(rightDx)
    }
}
