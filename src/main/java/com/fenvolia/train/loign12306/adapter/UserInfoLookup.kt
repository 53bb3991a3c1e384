/*
 * Finds the row under a touch and returns its holder's UserInfoDetails, or null when the touch
 * hits no row.
 */
package com.fenvolia.train.loign12306.adapter

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse

class UserInfoLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<TrainPassengerResponse>() {

    override fun getItemDetails(e: MotionEvent): ItemDetails<TrainPassengerResponse>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y)
        if (view != null) {
            // Assumes every child holder is a UserAdapter.ItemViewHolder; any other holder type
            // makes this cast throw.
            return (recyclerView.getChildViewHolder(view) as UserAdapter.ItemViewHolder)
                .getItemDetails()
        }
        return null
    }
}
