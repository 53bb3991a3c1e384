/*
 * Shows or hides the coupon view, and asks the view model for coupons only when a shot number is
 * given.
 */
package com.fenvolia.train.ticket.activity

import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class CouponObserver(private val activity: TicketOrderDetailActivity):
    (Boolean, String?) -> Unit {
    override fun invoke(visible: Boolean, shotNum: String?) {
        activity.mDatabind.includeContent.includeCoupon.couponView.visibleOrGone(visible)
        if(shotNum != null) {
            activity.mViewModel.requestCoupon(shotNum)
        }
    }
}
