package com.fenvolia.train.web.app.bean

/**
 * The coupon choice handed back to the page (callAppGetCoupon): code "100000" when the coupon
 * takes money off, "100001" when not, with the coupon itself.
 */
data class WebCoupon(
    val code: String? = null,
    val data: CouponCanUse? = null
)
