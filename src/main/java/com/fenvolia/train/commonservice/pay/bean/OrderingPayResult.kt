/*
 * Pairs an order id with a result string, and as a plain class its equality is by reference.
 */
package com.fenvolia.train.commonservice.pay.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class OrderingPayResult(
    val orderId: String,
    val result: String
) : Parcelable
