/*
 * Carries a hotel's name, address and coordinates in a Parcelable value, so it can be put into an
 * Android Bundle or Intent.
 */
package com.fenvolia.train.hotel.app.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from these nullable constructor properties.
 */
@Parcelize
data class HotelMapBundleBean(var hotelName: String? = null,
                              var hotelAddress: String? = null,
                              var latitude: String? = null,
                              var longitude: String? = null): Parcelable
