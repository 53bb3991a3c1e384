package com.fenvolia.train.app.entity.response

/** One fee line of a ticket order: the program's Fee. */
typealias Fee = com.fenvolia.train.commonservice.ticket.bean.response.Fee
