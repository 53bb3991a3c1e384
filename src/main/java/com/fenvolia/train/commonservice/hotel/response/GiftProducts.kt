/*
 * Parcelable product entry held in the GiftPackages lists; every field is nullable with a null
 * default.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only pkgType is numeric; quantity, capacity and receptionTimes are kept as String.
 */
@Parcelize
data class GiftProducts(
    var pkgType: Int? = null,
    var productId: String? = null,
    var productName: String? = null,
    var typeName: String? = null,
    var quantity: String? = null,
    var receptionTimes: String? = null,
    var capacity: String? = null,
    var bookingPhone: String? = null,
    var appointPolicy: String? = null
) : Parcelable
