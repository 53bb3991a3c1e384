package com.fenvolia.train.commonservice.card

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 蓝牙查找-传参
 */
@Parcelize
data class BleSearchMainBundle(
    var defaultFragmentType: BleSearchFragmentTypeEnum
): Parcelable
