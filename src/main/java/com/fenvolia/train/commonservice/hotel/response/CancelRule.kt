package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 取消规则
 */
@Parcelize
data class CancelRule(
    var cancelType: Int? = null,
    // 取消规则描述
    var cancelDesc: String? = null,
    var cancelRuleDesc: String? = null,
    var cancelInfoList: ArrayList<CancelInfoList>? = null
) : Parcelable
