package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Companion:关联产品信息
 */
@Parcelize
data class RelatedProduct(
      var ratePlanId: Int? = null,
      var roomTypeIds: String? = null
) : Parcelable
