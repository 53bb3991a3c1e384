/*
 * Holds one hotel booking rule as nullable fields, with its date and hour bounds kept as plain
 * strings that nothing here parses or checks.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so a field added there is
 * carried through a Bundle without extra code.
 */
@Parcelize
data class GlBookingRule(
    /*
     * 预订规则ID
     */
    var bookingRuleId: Int? = null,

    /*
     * 日期时间类型
     */
    var dateType: String? = null,

    /*
     * 描述
     */
    var description: String? = null,

    /*
     * 入住日期截至日期
     */
    var endDate: String? = null,

    /*
     * 结束时间
     */
    var endHour: String? = null,

    /*
     * 入住日期开始日期
     */
    var startDate: String? = null,

    /*
     * 开始时间
     */
    var startHour: String? = null,

    /*
     * 预订规则类型码
     */
    var typeCode: String? = null
) : Parcelable
