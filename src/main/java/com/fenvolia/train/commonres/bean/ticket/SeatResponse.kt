/*
 * Parcelable holder for two nullable order ids, so it can be passed in Intents or Bundles.
 */
package com.fenvolia.train.commonres.bean.ticket

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SeatResponse(var orderId: String? = null, var vendorOrderId: String? = null) :
    Parcelable
