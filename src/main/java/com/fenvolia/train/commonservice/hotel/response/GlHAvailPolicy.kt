/*
 * Holds a room's bookable-period policy as nullable strings; @Parcelize generates the Parcelable
 * code, so instances can travel between Android components.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null, so a no-argument constructor yields an empty policy.
 */
@Parcelize
data class GlHAvailPolicy(
    /**
     * 可预定结束时间*
     */
    var availPolicyEnd: String? = null,

    /**
     * 可预定开始时间*
     */
    var availPolicyStart: String? = null,

    /**
     * 可预定描述*
     */
    var availPolicyText: String? = null,

    /**
     * 房间id
     */
    var id: String? = null,
) : Parcelable
