package com.fenvolia.train.app.entity.request

/**
 * Holds one chosen train's number, departure time and end stations.
 */
data class SelectedTrainInfo(
    val trainNo: String? = null,
    val fromTime: String? = null,
    val fromStation: String? = null,
    val toStation: String? = null
)
