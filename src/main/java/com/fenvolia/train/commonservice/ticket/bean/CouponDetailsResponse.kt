package com.fenvolia.train.commonservice.ticket.bean

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

/**
 * 优惠券类
 * @property instruction String?
 * @property amount String?
 * @property endTime String?
 * @property startTime String?
 * @property marketingTitle String?
 * @property pattern Int?
 * @property useThreshold Int?
 * @property id String?
 * @property couponId Long?
 * @property state Long?
 * @property scopeType Int?
 * @property isflag Boolean
 * @property expiryTime String? validity period as shown on the coupon
 * @property applyMember Int? 1 for a coupon meant for new customers
 * @property cantUseReason String? why an unusable coupon can't be used
 * @property maxDiscountFlag Boolean the coupon that saves the most
 * @constructor
 */
@Parcelize
data class CouponDetailsResponse(
    var amount: String? = null,
    var couponId: Long? = null,
    var endTime: String? = null,
    var id: String? = null,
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
    var isflag: Boolean = false,
    var expiryTime: String? = null,
    var applyMember: Int? = null,
    var cantUseReason: String? = null,
    var maxDiscountFlag: Boolean = false
) : Parcelable
