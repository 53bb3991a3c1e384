/*
 * Holds optional BigDecimal min and max bounds, a string option list, an integer price list and a
 * display string, all nullable and parcelable.
 */
package com.fenvolia.train.hotel.app.bean

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HotelSearchOptStarBean(
    var min: BigDecimal? = null,
    var max: BigDecimal? = null,
    var optList: ArrayList<String>? = null,
    var optPriceList: ArrayList<Int>? = null,
    var showStr: String? = null
) : Parcelable
