/*
 * Finds the seat row under a touch event and hands its selection details to the selection library,
 * or null when no child view lies under the touch.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes.feat

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.app.entity.grabvotes.SeatBean

class CommendSeatLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<SeatBean>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<SeatBean>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y)
        if (view != null) {
            val holder = recyclerView.getChildViewHolder(view)
            // The cast requires every child holder to be a
            // RobCommendSeatSelectAdapter.ItemViewHolder.
            return (holder as RobCommendSeatSelectAdapter.ItemViewHolder).getItemDetails()
        }
        return null
    }
}
