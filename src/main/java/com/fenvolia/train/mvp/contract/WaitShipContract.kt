package com.fenvolia.train.mvp.contract

import com.fenvolia.train.app.entity.response.OrderDetailResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 待发货: the view WaitShipFragment shows and WaitShipPresenter drives */
interface WaitShipView : IView {
    fun showOrderDetail(orderDetail: OrderDetailResponse)

    fun showError(it: String)
}

interface WaitShipModel : IModel
