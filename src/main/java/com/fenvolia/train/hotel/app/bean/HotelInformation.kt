/*
 * Holds a hotel's descriptive details (identity, category, year, room count, contact data, string
 * coordinates, description and policy list) as a Parcelable, so it can be passed between Android
 * components.
 */
package com.fenvolia.train.hotel.app.bean

import android.os.Parcelable
import com.fenvolia.train.commonservice.hotel.response.PolicyList
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HotelInformation(
    var hotelId: String? = null,
    var hotelName: String? = null,
    var category: String? = "",
    var year: String? = "",
    var roomNum : Int? = 0,
    var desList: List<String>? = null,
    var phone: String? = null,
    var address: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var hotelDes: String? = null,
    var isDevice: Boolean = false,
    var hotelPolicyList : List<PolicyList>? = null
) : Parcelable
