package com.fenvolia.train.app.entity

/** Refund kinds: the program's RefundTicketType. */
typealias RefundTicketType = com.fenvolia.train.commonservice.ticket.bean.enums.RefundTicketType
