/*
 * Holds an order id with its payment countdown and amounts, and @Parcelize lets it be written to
 * and read from a Parcel.
 */
package com.fenvolia.train.commonservice.pay.bean

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

/**
 * Amounts default to BigDecimal.ZERO rather than null, so sums need no null check.
 */
@Parcelize
data class OrderingPayBean(
        var orderId: String,
        /**
         * 支付倒计时
         */
        var payCountdown: Long = 0,
        /**
         * 应付金额
         */
        var payAccount: BigDecimal = BigDecimal.ZERO,
        /**
         * 优惠券抵扣金额
         */
        var couponAmount: BigDecimal = BigDecimal.ZERO,
) : Parcelable
