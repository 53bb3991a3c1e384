/*
 * Carries hotel search inputs; every field is nullable and defaults to null.
 */
package com.fenvolia.train.commonsdk.sensors

data class ScHotelMainSearchBean(
    val checkInTime:String? = null,
    val checkOutTime:String? = null,
    val cityId:Long? = null,
    val cityName:String? = null,
    val keywords:String? = null,
)
