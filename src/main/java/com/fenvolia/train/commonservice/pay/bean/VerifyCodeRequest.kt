/*
 * Pairs an SMS code with a phone number that defaults to MMKV's stored phone_num.
 */
package com.fenvolia.train.commonservice.pay.bean

import com.fenvolia.train.commonres.ext.mmkv

data class VerifyCodeRequest(
    val telephone: String = mmkv.decodeString("phone_num", ""),
    val smsCode: String
)
