/*
 * Parcelable detail record with arrival and departure times, booking-notice and service facility
 * lists and a room reservation rule.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Detail(
    var arrivalTime: String? = null,
    var bookingNoticeFacilities: List<BookingNoticeFacility>? = null,
    var departureTime: String? = null,
    var roomReservationRule: TypeAndDes? = null,
    var serviceFacilities: List<ServiceFacility>? = null
): Parcelable
