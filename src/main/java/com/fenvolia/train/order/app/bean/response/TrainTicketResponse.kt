/*
 * Carries one train ticket order's stations, times, status and display fields as a Parcelable
 * value that can be passed in an Android Bundle.
 */
package com.fenvolia.train.order.app.bean.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from these constructor properties, and each property
 * defaults to null, so any field that is left out stays null.
 */
@Parcelize
data class TrainTicketResponse(
    val arrivalStation: String? = null,
    val arrivalTime: String? = null,
    val departureStation: String? = null,
    val departureTime: String? = null,
    val payDeadlineMillis: Long? = null,
    val orderId: String? = null,
    val orderStatus: String? = null,
    val orderType: Int? = null,
    val scrambleId: String? = null,
    val icon: String? = null,
    val showInfo: String? = null,
    val trainNo: String? = null
): Parcelable
