/*
 * Groups one train's delay entries, route, bureau, dinner, day limit, names and trainGephi; the
 * list defaults to empty and every other field to null.
 */
package com.fenvolia.train.commonservice.screen

data class StationTrainInfo(
    val accurateDelayInfo: ArrayList<AccurateDelayInfo> = arrayListOf(),
    val route: Route? = null,
    val trainBureau: String? = null,
    val trainDinner: String? = null,
    val limitDayCount: Int? = null,
    val trainFullName: String? = null,
    val trainClassName: String? = null,
    val trainGephi: TrainGephi? = null
)
