/*
 * Holds two read-only nullable labels, cash-back and member discount, that can be written to a
 * Parcel.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MarketingLabel(
    val cashBackLabel: String? = null,
    val memberDiscountLabel: String? = null
) : Parcelable
