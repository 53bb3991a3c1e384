/*
 * Describes how to pay one order, and @Parcelize makes it storable in a Parcel.
 */
package com.fenvolia.train.commonservice.pay.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The order number may be null, the wallet amount is a String defaulting to "0", and client type
 * defaults to 1.
 */
@Parcelize
data class OrderingPayRequest(
        /**
         * 订单号
         */
        var orderNo: String?,
        /**
         * 支付方式
         */
        var payChannel: Int,
        /**
         * 使用钱包金额
         */
        var useWalletAmount: String = "0",
        /**
         * 支付端
         */
        var payClientType: Int = 1,
) : Parcelable
