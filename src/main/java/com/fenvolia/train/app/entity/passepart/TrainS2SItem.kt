/*
 * Holds one result entry: a TrainS2SInfo record and its button text.
 */
package com.fenvolia.train.app.entity.passepart

data class TrainS2SItem(
    val queryLeftNewDTO: TrainS2SInfo,
    val buttonTextInfo:String
)
