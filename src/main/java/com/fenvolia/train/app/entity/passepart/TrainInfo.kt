/*
 * Holds one train's code, start and end stations, times, running time and date, all as non-null
 * strings.
 */
package com.fenvolia.train.app.entity.passepart

data class TrainInfo(
    val start_train_date: String,
    val start_time: String,
    val arrive_time: String,
    val start_station_name: String,
    val end_station_name: String,
    val running_time: String,
    val station_train_code: String
)
