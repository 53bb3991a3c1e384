/*
 * Train record whose seven string fields are all required and non-null, with no defaults.
 */
package com.fenvolia.train.commonservice.screen

data class TrainInfo(
    val start_train_date: String,

    val start_time: String,

    val arrive_time: String,

    val start_station_name: String,

    val end_station_name: String,

    val running_time: String,

    val station_train_code: String
)
