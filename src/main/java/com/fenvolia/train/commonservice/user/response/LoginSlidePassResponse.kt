package com.fenvolia.train.commonservice.user.response

import android.os.Parcelable
import com.fenvolia.train.commonservice.login.bean.UserInfo
import kotlinx.android.parcel.Parcelize

// 登录响应实体类
@Parcelize
data class LoginSlidePassResponse(
    val token: String,
    val userInfo: UserInfo
) : Parcelable
