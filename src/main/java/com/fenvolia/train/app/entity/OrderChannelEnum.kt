package com.fenvolia.train.app.entity

/** The channel an order comes from: the program's OrderChannelEnum. */
typealias OrderChannelEnum = com.fenvolia.train.commonservice.ticket.bean.OrderChannelEnum
