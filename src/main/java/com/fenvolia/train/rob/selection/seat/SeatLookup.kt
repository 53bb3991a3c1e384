/*
 * Gives the selection library the seat under a touch: the RecyclerView finds the child view at the
 * event's x and y, and that child's holder supplies the details when it is a
 * RobSeatSelectAdapter.ItemViewHolder.
 */
package com.fenvolia.train.rob.selection.seat

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.commonservice.rob.bean.RobSeatBean
import com.fenvolia.train.rob.adapter.RobSeatSelectAdapter

/**
 * Finds the seat row under a touch; a touch outside every row gives null.
 */
class SeatLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<RobSeatBean>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<RobSeatBean>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        // A holder of any other type also yields null.
        val holder = recyclerView.getChildViewHolder(view) as? RobSeatSelectAdapter.ItemViewHolder ?: return null
        return holder.getItemDetails()
    }
}
