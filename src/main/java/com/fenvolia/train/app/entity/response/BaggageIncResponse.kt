package com.fenvolia.train.app.entity.response

/**
 *Description 失物招领Response
 */
data class BaggageIncResponse(
    var baggageId: String = "0"
)
