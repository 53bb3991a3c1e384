package com.fenvolia.train.commonservice.login.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 文件名：UserInfo
 */
@Parcelize
data class UserInfo(
    val activeFlag: String? = null,
    var avatar: String? = null,
    val createTime: String? = null,
    val lastLogin: String? = null,
    val memberId: String? = null,
    var memberName: String? = null,
    var realName: String? = null,
    var sex: String = "3",
    val status: String? = null,
    val telephone: String? = null,
    val updateTime: String? = null,
    var olderFlag: Boolean? = null,
    val loginType: String? = null,
    val riskResult: Int = 0,
    var pushSwitch: String? = null,
    var token: String? = null,
) : Parcelable
