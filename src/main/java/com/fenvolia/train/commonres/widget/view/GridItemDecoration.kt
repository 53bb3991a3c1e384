/*
 * Offsets each grid item so that columns share the gap evenly and every row after the first gets a
 * top gap.
 */
package com.fenvolia.train.commonres.widget.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(col: Int, space: Int) : RecyclerView.ItemDecoration() {

    private val mSpace = space
    private val mSpanCount = col
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        var position = parent.getChildAdapterPosition(view)
        val column = position % mSpanCount
        // With 3 columns and a space of 30, the left/right offsets of the columns are 0/20, 10/10
        // and 20/0.
        outRect.left = column * mSpace / mSpanCount
        outRect.right = mSpace - (column + 1) * mSpace / mSpanCount
        if (position >= mSpanCount) {
            outRect.top = mSpace
        }
    }

}
