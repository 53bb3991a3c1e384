// Obfuscated name of blankj utilcode's PhoneUtils as the app calls it: hands on to PhoneUtils.
package com.blankj.utilcode.util

object m0_2 {
    /** dial */
    @JvmStatic
    fun b(phoneNumber: String) = PhoneUtils.dial(phoneNumber)

    /** sendSms */
    @JvmStatic
    fun q(phoneNumber: String, content: String?) = PhoneUtils.sendSms(phoneNumber, content)
}
