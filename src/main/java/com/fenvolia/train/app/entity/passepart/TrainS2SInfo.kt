/*
 * Holds one train record as a data class of read-only, non-null String properties, with value
 * equality and copy generated.
 */
package com.fenvolia.train.app.entity.passepart

data class TrainS2SInfo(
    val swz_num: String,
    val zy_num: String,
    val ze_num: String,
    val lishi: String,
    val day_difference: String,
    val arrive_time: String,
    val start_time: String,
    val start_station_name: String,
    val station_train_code: String,
    val end_station_name: String
)
