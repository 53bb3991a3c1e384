/*
 * Carries one ticket's route, times, train number and ids as a Parcelable data class for passing
 * between Android components.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * All properties default to null, allowing no-argument construction.
 */
@Parcelize
data class TicketRes (
    var fromStation: String? = null,
    var fromTime: String? = null,
    var isChangeTicket: String? = null,
    var itemRes: ArrayList<ItemRe>? = null,
    var orderDetailId: String? = null,
    var refundApplyId: String? = null,
    var ticketInfoId: String? = null,
    var toStation: String? = null,
    var toTime: String? = null,
    var trainNo: String? = null
) : Parcelable
