/*
 * Groups located HotelRegionAll entries under an index initial that defaults to the 定位 label.
 */
package com.fenvolia.train.hotel.app.bean.city

import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll

import java.util.ArrayList

data class LocationHotelRealCity(
    val locationCities: ArrayList<HotelRegionAll>,

    var regionPyFirstInitial: String = "定位"
)
