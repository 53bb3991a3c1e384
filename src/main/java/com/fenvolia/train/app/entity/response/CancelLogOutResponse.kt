/*
 * Parcelable pair of a member ID and an integer cancellation status.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CancelLogOutResponse(
    val memberId: String, //会员ID
    val status: Int //注销状态
) : Parcelable
