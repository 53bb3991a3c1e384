/*
 * Parcelable coupon data: a type, a price held as text, and fromType.
 */
package com.fenvolia.train.coupon.app.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CouponBean(
    var type: Int = 0,
    var price: String = "0",
    var fromType: Int = 0
) : Parcelable
