/*
 * Parcelable payment options for a ticket; @Parcelize generates the parceling code, and every
 * field has a default, so a no-argument constructor exists.
 */
package com.fenvolia.train.commonservice.pay.bean

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TicketPayRequest(
    var payChannel: String = "",
    var transactionSource: Int = 1,
    var couponAmount: BigDecimal? = null,
    var couponId: String? = null,
    var memberCouponId: String? = null,
    var channelChangesApplyId: String? = null,
) : Parcelable
