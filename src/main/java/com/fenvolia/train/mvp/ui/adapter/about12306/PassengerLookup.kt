/*
 * Turns a touch point into the selection details of the passenger row under it, letting the
 * selection library decide which item a gesture targets.
 */
package com.fenvolia.train.mvp.ui.adapter.about12306

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse

class PassengerLookup(private val recyclerView: RecyclerView) :
	ItemDetailsLookup<TrainPassengerResponse>() {

	override fun getItemDetails(e: MotionEvent): ItemDetails<TrainPassengerResponse>? {
		val view = recyclerView.findChildViewUnder(e.x, e.y)
		if (view != null) {
			val viewHolder = recyclerView.getChildViewHolder(view)
			// Every child view holder is cast to PassengerSelAdapter.ItemViewHolder, so a holder
			// of any other type throws here. A touch outside every child returns null.
			return (viewHolder as PassengerSelAdapter.ItemViewHolder).getItemDetails()
		}
		return null
	}

}
