/*
 * Login reply carrying an error message and SMS target and content.
 */
package com.fenvolia.train.app.entity.about12306

/**
 * Only errorMsg, smsTarget and smsContent use val, so they are the only readable properties; the
 * other thirteen values are plain constructor parameters.
 */
class Login12306Response(
    railwayId: String,
    cardNo: String,
    isAdult: String,
    mobileStatus: String,
    statusValue: Int,
    identityStatus: String,
    cardType: String,
    passengerType: String,
    typeValue: Int,
    mobile: String,
    identityInfo: String,
    passengerCheckInfo: String,
    loginType: String,
    val errorMsg: String,
    val smsTarget: String,
    val smsContent: String,
)
