/*
 * Mutable parcelable holder for one order's payment details, passable through Intents or Bundles;
 * defaults of -1 and zero amounts mark fields that have not been set.
 */
package com.fenvolia.train.commonservice.pay.bean

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayBean constructor(
    var orderType : Int = -1,//-1：默认
    var orderId: Long = 0L,
    var payCountdown: Long = 0L,
    var payAccount: BigDecimal = BigDecimal.ZERO,
    var ticketPayRequest: TicketPayRequest = TicketPayRequest(),

    var luggageType: Int = -1,//行李类型
    var lostId: Long = -1L,// 行李Id
    var couponAmount: BigDecimal = BigDecimal.ZERO//优惠券价格
):Parcelable
