/*
 * Parcelable login result holding a token, nullable user info and a slide flag that defaults to
 * false.
 */
package com.fenvolia.train.commonservice.login.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoginResponse(val token: String? = null, val userInfo: UserInfo? = null, val slide: Boolean = false) : Parcelable
