/*
 * Parcelable package record holding two nullable GiftProducts lists, giftProducts and products;
 * pkgProductId and products are read-only, all other fields mutable.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GiftPackages(
    var pkgType: Int? = null,
    var pkgProductName: String? = null,
    var ruleDescriptionAdditional: String? = null,
    var giftProducts: ArrayList<GiftProducts>? = null,
    val pkgProductId: Int? = null,
    val products: ArrayList<GiftProducts>? = null
) : Parcelable
