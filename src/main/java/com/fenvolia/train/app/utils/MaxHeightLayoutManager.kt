package com.fenvolia.train.app.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils

/**
 * A vertical list that grows with its rows up to a maximum height (300dp unless given), then scrolls;
 * the list form of MaxHeightGridLayoutManager.
 */
class MaxHeightLayoutManager @JvmOverloads constructor(
    context: Context,
    private val maxHeight: Int = SizeUtils.dp2px(300f)
) : LinearLayoutManager(context) {

    override fun setMeasuredDimension(childrenBounds: Rect, widthSpec: Int, heightSpec: Int) {
        val newHeightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        super.setMeasuredDimension(childrenBounds, widthSpec, newHeightSpec)
    }
}
