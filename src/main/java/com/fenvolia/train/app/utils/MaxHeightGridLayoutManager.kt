/*
 * Grid layout manager whose RecyclerView grows with its rows only up to maxHeight pixels, then
 * scrolls.
 */
package com.fenvolia.train.app.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager

class MaxHeightGridLayoutManager(
    context: Context,
    spanCount: Int,
    private val maxHeight: Int
) : GridLayoutManager(context, spanCount) {

    /**
     * The parent's heightSpec is ignored entirely.
     */
    override fun setMeasuredDimension(childrenBounds: Rect, widthSpec: Int, heightSpec: Int) {
        // 设置最大高度
        val newHeightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        super.setMeasuredDimension(childrenBounds, widthSpec, newHeightSpec)
    }
}
