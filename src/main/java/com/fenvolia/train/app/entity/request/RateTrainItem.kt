/*
 * Groups three optional strings, from and to station and train number, each null by default.
 */
package com.fenvolia.train.app.entity.request

data class RateTrainItem(
    val fromStation: String? = null,
    val toStation: String? = null,
    val trainNo: String? = null
)
