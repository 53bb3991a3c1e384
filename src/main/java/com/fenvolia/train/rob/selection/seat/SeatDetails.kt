package com.fenvolia.train.rob.selection.seat

import androidx.recyclerview.selection.ItemDetailsLookup
import com.fenvolia.train.commonservice.rob.bean.RobSeatBean

/**
 * The seat row under a touch: its position and the seat itself as the selection key.
 */
class SeatDetails(private val position: Int, private val item: RobSeatBean) :
    ItemDetailsLookup.ItemDetails<RobSeatBean>() {

    override fun getSelectionKey(): RobSeatBean = item

    override fun getPosition(): Int = position
}
