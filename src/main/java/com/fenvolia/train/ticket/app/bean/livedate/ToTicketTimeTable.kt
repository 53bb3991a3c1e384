package com.fenvolia.train.ticket.app.bean.livedate

/**
 *@description : 去购票时刻表页面
 */
data class ToTicketTimeTable(
    val trainNumber: String?,
    val departureTime: String?
)
