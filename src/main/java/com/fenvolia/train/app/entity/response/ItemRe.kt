package com.fenvolia.train.app.entity.response

/** One amount line of a ticket (price, fee, refund...): the program's ItemRe. */
typealias ItemRe = com.fenvolia.train.commonservice.ticket.bean.response.ItemRe
