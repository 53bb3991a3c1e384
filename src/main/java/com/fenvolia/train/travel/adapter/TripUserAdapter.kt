/*
 * Binds each trip passenger to one row: the name in one view, and carriageNo combined with
 * seatNumber in the seat view.
 */
package com.fenvolia.train.travel.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.travel.bean.response.InternalTripPassengerRes
import com.fenvolia.train.travel.R

class TripUserAdapter(list: ArrayList<InternalTripPassengerRes>) :
    BaseQuickAdapter<InternalTripPassengerRes, BaseViewHolder>(R.layout.travel_item_my_user, list) {
    override fun convert(holder: BaseViewHolder, item: InternalTripPassengerRes) {
        holder.setText(R.id.tv_item_trip_user_name, item.passengerName)
        holder.setText(R.id.tv_item_trip_user_seat, item.carriageNo + item.seatNumber)
    }
}
