/*
 * Meal entry with date, count, price and display name; unlike the other classes here, it is not
 * Parcelable.
 */
package com.fenvolia.train.commonservice.hotel.response

import java.math.BigDecimal

data class MealItem(
    val date: String? = null,
    val num: Int? = null,
    val price: BigDecimal? = null,
    val showName: String? = null
)
