/*
 * Route description with reference, operator and vehicle text, plus RouteInches entries that start
 * empty.
 */
package com.fenvolia.train.commonservice.screen

data class Route(
    val referInfo: String? = null,
    val routes: ArrayList<RouteInches> = arrayListOf(),
    val underCompany: String? = null,
    val vehicleTypeInfo: String? = null
)
