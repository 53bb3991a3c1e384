/*
 * Parcelable pair of a nullable mode number and intensity text, both defaulting to null.
 */
package com.fenvolia.train.commonres.bean.card

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BleModeInfoResponse(
    var model: Int? = null,
    var intensity: String? = null
) : Parcelable
