package com.fenvolia.train.mvp.ui.adapter.selection

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.app.entity.response.ServiceRes
import com.fenvolia.train.mvp.ui.adapter.ticket.TicketServiceSelectionAdapter

class ServiceInfoLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<ServiceRes>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<ServiceRes>? {
        val view: View? = recyclerView.findChildViewUnder(e.x, e.y)
        if (view != null) {
            // Assumes every child holds a TicketServiceSelectionAdapter.ItemViewHolder; any other holder
            // type throws ClassCastException. A touch outside any child returns null.
            return (recyclerView.getChildViewHolder(view) as TicketServiceSelectionAdapter.ItemViewHolder
                    ).getItemDetails()
        }
        return null
    }
}
