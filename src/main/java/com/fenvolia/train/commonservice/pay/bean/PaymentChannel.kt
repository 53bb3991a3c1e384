package com.fenvolia.train.commonservice.pay.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @property payChannel Int
 * @property payChannelName String?
 * @property payIcon String?
 */
@Parcelize
data class PaymentChannel(
    val payChannel: Int = 0,
    val payChannelName: String? = null,
    val payIcon: String? = null,
    val selected: Boolean = false
):Parcelable
