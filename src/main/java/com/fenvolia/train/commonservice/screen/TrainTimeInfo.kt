/*
 * Holds one train's code, its RouteInfo entries and its start dates as integers, alongside several
 * descriptive strings.
 */
package com.fenvolia.train.commonservice.screen

data class TrainTimeInfo(
    val referInfo: String,
    val routeInfo: List<RouteInfo>,
    val startTrainDate: List<Int>,
    val trainBureau: String,
    val trainCode: String,
    val underCompany: String,
    val vehicleTypeInfo: String
)
