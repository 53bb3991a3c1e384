/*
 * Immutable record of one train's listing fields; each text field is a nullable string defaulting
 * to null, and status defaults to zero.
 */
package com.fenvolia.train.commonservice.screen

data class TrainBigScInfo(

    val trainCode: String? = null,

    val status: Int = 0,

    val type: String? = null,

    val endStationName: String? = null,

    val departTime: String? = null,

    val waitingRoom: String? = null,

    val wicket: String? = null,

    val startStationName: String? = null,

    val arriveTime: String? = null,

    val minute: String? = null,

    val exit: String? = null,
)
