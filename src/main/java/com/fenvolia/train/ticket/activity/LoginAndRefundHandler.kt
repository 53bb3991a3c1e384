/*
 * Handles login and refund clicks: login opens the login route with the order's account, as
 * Login12306Handler does, and refund re-sends the stored return data.
 */
package com.fenvolia.train.ticket.activity

import androidx.core.os.bundleOf
import callbacks.ClickCallbacks
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonservice.login12306.bean.Login12306Bean

class LoginAndRefundHandler(private val activity: TicketOrderDetailActivity): ClickCallbacks() {

    override fun onLoginClick() {
        val bean = Login12306Bean(chinaRailwayAccount = activity.mViewModel.orderDetail().value?.chinaRailwayAccount)
        "/login12306/Login12306Activity".navigation(activity, bundleOf("LOGIN_12306_TO_BEAN" to bean))
    }

    override fun onRefundClick() {
        val bean  = activity.mViewModel.returnTicketData().value
        // A refund click does nothing while no return-ticket data has been loaded.
        if (bean != null) {
            activity.mViewModel.returnTicket(bean, true)
        }
    }
}
