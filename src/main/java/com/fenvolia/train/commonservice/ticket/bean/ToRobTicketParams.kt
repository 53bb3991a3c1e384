/*
 * Parcelable pair of optional seat detail and train item, both defaulting null.
 */
package com.fenvolia.train.commonservice.ticket.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ToRobTicketParams(
    val seatDetail: SeatDetail? = null,
    val trainItem: TrainItem? = null
) : Parcelable
