package com.fenvolia.train.commonres.bean.advert

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**广告*/
@Parcelize
data class Ad(
    var bizName: String? = null,
    var adPic: String? = null,
    var bizId: Long? = null,
    var bizType: String? = null,
    var id: Long = 0L,
    var jumpUrl: String? = null,
    var jumpType: Int = 0,

    val fixedVo: FixedVo? = null,
    val flagText: String? = null,
    val gongGeVo: GongGeVo? = null,

    val sellName: String

) : Parcelable
