/*
 * Data class pairing a list of hot cities with an initial-letter string, empty by default.
 */
package com.fenvolia.train.home.app.bean.city.view

import com.fenvolia.train.commonres.bean.NewCity

data class HotBottomCity constructor(val hotCities: ArrayList<NewCity>, var regionPyFirstInitial:String = "")
