/*
 * A data holder that pairs an optional label with an optional status code.
 */
package com.fenvolia.train.hotel.app.bean

data class HotelSearchMenuBean(var label: String? = null,
                               var status: Int? = null) {

}
