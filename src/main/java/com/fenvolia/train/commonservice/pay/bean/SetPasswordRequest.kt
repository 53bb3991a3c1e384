package com.fenvolia.train.commonservice.pay.bean

/**
 * The new wallet password, already encrypted by the caller.
 */
data class SetPasswordRequest(
    val password: String
)
