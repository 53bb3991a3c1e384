package com.fenvolia.train.ticket.app.bean.dialog

import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonservice.ticket.bean.PassengerPrice

/**
 * Description: 修改订单信息
 */
data class ChangeOrderPriceBean(
    var type: Int = 1,
    override var singleClickListener: (() -> Unit)?,
    override var messageText: String?,
    var changeText: String? = null,
    var passengerPrice: ArrayList<PassengerPrice> = arrayListOf()
) : BasePopViewEntry()
