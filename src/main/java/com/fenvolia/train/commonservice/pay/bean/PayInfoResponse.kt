/*
 * Parcelable payment-info reply where every field is nullable or zero-defaulted, so callers must
 * handle absent channels, wallet info and amount text.
 */
package com.fenvolia.train.commonservice.pay.bean

import android.os.Parcelable
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayInfoResponse(
    val payTitle: String? = null,
    val payAmount: String? = null,
    val paymentChannels: ArrayList<PaymentChannel>? = null,
    val remainingPaymentTime: Long = 0,
    val timestamp: Long = 0,
    val walletInfo: WalletInfo? = null
):Parcelable
