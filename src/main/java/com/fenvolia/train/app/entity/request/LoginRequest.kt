/*
 * Holds the login fields; all four are nullable and default to null, so any of them may be
 * omitted.
 */
package com.fenvolia.train.app.entity.request

data class LoginRequest(
    val smsCode: String? = null,
    val telephone: String? = null,
    val tokenSy: String? = null,
    val deviceId: String? = null,
)
