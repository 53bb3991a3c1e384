/*
 * Holds one ticket item's state: its position, image URL, route, date, the student and fast-issue
 * toggles and an optional layout module.
 */
package com.fenvolia.train.home.app.bean

import app.ticket.TicketDateUtil
import com.fenvolia.train.commonres.bean.advert.AppLayoutModule

/**
 * The city, date and date-text defaults are read from TicketDateUtil anew on each construction
 * that omits them.
 */
data class ItemTicketBean(
    var position: Int = 0,
    // 图片地址
    var staticImageUrl: String? = null,
    var startCity: String = TicketDateUtil.getStationShowNameDefault(),
    var endCity: String = TicketDateUtil.getStationShowName(),
    var ticketDate: String = TicketDateUtil.loadTicketDateString(),
    var dateDesc: String = TicketDateUtil.getTicketDayText(),
    var student: Boolean = false,//是否选择了学生票
    var speed: Boolean = false,// 是否选择极速出票
    val id: Int = 1,
    var appLayoutModule: AppLayoutModule? = null,
)
