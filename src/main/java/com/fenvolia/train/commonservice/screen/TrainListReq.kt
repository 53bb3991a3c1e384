/*
 * Date and two station names for a train-list query, each defaulting to null.
 */
package com.fenvolia.train.commonservice.screen

data class TrainListReq(
    val trainDate: String? = null,

    val fromStationName: String? = null,

    val toStationName: String? = null
)
