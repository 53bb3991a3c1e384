/*
 * Mutable passenger record for one ticket, holding seat, identity document and price. Every field
 * is nullable and defaults to null, so partial data is allowed.
 */
package com.fenvolia.train.app.entity.response

import java.math.BigDecimal

data class Passenge constructor(
    //车号
    var carriageNo: String? = null,
    //乘车人姓名
    var name: String? = null,
    //证件号码
    var passportNum: String? = null,
    //证件类型
    var passportType: Int? = null,
    //座位号
    var seatNumber: String? = null,
    //座位类型
    var seatType: Int? = null,
    //票价
    var ticketPrice: BigDecimal? = null,
    //乘车人类型
    var ticketType: Int? = null,
)
