/*
 * Holds one hotel search destination entry; every property has a default, so an instance can be
 * built with no arguments.
 */
package com.fenvolia.train.commonservice.hotel.response

data class HotelSearchDestinationResponse(
    val address: String? = null,
    val baseAttr: BaseAttr? = null,
    val parentId: String? = null,
    val parentNameCn: String? = null,
    val regionId: String? = null,
    val regionNameCn: String? = null,
    val regionType: Int = 0,
    val regionTypeIcon: String? = null,
    val regionTypeName: String? = null,
    val sugOrigin: String? = null
)
