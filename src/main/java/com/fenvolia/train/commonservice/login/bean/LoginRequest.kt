/*
 * Login request body holding an SMS code, a telephone, tokenSy and a device id, all nullable.
 */
package com.fenvolia.train.commonservice.login.bean

data class LoginRequest(val smsCode: String? = null,
                        val telephone: String? = null,
                        val tokenSy: String? = null,
                        val deviceId: String? = null)
