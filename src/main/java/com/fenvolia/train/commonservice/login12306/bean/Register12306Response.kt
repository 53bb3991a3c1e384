/*
 * Holds a registration response's identity, contact, SMS and error fields; each is a nullable var
 * defaulting to null, and @Parcelize generates the Parcelable code so instances can be passed
 * between Android components.
 */
package com.fenvolia.train.commonservice.login12306.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Register12306Response(
    var bornDate: String? = null,
    var countryCode: String? = null,
    var idTypeCode: String? = null,
    var sexCode: String? = null,
    var userType: String? = null,
    var reqTime: String? = null,
    var name: String? = null,
    var idNo: String? = null,
    var telephone: String? = null,
    var passCode: String? = null,
    var errorMsg: String? = null,
    var smsTarget: String? = null,
    var smsContent: String? = null,
) : Parcelable
