package com.fenvolia.train.coupon.adapter

/**
 * Values passed as CouponUsedAdapter's state to pick the stamp image.
 */
object CouponStatusType {
    const val USED = 0
    const val EXPIRED = 1
}
