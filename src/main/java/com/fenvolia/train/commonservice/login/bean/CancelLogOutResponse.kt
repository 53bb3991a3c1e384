/*
 * Parcelable result with a member id, null by default, and a status that defaults to 0.
 */
package com.fenvolia.train.commonservice.login.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CancelLogOutResponse(
    val memberId: String? = null,
    val status: Int = 0
) : Parcelable
