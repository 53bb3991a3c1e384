/*
 * Integer codes for QueryCouponRequest.type: shop 0, ticket 1, hotel 2.
 */
package com.fenvolia.train.commonservice.coupon.bean

object ScopeType {
    const val COUPON_SHOP = 0
    const val COUPON_TICKET = 1
    const val COUPON_HOTEL = 2
}
