/*
 * Caps a RecyclerView grid's measured height at maxHeight pixels, which defaults to 300dp
 * converted to pixels, so longer content scrolls inside the capped view.
 */
package com.fenvolia.train.commonres.utils

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.SizeUtils

/**
 * Grid layout manager whose measured height never exceeds [maxHeight].
 */
open class GridLayoutMaxHeightManager(
    context: Context,
    span: Int,
    private var maxHeight: Int = SizeUtils.dp2px(300f)
) : GridLayoutManager(context, span) {

    override fun setMeasuredDimension(childrenBounds: Rect, wSpec: Int, hSpec: Int) {
        // The incoming hSpec is ignored, so even an exact parent height is replaced, and AT_MOST
        // lets shorter content wrap below the cap.
        super.setMeasuredDimension(
            childrenBounds, wSpec,
            View.MeasureSpec.makeMeasureSpec(
                maxHeight,
                View.MeasureSpec.AT_MOST
            )
        )
    }
}
