/*
 * Declares the contract for an order detail screen: WaitPaymentView takes order details, countdown
 * values, logistics details, reload and close requests and error text, while WaitPaymentContract
 * adds nothing to IModel.
 */
package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.response.FedexDetailResponse
import com.fenvolia.train.app.entity.response.OrderDetailResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 订单详情: the view WaitPaymentFragment shows and WaitPaymentPresenter drives */
interface WaitPaymentView : IView {
    fun closePage()

    fun showOrderDetail(orderDetailResponse: OrderDetailResponse)

    fun updateCountdown(countdown: Long)

    fun reloadOrderDetail()

    fun showLogisticsInfo(fedexDetailResponse: FedexDetailResponse)

    fun onFail(error: String)
}

interface WaitPaymentContract : IModel
