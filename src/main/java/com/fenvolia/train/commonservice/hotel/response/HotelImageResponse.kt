/*
 * Holds an optional list of hotel images and an optional size, passable as a Parcelable.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HotelImageResponse(
    var images: ArrayList<HotelImage>? = null,
    var imageSize: Int? = null
) : Parcelable
