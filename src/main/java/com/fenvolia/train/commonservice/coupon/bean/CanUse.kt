package com.fenvolia.train.commonservice.coupon.bean

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

//当前可用优惠券
@Parcelize
data class CanUse(

    var actualDiscountAmount: BigDecimal? = null,//实际优惠（减的优惠价格值）
    var amount: String? = null,//优惠的一个数值, 不同的优惠券数值代表的意思不同
    var couponId: String? = null,//优惠券id
    var endTime: String? = null,//过期时间
    var id: String? = null,//领取id
    var instruction: String? = null,//说明
    var marketingTitle: String? = null,//优惠券类型
    var patternExplanation: String? = null,//说明
    var additionalExplanation: String? = null,//可与xx券叠加
    var maxDiscountFlag: Boolean = false, // 是否是选中的 最大的优惠
    var pattern: Int = -1,//1已领券, 2无可用券, 3使用可享受
    var startTime: String? = null,//开始时间
    var useThreshold: String? = null,//使用门槛
    var maxDeduction: BigDecimal? = BigDecimal.ZERO, // 最大抵扣优惠

    var isFlag: Boolean = false

) : Parcelable
