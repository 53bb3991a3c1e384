package com.fenvolia.train.app.entity.response

/**
 * The type Coupon response.
 *
 * @property UNUSED Int
 * @property USED Int
 * @property INVALID Int
 * @constructor
 */
data class CouponResponse(
    var INVALID: Int,
    var UNUSED: Int,
    var USED: Int
)
