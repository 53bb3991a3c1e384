/*
 * Login-state event whose state defaults to minus one, with optional ticket data.
 */
package com.fenvolia.train.app.entity.event

import com.fenvolia.train.app.entity.ticket.ToTicketInfoData

data class EventLoginState12306(val state: Int = -1,var mToTicketInfoData: ToTicketInfoData? = null)
