package com.fenvolia.train.app.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 描述　: item 上下左右间隔装饰类
 */

class SpacesItemDecoration(private var mSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Each item gets mSpace on the left, right and bottom, and only position 0 also gets it on
        // top. With mSpace = 8, items are 8 apart and the first item has 8 above it.
        outRect.left = mSpace
        outRect.right = mSpace
        outRect.bottom = mSpace

        //Add top margin only for the first item to avoid double space between items
        if (parent.getChildPosition(view) == 0)
            outRect.top = mSpace

    }
}
