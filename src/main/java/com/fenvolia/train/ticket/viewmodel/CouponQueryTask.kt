/*
 * Queries coupons for the given amount through the repository and publishes the response data to
 * the view model's coupon LiveData.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonservice.coupon.bean.CouponRequest
import com.fenvolia.train.commonservice.repository.TicketRepository

import java.math.BigDecimal

/**
 * 查询优惠券任务
 */
internal class CouponQueryTask(
    private val viewModel: TicketOrderDetailViewModel,
    private val amount: BigDecimal,
) {

    /**
     * Suspends until the repository call completes before assigning.
     */
    suspend fun run() {
        // 按金额请求接口查询优惠券
        viewModel.couponLiveData().value = TicketRepository.queryCoupons(
            CouponRequest(
                amount = amount
            )
        ).await().data
    }
}
