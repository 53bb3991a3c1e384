/*
 * Holds one hotel prepayment rule as a Parcelable data class whose properties are all nullable and
 * default to null, so it can be built with any subset of values.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GlPrepayRule(
    var cashScaleFirstAfter: String? = null,

    var cashScaleFirstBefore: String? = null,

    var changeRule: String? = null,

    var dateNum: String? = null,

    var dateType: String? = null,

    var deductFeesAfter: String? = null,

    var deductFeesBefore: Int? = null,

    var deductNumAfter: BigDecimal? = null,

    var deductNumBefore: BigDecimal? = null,

    var description: String? = null,

    var endDate: String? = null,

    var hour: Int? = null,

    var hour2: String? = null,

    var prepayRuleId: Int? = null,

    var startDate: String? = null,

    var time: String? = null,

    var weekSet: String? = null
) : Parcelable
