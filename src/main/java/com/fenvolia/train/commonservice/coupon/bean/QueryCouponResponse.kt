/*
 * Parcelable result that splits coupons into usable and unusable lists, both null until set.
 */
package com.fenvolia.train.commonservice.coupon.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QueryCouponResponse(
    /**
     * 可用优惠券
     */
    var canUse: ArrayList<CanUse>? = null,

    /**
     * 不可用优惠券
     */
    var cantUse: ArrayList<CantUse>? = null
) : Parcelable
