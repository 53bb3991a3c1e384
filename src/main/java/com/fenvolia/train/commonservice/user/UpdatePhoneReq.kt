/*
 * Groups member id, telephone and SMS code, all three required and non-null.
 */
package com.fenvolia.train.commonservice.user

class UpdatePhoneReq(
    val memberId : String,
    val telephone :String,
    val smsCode :String
)
