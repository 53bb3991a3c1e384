/*
 * Finds the train row under a touch event and returns that holder's selection details for the
 * selection library; a touch outside every child yields null.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes.feat

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.app.entity.response.TrainItem

class CommendTrainItemLookup(private val recyclerView: RecyclerView) :
    ItemDetailsLookup<TrainItem>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<TrainItem>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y)
        if (view != null) {
            val holder = recyclerView.getChildViewHolder(view)
            // The cast requires every child holder to be a RobCommendTrainAdapter.ItemViewHolder.
            return (holder as RobCommendTrainAdapter.ItemViewHolder).getItemDetails()
        }
        return null
    }
}
