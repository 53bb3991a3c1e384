/*
 * Parcelable nullable pair of package product id and package type.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GiftPackage(
    var pkgProductId: Int? = null,
    var pkgType: Int? = null
) : Parcelable
