/*
 * Holds one room entry of a hotel response, with every field optional and defaulting to null.
 */
package com.fenvolia.train.commonservice.hotel.response

import java.math.BigDecimal

/**
 * Unlike the other classes here, it is not Parcelable.
 */
data class RoomItem(
        /*整个入住时间的总价*/
        val amount: BigDecimal? = null,
        /*所有餐食是否项*/
        val mealItems: List<MealItem>? = null,
        /*住几晚*/
        val nightNum: Int? = null,
        /*房间数*/
        val roomNum: Int? = null,
        /*房间名*/
        val showName: String? = null)
