package com.fenvolia.train.commonservice.rob.bean

import java.math.BigDecimal

/**
 * Description:抢单费用
 */
data class RobAmountDetailInfo(
    val accelerateAmount: BigDecimal?,
    val adultAmount: BigDecimal?,
    val adultCount: Int = 0,
    val childAmount: BigDecimal?,
    val childCount: Int=0,
    val studentAmount: BigDecimal?,
    val studentCount: Int = 0,
    val ticketAmount: BigDecimal?,
    val useVoucherNum: Int = 0
)
