/*
 * Holds a city name, an integer status and an optional BDLocation.
 */
package com.fenvolia.train.hotel.app.bean.city

import com.baidu.location.BDLocation

data class CityStatus(

    var cityName: String? = null,

    var cityStatus: Int = 0,

    var bDLocation: BDLocation? = null
)
