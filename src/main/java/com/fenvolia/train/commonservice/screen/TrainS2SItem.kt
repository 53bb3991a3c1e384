/*
 * Pairs a TrainS2SInfo record with its button text in one immutable value.
 */
package com.fenvolia.train.commonservice.screen

data class TrainS2SItem(
    val queryLeftNewDTO: TrainS2SInfo,
    val buttonTextInfo: String,
)
