/*
 * Pairs a boolean flag with a route string; equality compares both.
 */
package com.fenvolia.train.app.entity.passepart

data class RouteInfo(val flag: Boolean, val route: String)
