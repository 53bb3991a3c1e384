/*
 * Requests coupons for the given original price and publishes the response data to the view model;
 * a null amount is passed on unchanged.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonservice.coupon.bean.CouponRequest
import com.fenvolia.train.commonservice.repository.TicketRepository
import java.math.BigDecimal

internal suspend fun queryCoupon(
    model: TicketInformationViewModel,
    amount: BigDecimal?,
) {
    model.couponResponse.value =
        TicketRepository
            .queryCoupons(CouponRequest(originalPrice = amount))
            .await()
            .data
}
