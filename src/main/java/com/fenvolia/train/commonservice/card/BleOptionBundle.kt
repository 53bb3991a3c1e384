/*
 * Parcelable pair of nullable type and index integers, both null by default.
 */
package com.fenvolia.train.commonservice.card

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BleOptionBundle(
    var type: Int? = null,
    var index: Int? = null): Parcelable
