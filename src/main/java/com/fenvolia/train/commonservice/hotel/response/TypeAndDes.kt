/*
 * Wraps a single nullable, mutable type string so it can be parceled.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TypeAndDes(var type: String? = null): Parcelable
