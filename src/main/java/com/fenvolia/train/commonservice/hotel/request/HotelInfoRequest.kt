/*
 * Holds the stay dates, hotel id, four integer flags and a channel code for a hotel info query,
 * parcelable through @Parcelize.
 */
package com.fenvolia.train.commonservice.hotel.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HotelInfoRequest(
    var arrivalDate: String? = null,
    var departureDate: String? = null,
    var hotelId: String? = null,
    var breakFastFlag: Int? = 0,
    var instantConfirmationFlag: Int? = 0,
    var paymentTypeFlag: Int? = 0,
    var cancelFlag: Int? = 0,
    var hotelChannel: String? = "YL000001"
) : Parcelable
