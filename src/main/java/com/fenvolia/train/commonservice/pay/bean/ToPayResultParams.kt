/*
 * Parcelable set of pay-result fields whose defaults let callers set only the values they have.
 */
package com.fenvolia.train.commonservice.pay.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ToPayResultParams(
    var state: Int = 3,
    var orderType: Int = 0,
    var orderId: Long = 0L,
    var luggageType: Int = -1,
    var lostId: Long = -1
) : Parcelable
