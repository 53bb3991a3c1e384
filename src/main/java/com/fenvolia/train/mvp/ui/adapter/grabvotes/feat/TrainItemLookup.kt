/*
 * Tells the selection library which train row lies under a touch, by finding the child view at the
 * event's coordinates and asking its holder for details.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes.feat

import android.view.MotionEvent

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

import com.fenvolia.train.app.entity.response.TrainItem

class TrainItemLookup(private val recyclerView: RecyclerView): ItemDetailsLookup<TrainItem>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<TrainItem>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y)
        if (view != null) {
            val holder:RobTrainSelectAdapter.ItemViewHolder =
                recyclerView.getChildViewHolder(view) as RobTrainSelectAdapter.ItemViewHolder
            return holder.getItemDetails()
        }
        // No details when the touch is not over any row.
        return null
    }
}
