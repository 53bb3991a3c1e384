/*
 * One route entry: optional detail text plus a flag defaulting to false.
 */
package com.fenvolia.train.commonservice.screen

data class RouteInches(
    val flag: Boolean = false,
    val routeDetail: String? = null
)
