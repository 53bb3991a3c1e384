/*
 * Holds a phone number and code, and counts as non-empty only when both strings are.
 */
package com.fenvolia.train.commonservice.login.bean

data class Check(var phoneNum1: String = "", var code1: String = "") {
    fun isNotEmpty(): Boolean {
        return phoneNum1.isNotEmpty() && code1.isNotEmpty()
    }
}
