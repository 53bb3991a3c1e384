/*
 * Pairs a boolean flag with one route detail string.
 */
package com.fenvolia.train.app.entity.passepart

data class RouteInches(val flag: Boolean, val routeDetail: String)
