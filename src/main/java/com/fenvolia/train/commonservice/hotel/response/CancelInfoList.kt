package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 取消规则信息
 */
@Parcelize
data class CancelInfoList(
    // 取消时间
    var cancelTime: String? = null,
    // 取消描述
    var shortDesc: String? = null
) : Parcelable
