/*
 * Wraps a hotel list search with paging fields, defaulting to page 1, size 11 and type 0.
 */
package com.fenvolia.train.commonservice.hotel.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HotelNearbyRequest(
    var hotelListQueryReq: HotelSearchListRequest? = null,
    var pageNum: Int = 1,
    var pageSize: Int = 11,
    var type: Int = 0
) : Parcelable
