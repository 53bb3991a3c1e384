/*
 * Request value naming a train date plus origin and destination stations, all nullable.
 */
package com.fenvolia.train.app.entity.passepart

data class TrainListReq(
    val trainDate: String?,
    val fromStationName: String?,
    val toStationName: String?
)
