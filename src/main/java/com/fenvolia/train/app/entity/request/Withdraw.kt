package com.fenvolia.train.app.entity.request

/**
 * 提现
 */
class Withdraw(
    val memberId: String,
    val account: String = "",
    val withdrawAmount: String = "",
    val realName: String = "",
    val source: String = "",
    val deviceId: String = "",
    val telephone: String,
    var rid: String? = null
)
