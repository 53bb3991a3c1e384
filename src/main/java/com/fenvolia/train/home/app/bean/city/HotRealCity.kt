/*
 * Data class pairing hot cities with a regionPyFirstInitial label, empty by default; equality
 * compares both fields.
 */
package com.fenvolia.train.home.app.bean.city

import com.fenvolia.train.commonres.bean.RealCityEntity
import java.util.ArrayList

data class HotRealCity(
    val hotCities: ArrayList<RealCityEntity>,
    var regionPyFirstInitial: String = ""
)
