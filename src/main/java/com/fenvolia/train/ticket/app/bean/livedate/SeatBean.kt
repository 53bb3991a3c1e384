package com.fenvolia.train.ticket.app.bean.livedate

import com.fenvolia.train.commonservice.login12306.bean.SeatDetailChild
import com.fenvolia.train.commonservice.ticket.bean.SeatDetail

/**
 *@description : 切换车票的bean
 */
data class SeatBean(val seatDetailChild: SeatDetailChild, var SeatDetail: SeatDetail)
