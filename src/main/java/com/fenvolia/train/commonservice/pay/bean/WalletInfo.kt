/*
 * Parcelable wallet option carrying display texts, balances and a selection flag; amounts stay
 * nullable strings, and every field has a default, so an empty instance is valid.
 */
package com.fenvolia.train.commonservice.pay.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize serializes the constructor properties, so the mutable selected flag travels with its
 * current value.
 */
@Parcelize
data class WalletInfo(
    val canUseAmount: String? = null,
    val directionsForUse: String? = null,
    val showTitle: String? = null,
    val balanceSinglePayment: Boolean = false,
    var selected: Boolean = false,
    val paymentDescription: String? = null,
    val whetherState: Int = 0,
    val walletBalance: String? = null,
    val walletDisplayLabel: String? = null,
    val walletIcon: String? = null// 钱包对应的icon
): Parcelable
