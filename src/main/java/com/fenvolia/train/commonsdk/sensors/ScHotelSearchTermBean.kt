/*
 * Carries hotel search-term values, all as nullable strings defaulting to null.
 */
package com.fenvolia.train.commonsdk.sensors

/**
 * Unlike ScHotelMainSearchBean, cityId here is a String rather than a Long.
 */
data class ScHotelSearchTermBean(
    val classification:String? = null,
    val checkInTime:String? = null,
    val checkOutTime:String? = null,
    val cityId:String? = null,
    val cityName:String? = null,
    val keywords:String? = null,
    val sorting:String? = null,
    val distance:String? = null,
    val star:String? = null,
    val price:String? = null,
    val screening:String? = null
)
