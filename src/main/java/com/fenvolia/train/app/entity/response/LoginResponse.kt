package com.fenvolia.train.app.entity.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @description: 登录成功后响应
 *
 */
@Parcelize
data class LoginResponse(
    /** token */
    val token: String,
    /** 用户信息 */
    val userInfo: UserInfo,
    /** 滑动验证码标志 */
    val slide: Boolean
) : Parcelable
