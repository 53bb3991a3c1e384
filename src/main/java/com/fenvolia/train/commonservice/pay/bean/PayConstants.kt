/*
 * Payment channel codes are strings, while payment result codes are integers.
 */
package com.fenvolia.train.commonservice.pay.bean

object PayConstants {
    const val PAY_ZFB = "1"
    const val PAY_WX = "2"
    const val PAY_SUCCESS = 2
    const val PAY_FAIL = 3
}
