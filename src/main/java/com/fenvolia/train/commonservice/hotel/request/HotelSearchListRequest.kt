/*
 * Mutable bundle of hotel list search criteria: dates, region, free text, filters, star ratings,
 * price bounds and sort, all null by default and able to be passed as a Parcelable.
 */
package com.fenvolia.train.commonservice.hotel.request

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HotelSearchListRequest(
    var arrivalDate: String? = null,
    var departureDate: String? = null,
    var regionCode: String? = null,
    var regionName: String? = null,
    var queryText: String? = null,
    var filterList: ArrayList<HotSearchListFilter>? = null,
    var starRate: ArrayList<Int>? = null,
    var lowRate: BigDecimal? = null,
    var highRate: BigDecimal? = null,
    var locationFilter: HotSearchListFilter? = null,
    var sort: String? = null,
    var position: HotelPosition? = null,
) : Parcelable
