package com.fenvolia.train.commonservice.pay.bean

/**
 * Body of the grab-task payment: the chosen pay type code.
 */
data class RobPayRequest(
    val payType: String
)
