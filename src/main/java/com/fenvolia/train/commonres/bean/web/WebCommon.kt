/*
 * Groups nullable routing, train, station, date and order values into one Parcelable data class.
 */
package com.fenvolia.train.commonres.bean.web

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field is mutable and defaults to null.
 */
@Parcelize
data class WebCommon(
    var skipType: Int? = null,
    var trainNumber: String? = null,
    var routerUrl: String? = null,
    var stationTelecode: String? = null,
    var stationName: String? = null,
    var fromStation: String? = null,
    var toStation: String? = null,
    var date: String? = null,
    var orderId: String? = null
) : Parcelable
