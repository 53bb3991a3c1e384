/*
 * Wraps TrainInfo records in a java.util.ArrayList, which stays mutable even though the field is
 * val.
 */
package com.fenvolia.train.commonservice.screen

import java.util.ArrayList

data class TrainStationItem(
    val data: ArrayList<TrainInfo>,
)
