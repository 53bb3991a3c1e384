/*
 * Holds two pay-type codes and a shared payType that starts empty.
 */
package com.fenvolia.train.hotel.adapter

object PayType {
    const val SELF_PAY = "SelfPay" //自付
    const val PREPAY = "Prepay" //预付

    var payType = ""
}
