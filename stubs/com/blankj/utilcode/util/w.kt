// Obfuscated name of blankj utilcode's PhoneUtils as the older generation calls it: hands on to
// PhoneUtils.
package com.blankj.utilcode.util

object w {
    /** sendSms: opens the messaging app with the number and text */
    @JvmStatic
    fun f(phoneNumber: String?, content: String?) = PhoneUtils.sendSms(phoneNumber.orEmpty(), content)
}
