package com.fenvolia.train.app.entity.response

import java.math.BigDecimal

/**
 * 优惠券类
 * @property instruction String?
 * @property amount String?
 * @property endTime String?
 * @property startTime String?
 * @property marketingTitle String?
 * @property pattern Int?
 * @property useThreshold Int?
 * @property id Long?
 * @property couponId Long?
 * @property state Long?
 * @property scopeType Int?
 * @property isflag Boolean
 * @constructor
 */
data class CouponDetailsResponse(
    var amount: String? = null,
    var couponId: Long? = null,
    var endTime: String? = null,
    var id: Long? = null,
    var instruction: String? = null,
    var marketingTitle: String? = null,
    var patternExplanation: String? = null,
    var additionalExplanation: String? = null,
    var pattern: Int? = null,
    var startTime: String? = null,
    var state: Long? = null,
    var useThreshold: Int? = null,
    var scopeType: Int? = null,
    var maxDeduction: BigDecimal? = BigDecimal.ZERO,
    var isflag: Boolean = false
)
