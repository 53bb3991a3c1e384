/*
 * Holds a label, an icon drawable id that defaults to hotel_wifi, and a string.
 */
package com.fenvolia.train.hotel.app.bean

import com.fenvolia.train.hotel.R

data class HotelTestBean(
    var label: String? = null,
    var icon: Int? = R.drawable.hotel_wifi,
    var str: String? = ""
)
