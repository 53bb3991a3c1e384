/*
 * Parcelable event holding only a nullable integer type code.
 */
package com.fenvolia.train.commonres.bean.card

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BleLoginOutEvent(var type: Int? = null) : Parcelable
