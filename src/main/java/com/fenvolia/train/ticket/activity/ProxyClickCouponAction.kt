/*
 * Opens the coupon check screen with a QueryCouponRequest. The price is the order amount, or zero
 * when no order detail is loaded. The use case is fixed at 1. couponId is the selected coupon's
 * id, or null when no coupon is selected.
 */
package com.fenvolia.train.ticket.activity

import android.widget.TextView
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonservice.coupon.bean.QueryCouponRequest
import androidx.core.os.bundleOf
import java.math.BigDecimal

class ProxyClickCouponAction(private val activity: TicketOrderDetailActivity) : ((TextView) -> Unit) {
    override fun invoke(it: TextView) {
        "/coupon/CouponCheckActivity".navigation(
            activity,
            bundleOf(
                "coupon_bean" to QueryCouponRequest(
                    price = activity.mViewModel.orderDetail().value?.amount ?: BigDecimal.ZERO,
                    useCase = 1,
                    couponId = activity.mViewModel.selectedCouponLiveData.value?.id
                )
            )
        )
    }
}
