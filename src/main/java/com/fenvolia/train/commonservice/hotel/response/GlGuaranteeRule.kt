package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GlGuaranteeRule(
    /**
     * 担保金额 amt
     */
    var amount: Int? = null,

    /**
     * 修改限制(不可修改 19,可修改 18)
     */
    var changeRule: String? = null,

    /**
     * 担保日期类型（0:入住日,1:离店日）dateType
     */
    var dateType: String? = null,

    /**
     * 固定日期担保时 day
     */
    var day: String? = null,

    /**
     * 担保描述
     */
    var description: String? = null,

    /**
     * 担保截止日期（固定日期担保时传截止日期）endDate
     */
    var endDate: String? = null,

    /**
     * 担保到期时间  endTime
     */
    var endTime: String? = null,

    /**
     * 保证类型（保证金:8，全额保:1，全免保:2，部分保:4，业主保:16）guaranteeType
     */
    var guaranteeType: String? = null,

    /**
     * 担保时间段规则ID guranteeRuleId
     */
    var guranteeRuleId: Int? = null,

    /**
     * 担保时长（节日时段担保时长单位：小时）hour
     */
    var hour: Int? = null,

    /**
     * （0:担保金额刷卡,1:担保金额不刷卡） isAmountGuarantee
     */
    var isAmountGuarantee: Boolean? = null,

    /**
     * 担保时间段是否天级 (false:天级H,True:小时级M) isTimeGuarantee
     */
    var isTimeGuarantee: Boolean? = null,

    /**
     * 是否次日（0：当日,1：次日）isTomorrow
     */
    var isTomorrow: Boolean? = null,

    /**
     * 开始日期 startDate
     */
    var startDate: String? = null,


    /**
     * 开始时间 startTime
     */
    var startTime: String? = null,

    /**
     * 担保到期日加减天数 time
     */
    var time: String? = null,

    /**
     * 星期段 weekSet
     */
    var weekSet: String? = null,


) : Parcelable
