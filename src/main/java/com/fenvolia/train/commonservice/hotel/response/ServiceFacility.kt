/*
 * Describes one service facility by id, with a local name and an English name.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The fields are var, so they can be changed after the object is built.
 */
@Parcelize
data class ServiceFacility(var facilityId: String? = null,
                           var facilityName: String? = null,
                           var facilityNameEn: String? = null) : Parcelable
