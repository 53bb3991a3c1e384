/*
 * Pop-view entry holding a passenger list and an optional callback that receives one passenger.
 */
package com.fenvolia.train.commonservice.ticket.bean

import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse

/**
 * Overrides popEnum with a default of 5.
 */
class ChildBottomBean(
    override var popEnum: Int = 5,
    var trainPassengerList: ArrayList<TrainPassengerResponse> = arrayListOf(),
    var itemClickListener: ((TrainPassengerResponse) -> Unit)? = null
) : BasePopViewEntry()
