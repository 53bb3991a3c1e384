/*
 * Immutable parcelable value holding a background URL, Biz entries and a model string.
 */
package com.fenvolia.train.commonres.bean.advert

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GongGeVo(
    val backgroundUrl: String? = null,  //背景图
    val bizList: List<Biz>? = null,  //功能列表
    val model: String? = null
):Parcelable
