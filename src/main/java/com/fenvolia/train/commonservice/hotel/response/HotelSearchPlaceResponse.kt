/*
 * Holds one node of a tree whose two child lists hold more nodes of the same type, so a whole tree
 * can be passed as a single Parcelable, with nested children written recursively.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.ArrayList

/**
 * Parcelize generates the parcel code from the constructor properties only; every field is
 * nullable except hasSelect, which defaults to false.
 */
@Parcelize
data class HotelSearchPlaceResponse(
    var id: String? = null,
    var filterType: String? = null,
    var filterTypeNameCn: String? = null,
    var hotelFilterWeightInSide: String? = null,
    var userDistribution: String? = null,
    var subFilterInfos: ArrayList<HotelSearchPlaceResponse>? = null,
    var subExceptHotFilterInfos: ArrayList<HotelSearchPlaceResponse>? = null,
    var hotelFilterWeightOutSide: String? = null,
    var hasSubNode: Boolean? = null,
    var hasExceptHotSubNode: String? = null,
    var parentTypeName: String? = null,
    var selectMode: Boolean? = null,
    var filterIcon: String? = null,
    var filterNameCn: String? = null,
    var hasSelect: Boolean = false,
    var itemType: Int? = null
) : Parcelable
