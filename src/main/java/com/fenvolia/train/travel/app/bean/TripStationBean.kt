/*
 * Holds a nullable start and end city.
 */
package com.fenvolia.train.travel.app.bean

/**
 * Both start as the placeholder label 请选择 until set.
 */
data class TripStationBean(var startCity: String? = "请选择", var endCity: String? = "请选择") {
}
