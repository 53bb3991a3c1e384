package com.fenvolia.train.app.entity.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @description: 登录滑动验证后响应数据
 *
 */
@Parcelize
data class LoginSlidePassResponse(
    /** token */
    val token: String,
    /** 用户信息 */
    val userInfo: UserInfo
) : Parcelable
