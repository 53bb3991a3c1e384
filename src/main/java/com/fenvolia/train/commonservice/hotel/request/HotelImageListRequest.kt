/*
 * Holds the optional stay dates, hotel and channel for requesting a hotel's image list.
 */
package com.fenvolia.train.commonservice.hotel.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HotelImageListRequest(
    val arrivalDate: String? = null,   // 到店时间
    val departureDate: String? = null, //离店时间
    val hotelId: String? = null,  //酒店id
    val hotelChannel: String? = null,  // 酒店渠道编码，如YL000001
) : Parcelable
