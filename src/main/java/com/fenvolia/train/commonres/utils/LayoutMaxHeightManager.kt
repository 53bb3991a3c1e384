/*
 * Caps a linear RecyclerView list's measured height at maxHeight pixels, 300dp converted to pixels
 * unless given.
 */
package com.fenvolia.train.commonres.utils

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SizeUtils

/**
 * Linear layout manager whose measured height never exceeds [maxHeight].
 */
open class LayoutMaxHeightManager(
    context: Context,
    private var maxHeight: Int = SizeUtils.dp2px(300f)
) : LinearLayoutManager(context) {

    override fun setMeasuredDimension(childrenBounds: Rect, wSpec: Int, hSpec: Int) {
        // The incoming hSpec is dropped, so a short list wraps its content and a long one stops at
        // maxHeight and scrolls.
        super.setMeasuredDimension(
            childrenBounds, wSpec,
            View.MeasureSpec.makeMeasureSpec(
                maxHeight,
                View.MeasureSpec.AT_MOST
            )
        )
    }
}
