/*
 * Pairs a start date with a train code, both required non-null strings.
 */
package com.fenvolia.train.commonservice.screen

data class TrainNumRequest(
        val startTrainDate: String,
        val trainCode: String
)
