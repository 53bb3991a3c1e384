package com.fenvolia.train.app.entity.response

/** An insurance policy of a ticket order: the program's KindPolicyResponse. */
typealias KindPolicyResponse = com.fenvolia.train.commonservice.ticket.bean.response.KindPolicyResponse
