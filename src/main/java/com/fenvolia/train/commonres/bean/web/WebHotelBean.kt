/*
 * Bundles hotel parameters (region, start and end dates, check-in and leave times, hotel id and
 * channel) into a Parcelable value.
 */
package com.fenvolia.train.commonres.bean.web

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Every field defaults to null, so callers may supply any subset.
 */
@Parcelize
data class WebHotelBean(
    val type: Int? = null,
    val regionCode: String? = null,
    val regionName: String? = null,
    val regionAddress: String? = null,
    val start: Date? = null,
    val end: Date? = null,
    val checkInTime: String? = null,
    val leaveOutTime: String? = null,
    val hotel_id: String? = null,
    val hotelChannel: String? = null
) : Parcelable
