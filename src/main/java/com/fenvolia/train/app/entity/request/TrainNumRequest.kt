/*
 * Request pairing a train start date with a train code.
 */
package com.fenvolia.train.app.entity.request

data class TrainNumRequest(
    val startTrainDate: String,
    val trainCode: String,
)
