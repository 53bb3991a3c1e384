/*
 * Carries guarantee and cancellation details; every field is nullable and defaults to null, so
 * absent values stay null.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code, so LadderParse must itself be a type Parcelize can write.
 */
@Parcelize
data class GuaranteeResult(
    var arrivalTime: String? = null,
    var roomCount: Int? = null,
    var guaranteeType: Int? = null,
    var needGuarantee: Boolean? = null,
    var cancelDescription: String? = null,
    var cancelTag: String? = null,
    var cancelType: Int? = null,
    var ladderParseList: ArrayList<LadderParse>? = null,
) : Parcelable
