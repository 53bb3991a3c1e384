/*
 * Read-only record for one train code: text attributes, a RouteInfo list and integer start dates.
 */
package com.fenvolia.train.app.entity.passepart

data class TrainTimeInfo(
    val referInfo: String,
    val routeInfo: List<RouteInfo>,
    val startTrainDate: List<Int>,
    val trainBureau: String,
    val trainCode: String,
    val underCompany: String,
    val vehicleTypeInfo: String
)
