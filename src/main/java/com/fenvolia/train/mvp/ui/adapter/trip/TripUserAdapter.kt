/*
 * Binds each InternalTripPassengerRes into an item_my_trip_user row, showing the passenger name
 * and a seat label made by joining carriageNo and seatNumber with no separator.
 */
package com.fenvolia.train.mvp.ui.adapter.trip

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.InternalTripPassengerRes
import com.fenvolia.traintravel.R
import java.util.ArrayList

class TripUserAdapter(list: ArrayList<InternalTripPassengerRes>) :
    BaseQuickAdapter<InternalTripPassengerRes, BaseViewHolder>(R.layout.item_my_trip_user, list) {

    override fun convert(holder: BaseViewHolder, item: InternalTripPassengerRes) {
        holder.setText(R.id.tv_item_trip_user_name, item.passengerName)
        holder.setText(R.id.tv_item_trip_user_seat, "${item.carriageNo}${item.seatNumber}")
    }
}
