/*
 * Flat immutable record in which every field but the Int status is a String, minute included, so
 * no numeric parsing happens here.
 */
package com.fenvolia.train.app.entity.bigscreen

data class TrainBigScInfo(
    val trainCode: String,
    val status: Int,
    val type: String,
    val endStationName: String,
    val departTime: String,
    val waitingRoom: String,
    val wicket: String,
    val startStationName: String,
    val arriveTime: String,
    val minute: String,
    val exit: String
)
