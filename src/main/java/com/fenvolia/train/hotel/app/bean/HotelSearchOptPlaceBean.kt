/*
 * A Parcelable holder for three display strings, a latitude and longitude kept as text, and an
 * optional HotelSearchOptPlaceReqBean. Every field is nullable and defaults to null.
 */
package com.fenvolia.train.hotel.app.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HotelSearchOptPlaceBean(var leftStr: String?= null,
                                   var middleStr: String?= null,
                                   var rightStr: String?= null,
                                   var lat: String?= null,
                                   var lng: String?= null,
                                   var reqBean: HotelSearchOptPlaceReqBean? = null): Parcelable
