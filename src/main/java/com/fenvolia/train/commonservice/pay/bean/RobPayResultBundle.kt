package com.fenvolia.train.commonservice.pay.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Handed to the grab-task pay result screen: the pay status and the grab task id.
 */
@Parcelize
data class RobPayResultBundle(
    val status: Int,
    val scrambleId: String
) : Parcelable
