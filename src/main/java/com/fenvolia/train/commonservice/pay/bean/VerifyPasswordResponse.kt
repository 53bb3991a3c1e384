/*
 * Immutable data class wrapping a single password string, compared by value.
 */
package com.fenvolia.train.commonservice.pay.bean

data class VerifyPasswordResponse(
    val password: String
)
