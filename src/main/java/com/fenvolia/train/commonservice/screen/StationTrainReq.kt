/*
 * Request data for one train code and date, both defaulting to null.
 */
package com.fenvolia.train.commonservice.screen

data class StationTrainReq(
    val trainCode: String? = null,
    val trainDate: String? = null
)
