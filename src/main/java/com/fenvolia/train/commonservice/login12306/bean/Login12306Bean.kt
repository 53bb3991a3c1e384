/*
 * Parcelable 12306 login settings, so they can be passed in a Bundle or Intent; every field is
 * mutable.
 */
package com.fenvolia.train.commonservice.login12306.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Login12306Bean(var isAutoLogin: Boolean = false, var userName: String? = null, var passWord: String? = null, var needAutoLogin: Boolean = false): Parcelable
