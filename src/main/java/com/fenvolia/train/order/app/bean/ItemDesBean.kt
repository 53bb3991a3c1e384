/*
 * Parcelable holder for one optional description string, which is null by default.
 */
package com.fenvolia.train.order.app.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ItemDesBean(
    val des: String? = null
) : Parcelable
