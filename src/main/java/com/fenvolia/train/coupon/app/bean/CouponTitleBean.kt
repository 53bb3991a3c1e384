/*
 * Pairs a nullable title with a nullable num, both strings.
 */
package com.fenvolia.train.coupon.app.bean

data class CouponTitleBean(
    var title: String? = null,
    var num:String ?=null
)
