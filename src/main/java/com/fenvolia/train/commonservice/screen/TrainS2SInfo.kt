/*
 * Holds one train's details as immutable, non-null values, with every field, including times and
 * station names, kept as a String.
 */
package com.fenvolia.train.commonservice.screen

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
