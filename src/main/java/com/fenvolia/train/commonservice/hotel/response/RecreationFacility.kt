package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Companion:娱乐设施
 */
@Parcelize
data class RecreationFacility(
      var facilityId: String? = null,
      var facilityName: String? = null,
      var facilityNameEn: String? = null
) : Parcelable
