/*
 * Carries a cancellation check result code and the penalty amount, both null when absent.
 */
package com.fenvolia.train.commonservice.hotel.response

import java.math.BigDecimal

data class HotelCancelVerifyRes(
    val validationResults: Int? = null,
    val penaltyAmount: BigDecimal? = null,//退订罚款金额
)
