/*
 * Holds one passenger's identity, seat and fare details as mutable fields that are all nullable
 * and default to null.
 */
package com.fenvolia.train.commonservice.rob.bean

import java.math.BigDecimal

/**
 * Integer codes are stored raw, while BigDecimal keeps the price an exact decimal.
 */
data class RobPassenger(
    var carriageNo: String? = null,
    var name: String? = null,
    var passportNum: String? = null,
    var passportType: Int? = null,
    var seatNumber: String? = null,
    var seatType: Int? = null,
    var ticketPrice: BigDecimal? = null,
    var ticketType: Int? = null,
)
