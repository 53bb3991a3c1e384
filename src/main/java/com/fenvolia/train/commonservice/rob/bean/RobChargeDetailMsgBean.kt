/*
 * Pairs a nullable message with a dot flag, defaulting to null and false.
 */
package com.fenvolia.train.commonservice.rob.bean

data class RobChargeDetailMsgBean(
    var msg: String? = null,
    var isShowDot: Boolean =false
)
