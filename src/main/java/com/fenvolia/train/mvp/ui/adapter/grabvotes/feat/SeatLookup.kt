/*
 * Tells the selection library which seat row lies under a touch: it finds the child view at the
 * event's coordinates and returns that holder's details.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes.feat

import android.view.MotionEvent

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

import com.fenvolia.train.app.entity.grabvotes.SeatBean

class SeatLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<SeatBean>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<SeatBean>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y)
        if (view != null) {
            // Every child is assumed to hold a RobSeatSelectAdapter.ItemViewHolder; any other
            // holder type makes the cast throw.
            val holder: RobSeatSelectAdapter.ItemViewHolder = recyclerView.getChildViewHolder(view)
                    as RobSeatSelectAdapter.ItemViewHolder
            return holder.getItemDetails()
        }
        // No key when the touch lands between or outside rows.
        return null
    }
}
