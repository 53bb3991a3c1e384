/*
 * Price line for one passenger title, with a count of zero and an empty tag by default.
 */
package com.fenvolia.train.app.entity

data class PassengerPrice(
    var price: String? = null,
    var num: Int = 0,
    var title: String,
    var tag: String = "",
    var couponText: String? = null,
    var couponAmount: String? = null,
)
