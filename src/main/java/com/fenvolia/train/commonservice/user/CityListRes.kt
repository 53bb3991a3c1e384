/*
 * Every field has a default: city is null, numeric fields zero.
 */
package com.fenvolia.train.commonservice.user

data class CityListRes(
    val city : String? = null,
    val code : Long = 0,
    val level : Int = 0,
    val parentCode : Long =0,
)
