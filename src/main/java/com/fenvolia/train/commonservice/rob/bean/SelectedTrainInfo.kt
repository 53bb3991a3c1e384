/*
 * Groups the identifying details of one chosen train; every field may be null.
 */
package com.fenvolia.train.commonservice.rob.bean

data class SelectedTrainInfo(
    val trainNo: String?=null,
    val fromTime: String?=null,
    val fromStation: String?=null,
    val toStation: String?=null,
)
