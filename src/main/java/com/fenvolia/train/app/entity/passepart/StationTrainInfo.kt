/*
 * Immutable train details where delay info, route and gephi may be null and the other fields are
 * required strings.
 */
package com.fenvolia.train.app.entity.passepart

import java.util.ArrayList

data class StationTrainInfo(
    val accurateDelayInfo: ArrayList<AccurateDelayInfo>?,
    val route: Route?,
    val trainBureau: String,
    val trainDinner: String,
    val trainFullName: String,
    val trainClassName: String,
    val trainGephi: TrainGephi?,
)
