/*
 * Holds a URL with a size type, watermark value and room name; every field may be null.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Location(
    var sizeType: Int? = null,
    var url: String? = null,
    var waterMark: Int? = null,
    var roomName:String? = null
):Parcelable
