/*
 * Data class of telephone and SMS code, both required and non-null.
 */
package com.fenvolia.train.commonservice.user

data class VerifyNewPhoneReq(
    val telephone:String,
    val smsCode:String
)
