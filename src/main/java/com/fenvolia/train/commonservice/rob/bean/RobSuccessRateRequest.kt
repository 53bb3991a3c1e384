/*
 * Mutable holder for a success-rate query's dates, stations, passenger count, seats and train
 * items.
 */
package com.fenvolia.train.commonservice.rob.bean

import java.util.ArrayList

/**
 * Every field is nullable and defaults to null, so a no-argument constructor call works.
 */
data class RobSuccessRateRequest(
	var dates: ArrayList<String>? = null,
	var fromStation: String? = null,
	var numOfPassenger: String? = null,
	var seats: ArrayList<Int>? = null,
	var toStation: String? = null,
	var trainInfos: ArrayList<RateTrainItem>? = null
)
