/*
 * The presenter hands the closed-trade view an order detail, a failure text or word that the trade
 * was deleted.
 */
package com.fenvolia.train.mvp.contract

import com.fenvolia.train.app.entity.response.OrderDetailResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 交易关闭: the view TradingClosedFragment shows and TradingClosedPresenter drives */
interface TradingClosedView : IView {
    fun returnOrderDetails(orderDetail: OrderDetailResponse)

    fun returnOrderDetailsFail(errMsg: String)

    fun deleteTradingSuccess()
}

/**
 * Declares no calls.
 */
interface TradingClosedModelApi : IModel
