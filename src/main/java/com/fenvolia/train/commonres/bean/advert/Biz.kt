/*
 * Business entry with jump and picture URLs; @Parcelize generates its Parcelable code, and every
 * field defaults to null.
 */
package com.fenvolia.train.commonres.bean.advert

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Biz(
    val adBizType: String? = null,
    val bizId: Long? = null,
    val inLinkType: String? = null,
    val jumpUrl: String? = null,
    val picUrl: String? = null,
    val sellName: String? = null
) : Parcelable
