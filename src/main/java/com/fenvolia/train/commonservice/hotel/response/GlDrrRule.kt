/*
 * Holds one rule record as mutable nullable properties that can be built empty, filled in later,
 * and written to an Android Parcel.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GlDrrRule(
    var cashScale: String? = null,
    var checkInNum: Int? = null,
    var dateType: String? = null,
    var dayNum: Int? = null,
    var deductNum: BigDecimal? = null,
    var description: String? = null,
    var drrRuleId: String? = null,
    var endDate: String? = null,
    var everyCheckInNum: Int? = null,
    var feeType: String? = null,
    var lastDayNum: Int? = null,
    var startDate: String? = null,
    var typeCode: String? = null,
    var weekSet: String? = null,
    var whichDayNum: Int? = null
) : Parcelable
