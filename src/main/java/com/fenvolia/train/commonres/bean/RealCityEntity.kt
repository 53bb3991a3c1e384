/*
 * Parcelable, fully mutable region record with no nullable fields: by default regionName 北京 pairs
 * with regionCode 110100, the pinyin fields are empty and isAutoString marks manual selection.
 */
package com.fenvolia.train.commonres.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RealCityEntity(
    var regionName: String = "北京",//市名
    var regionCode: String = "110100",//区域代码
    var regionPyFirstInitial: String = "",
    var isAutoString: String = "手动选择",//位置服务标识
    var regionPy: String = ""
) : Parcelable
