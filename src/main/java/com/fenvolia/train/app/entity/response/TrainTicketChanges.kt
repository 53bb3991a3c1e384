package com.fenvolia.train.app.entity.response

/** A ticket's train before and after a change: the program's TrainTicketChanges. */
typealias TrainTicketChanges = com.fenvolia.train.commonservice.ticket.bean.response.TrainTicketChanges
