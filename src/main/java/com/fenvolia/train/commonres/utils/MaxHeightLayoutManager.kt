/*
 * Vertical linear layout manager whose RecyclerView grows with its rows up to maxHeight pixels,
 * which defaults to 300dp converted to pixels, then scrolls.
 */
package com.fenvolia.train.commonres.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils

class MaxHeightLayoutManager(
    context: Context,
    private val maxHeight: Int = SizeUtils.dp2px(300f)
) : LinearLayoutManager(context) {

    /**
     * The parent's heightSpec is replaced with AT_MOST maxHeight, so a short list keeps its own
     * height.
     */
    override fun setMeasuredDimension(childrenBounds: Rect, widthSpec: Int, heightSpec: Int) {
        // 设置最大高度
        val newHeightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        super.setMeasuredDimension(childrenBounds, widthSpec, newHeightSpec)
    }
}
