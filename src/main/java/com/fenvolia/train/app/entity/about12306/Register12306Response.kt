/*
 * Registration reply with identity, request time, pass code and SMS fields.
 */
package com.fenvolia.train.app.entity.about12306

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class Register12306Response (
    val bornDate: String,
    val countryCode: String,
    val idTypeCode: String,
    val sexCode: String,
    val userType: String,
    val reqTime: String,
    val name: String,
    val idNo: String, // 身份证
    val telephone: String,
    var passCode: String,
    val errorMsg: String,
    val smsTarget: String,
    val smsContent: String
) : Parcelable
