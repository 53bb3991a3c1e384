/*
 * Request for a big-screen lookup, with station, date and type all required.
 */
package com.fenvolia.train.commonservice.screen

data class BigScreenReq(val stationName: String, val stationDate: String, val type: String)
