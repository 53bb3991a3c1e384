/*
 * Wraps a mutable ArrayList of TrainInfo; the val fixes only the reference.
 */
package com.fenvolia.train.app.entity.passepart

import java.util.ArrayList

data class TrainStationItem(
    val data: ArrayList<TrainInfo>
)
