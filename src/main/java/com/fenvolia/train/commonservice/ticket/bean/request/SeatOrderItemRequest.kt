/*
 * Holds one seat-order item: adult, child and student counts, route stations, train date and
 * number, seat type and value-added services, plus an optional chosen seat and discount amount.
 */
package com.fenvolia.train.commonservice.ticket.bean.request

import java.math.BigDecimal
import java.util.ArrayList

data class SeatOrderItemRequest(
    var adultNum: Int = 0,
    var buyValueAddedServices: ArrayList<String> = ArrayList(),
    var childNum: Int = 0,
    var fromStationName: String = "",
    var seatType: Int = 0,
    var studentNum: Int = 0,
    var toStationName: String = "",
    var trainDate: String = "",
    var trainNo: String = "",
//    选择座位
    var specifySeat: SpecifySeat? = null,
    var actualDiscountAmount: BigDecimal? = null
)
