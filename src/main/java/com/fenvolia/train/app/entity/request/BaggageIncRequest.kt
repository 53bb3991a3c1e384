/*
 * Every field defaults to zero or empty, so it can be built blank then assigned.
 */
package com.fenvolia.train.app.entity.request

import java.util.ArrayList

data class BaggageIncRequest(
    var memberId: Long = 0L,
    var baggageName: String = "",
    var baggageNo: Long = 0,
    var phoneNum: Long = 0,
    var photos: ArrayList<String> = arrayListOf(),
    var userName: String = "",
)
