/*
 * Groups twelve nullable fields of a hotel response: ten TypeAndDes, one RatePlanInfo and the
 * plain String affirmDesc.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Properties(
    var paymentDesc: TypeAndDes? = null,
    var roomAverageRate: TypeAndDes? = null,
    var bookingRule: RatePlanInfo? = null,
    var roomAverageBaseRate: TypeAndDes? = null,
    var roomBreakFast: TypeAndDes? = null,
    var cancelDesc: TypeAndDes? = null,
    var guaranteeFlag: TypeAndDes? = null,
    var affirmDesc: String? = null,
    var roomCountFlag: TypeAndDes? = null,
    var giftPackAgeDesc: TypeAndDes? = null,
    var title: TypeAndDes? = null,
    var bookingRuleDesc: TypeAndDes? = null
) : Parcelable
