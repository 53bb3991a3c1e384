/*
 * Holds a list of RouteInches together with three descriptive text fields.
 */
package com.fenvolia.train.app.entity.passepart

import java.util.ArrayList

data class Route(
        val referInfo: String, val routes: ArrayList<RouteInches>, val underCompany: String, val vehicleTypeInfo: String
)
