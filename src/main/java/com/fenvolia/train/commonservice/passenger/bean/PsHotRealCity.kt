/*
 * Groups hot city entities under a regionPyFirstInitial, which defaults to an empty string.
 */
package com.fenvolia.train.commonservice.passenger.bean

import com.fenvolia.train.commonres.bean.RealCityEntity
import java.util.ArrayList

data class PsHotRealCity(
        val hotCities: ArrayList<RealCityEntity>,
        var regionPyFirstInitial : String = "",
)
