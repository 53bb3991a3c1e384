package com.fenvolia.train.app.entity.request

/**添加行程请求**/
data class AddTripRequest(
    val trainNo: String,
    val startTime: String,
    val endTime: String,
    val origin: String,
    val destination: String,
    val historyDuration: Long
)
