package com.fenvolia.train.rob.selection.seat

import androidx.recyclerview.selection.ItemKeyProvider
import com.fenvolia.train.commonservice.rob.bean.RobSeatBean
import com.fenvolia.train.rob.adapter.RobCommendSeatSelectAdapter

/**
 * Seats are their own keys; keys are asked only for rows laid out or cached.
 */
class CommendSeatKeyProvider(private val adapter: RobCommendSeatSelectAdapter) :
    ItemKeyProvider<RobSeatBean>(SCOPE_CACHED) {

    override fun getKey(position: Int): RobSeatBean = adapter.getSeatBeanAt(position)

    override fun getPosition(key: RobSeatBean): Int = adapter.indexOfSeatBean(key)
}
