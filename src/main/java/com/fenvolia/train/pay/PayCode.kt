/*
 * Pay type codes are strings, while result codes are integers.
 */
package com.fenvolia.train.pay

object PayCode {
    const val PAY_TYPE_ALI = "1"
    const val PAY_TYPE_WECHAT = "2"
    const val PAY_TYPE_OTHER = "3"
    const val PAY_RESULT_SUCCESS = 1
    const val PAY_RESULT_FAILURE = 2
}
