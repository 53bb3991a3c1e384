/*
 * Mutable record for one entry of a ticket-grabbing list: stations, travel date, id, train number,
 * state codes and payment state.
 */
package com.fenvolia.train.commonservice.rob.bean

import java.util.Date

/**
 * Creation time is kept both as a Date and as a String.
 */
data class RobTicketListResponse(
   // 到达站
   var arrivalStation: String? = null,
   // 出发站
   var departureStation: String? = null,
   var scrambleCreateDate: Date? = null,
   // 创建时间
   var scrambleCreateTime: String? = null,
   // 乘车日期
   var scrambleDate: String? = null,
   // 抢票id
   var scrambleId: String? = null,
   // 抢票状态
   var scrambleState: Int? = null,
   // 抢票状态描述
   var scrambleStateDesc: String? = null,
   // 抢票状态提示
   var scrambleStateStr: String? = null,
   // 车次
   var scrambleTrainNo: String? = null,
   // 支付状态
   var payState: Int? = null
)
