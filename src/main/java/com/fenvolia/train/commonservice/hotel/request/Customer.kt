/*
 * Parcelable customer; mobile is fixed, name is mutable, both nullable.
 */
package com.fenvolia.train.commonservice.hotel.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Customer(val mobile: String? = null, var name: String? = null) : Parcelable
