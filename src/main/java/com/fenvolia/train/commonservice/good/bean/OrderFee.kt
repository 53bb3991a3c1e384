/*
 * Parcelable fee entry of an order, holding an amount, direction, numeric type and write-off
 * voucher string.
 */
package com.fenvolia.train.commonservice.good.bean

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderFee(
    /**
     * 金额
     */
    var amount: BigDecimal? = BigDecimal.ZERO,
    /**
     * 方向
     */
    var direction: String? = null,
    /**
     * 类型
     */
    var type: Int = 0,
    /**
     * 核销券
     */
    var writeOffVoucher: String? = null,
) : Parcelable
