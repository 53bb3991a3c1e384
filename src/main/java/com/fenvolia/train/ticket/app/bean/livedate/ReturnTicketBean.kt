package com.fenvolia.train.ticket.app.bean.livedate

import com.fenvolia.train.commonservice.ticket.bean.response.Passenger

/**
 *@description : 改签数据
 */
data class ReturnTicketBean(val isChange: Boolean, val item: Passenger)
