package com.fenvolia.train.rob.selection.seat

import androidx.recyclerview.selection.ItemKeyProvider
import com.fenvolia.train.commonservice.rob.bean.RobSeatBean
import com.fenvolia.train.rob.adapter.RobSeatSelectAdapter

/**
 * Seats are their own keys; keys are asked only for rows laid out or cached.
 */
class SeatKeyProvider(private val adapter: RobSeatSelectAdapter) :
    ItemKeyProvider<RobSeatBean>(SCOPE_CACHED) {

    override fun getKey(position: Int): RobSeatBean = adapter.getSeatAt(position)

    override fun getPosition(key: RobSeatBean): Int = adapter.indexOfSeat(key)
}
