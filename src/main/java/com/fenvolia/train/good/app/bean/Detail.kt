/*
 * Carries an optional accept time and description; @Parcelize generates its Parcelable code.
 */
package com.fenvolia.train.good.app.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Detail(
    val acceptTime: String? = null,
    val describe: String? = null,
) : Parcelable
