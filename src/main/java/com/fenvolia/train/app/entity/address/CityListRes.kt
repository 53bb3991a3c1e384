/*
 * Describes one city entry with its code, level and parent code.
 */
package com.fenvolia.train.app.entity.address

data class CityListRes(
    val city: String,
    val code: Long,
    val level: Int,
    val parentCode: Long
)
