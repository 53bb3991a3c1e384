/*
 * Parcelable prepay cancellation terms: description, tag, type code, a list of ladder entries and
 * a ladder flag, all nullable and defaulting to null.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PrepayResult(
    var cancelDescription: String? = null,
    var cancelTag: String? = null,
    var cancelType: Int? = null,
    var ladderParseList: List<LadderParse>? = null,
    var ladderVouch: Boolean? = null
) : Parcelable
