package com.fenvolia.train.commonres.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a vertical linear list: space pixels between neighbouring rows, edge pixels above the
 * first row and below the last.
 */
class SpaceItemDecorationLinearVertical(private val space: Int, private val edge: Int = 0) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = state.itemCount
        outRect.top = if (position == 0) edge else 0
        outRect.bottom = if (position == count - 1) edge else space
    }
}
