/*
 * Parcelable value holding a carriage number, seat number, passenger name and seat as optional
 * strings.
 */
package com.fenvolia.train.commonservice.travel.bean.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * All fields default to null, so it can be built with no arguments.
 */
@Parcelize
data class InternalTripPassengerRes (
        val carriageNo:String?=null,
        val seatNumber:String?=null,
        val passengerName:String?=null,
        val seat:String?=null
): Parcelable
