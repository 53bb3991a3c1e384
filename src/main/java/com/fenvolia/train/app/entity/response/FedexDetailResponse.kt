/*
 * Carries a code, a name, a status number and a list of Detail entries; @Parcelize generates the
 * Parcelable code, so it can travel in Android Bundles.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FedexDetailResponse(
    val detail: List<Detail>,
    val fedexNum: String,
    val fedexName: String,
    val status: Int,
) : Parcelable
