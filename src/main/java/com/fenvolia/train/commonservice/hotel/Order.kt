/*
 * One sort rule: a column name and whether ascending.
 */
package com.fenvolia.train.commonservice.hotel

data class Order(
    val asc: Boolean = false,
    val column: String? = null
)
