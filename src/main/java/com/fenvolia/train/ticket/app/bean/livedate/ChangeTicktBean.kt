package com.fenvolia.train.ticket.app.bean.livedate

import com.fenvolia.train.commonservice.ticket.bean.response.Passenger

/**
 *@description : 修改出票方式
 */
data class ChangeTicktBean(val isChange: Boolean, val item: Passenger)
