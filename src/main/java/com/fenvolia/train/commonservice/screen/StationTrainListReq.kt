/*
 * Request data naming a station and a train date, both nullable.
 */
package com.fenvolia.train.commonservice.screen

data class StationTrainListReq(
    val stationName: String?,
    val trainDate: String?
)
