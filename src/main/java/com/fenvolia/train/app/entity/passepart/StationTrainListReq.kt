/*
 * Request value holding a station name and a train date, both nullable.
 */
package com.fenvolia.train.app.entity.passepart

data class StationTrainListReq(
    val stationName: String?,
    val trainDate: String?
)
