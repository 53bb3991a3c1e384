package com.fenvolia.train.ticket.app.bean.livedate

import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonservice.ticket.bean.response.ItemRe
import java.math.BigDecimal

/**
 *@description : 退票数据
 */
open class RefundTicketBean(
    var arrayList: ArrayList<ItemRe> = ArrayList(),
    var ticketCoupon: String? = null,
    var ticketCouponPrice: BigDecimal? = null,
    var onSureClickListener: (() -> Unit)? = null,
    var onTitleClickListener: (() -> Unit)? = null
) : BasePopViewEntry()
