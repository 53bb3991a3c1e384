/*
 * Parcelable image record with its locations, room id, type and a load-more flag.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Cover flags are nullable strings, while hasLoadMore is a Boolean that defaults to false.
 */
@Parcelize
data class HotelImage(
    var isCoverImage: String? = null,
    var isRoomCoverImage: String? = null,
    var locations: ArrayList<Location>? = null,
    var roomId: String? = null,
    var type: String? = null,
    var typeName: String? = null,
    var hasLoadMore: Boolean = false,
) : Parcelable
