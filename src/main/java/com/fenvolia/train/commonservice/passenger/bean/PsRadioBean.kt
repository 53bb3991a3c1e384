/*
 * Pairs a label with an Int value, and @Parcelize generates its Parcelable code.
 */
package com.fenvolia.train.commonservice.passenger.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PsRadioBean(
        var str: String?=null,
        var value: Int?=null
):Parcelable
