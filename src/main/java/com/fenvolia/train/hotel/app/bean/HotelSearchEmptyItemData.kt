/*
 * A data holder that pairs an optional tag with an optional type code.
 */
package com.fenvolia.train.hotel.app.bean

data class HotelSearchEmptyItemData(var tag: String? = null,
                                    var type: Int? = null)
