/*
 * Route text with its flag, both required, unlike RouteInches' defaulted fields.
 */
package com.fenvolia.train.commonservice.screen

data class RouteInfo(val flag: Boolean, val route: String)
