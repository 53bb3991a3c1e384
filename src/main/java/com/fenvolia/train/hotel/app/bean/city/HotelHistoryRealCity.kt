/*
 * Groups history HotelRegionAll entries under one index initial, empty by default.
 */
package com.fenvolia.train.hotel.app.bean.city

import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll

import java.util.ArrayList

class HotelHistoryRealCity(
    val historyCities: ArrayList<HotelRegionAll>,

    var regionPyFirstInitial: String = ""
) {
}
