/*
 * Parcelable pair of an optional click flag and an optional CanUse coupon, both null by default.
 */
package com.fenvolia.train.web.app.bean

import android.os.Parcelable
import com.fenvolia.train.commonservice.coupon.bean.CanUse
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CouponCanUse(val isClick: Boolean? = null, val coupon: CanUse? = null) : Parcelable
