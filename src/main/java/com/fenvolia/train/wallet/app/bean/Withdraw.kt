/*
 * Request body for withdraw and verifyWithdraw. Only memberId and telephone must be given, and rid
 * is the one mutable field.
 */
package com.fenvolia.train.wallet.app.bean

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
