package com.fenvolia.train.commonservice.pay.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One pay way of the grab-task pay screen: its icon, its label and the pay type code sent to the
 * server ("1" Alipay, "2" WeChat). Parcelable so a selection tracker can keep it.
 */
@Parcelize
data class RobPayBean(
    val payResource: Int? = null,
    val payName: String = "",
    val payType: String = ""
) : Parcelable
