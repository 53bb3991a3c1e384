/*
 * Holds one hotel entry from a search result list in mutable, nullable fields that all default to
 * null, so missing data still builds an object that can travel in Android Bundles.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * Parcelize generates the parcel code from the constructor properties, so MarketingLabel must be a
 * type it can write.
 */
@Parcelize
data class HotelSearchListResponse(
    var arrivalDate: String? = null,
    var basis: BigDecimal? = null,
    var businessZoneName: String? = null,
    var category: String? = null,
    var count: String? = null,
    var departureDate: String? = null,
    var features: String? = null,
    var hotelId: String? = null,
    var hotelName: String? = null,
    var labelScore: String? = null,
    var lowRate: BigDecimal? = null,
    var praiseScore: String? = null,
    var thumbNailUrl: String? = null,
    var traffic: String? = null,
    var hotelChannel: String? = null,
    var marketingLabel: MarketingLabel? = null,
    var sellFlag: Int? = null
) : Parcelable
