/*
 * Resolves a touch to the passenger row under the event coordinates and returns that row holder's
 * item details. It returns null when the touch hits empty space.
 */
package com.fenvolia.train.mvp.ui.adapter.selection

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.mvp.ui.adapter.about12306.UserAdapter

class UserInfoLookup(private val recyclerView: RecyclerView) :
    ItemDetailsLookup<TrainPassengerResponse>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<TrainPassengerResponse>? {
        val view: View? = recyclerView.findChildViewUnder(e.x, e.y)
        if (view != null) {
            // Every child must be a UserAdapter.ItemViewHolder; any other holder type throws
            // ClassCastException.
            return (recyclerView.getChildViewHolder(view) as UserAdapter.ItemViewHolder
                    ).getItemDetails()
        }
        return null
    }
}
