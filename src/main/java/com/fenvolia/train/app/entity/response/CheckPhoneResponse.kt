package com.fenvolia.train.app.entity.response

/** A passenger's phone check result: the program's CheckPhoneResponse. */
typealias CheckPhoneResponse = com.fenvolia.train.commonservice.ticket.bean.response.CheckPhoneResponse
