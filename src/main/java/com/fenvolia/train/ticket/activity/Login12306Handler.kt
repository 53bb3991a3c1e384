/*
 * Handles the login click by opening the login route, passing the order's account inside a bean.
 */
package com.fenvolia.train.ticket.activity

import androidx.core.os.bundleOf
import callbacks.ClickCallbacks
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonservice.login12306.bean.Login12306Bean

class Login12306Handler(private val activity: TicketOrderDetailActivity): ClickCallbacks() {

    override fun onLoginClick() {
        // If the order detail has no value yet, the bean gets a null account.
        val bean = Login12306Bean(chinaRailwayAccount = activity.mViewModel.orderDetail().value?.chinaRailwayAccount)
        "/login12306/Login12306Activity".navigation(activity, bundleOf("LOGIN_12306_TO_BEAN" to bean))
    }
}
