/*
 * Tag values choosing a two-station or single-station train list.
 */
package com.fenvolia.train.time.activity

object TrainListTypes {
    const val TYPE_TRAIN = 0
    const val TYPE_STATION = 1
}
