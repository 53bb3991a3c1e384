/*
 * Parcelable titled group of policy text lines; both fields are nullable and default to null.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PolicyList(
    var title: String? = null,
    var policyInfo: List<String>? = null
) : Parcelable
