/*
 * Contract of the shipped-order screen. The presenter hands the view the order detail, the courier
 * tracking or an error text, and the model declares no calls of its own.
 */
package com.fenvolia.train.mvp.contract

import com.fenvolia.train.app.entity.response.FedexDetailResponse
import com.fenvolia.train.app.entity.response.OrderDetailResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 已发货: the view AlreadyShipFragment shows and AlreadyShipPresenter drives */
interface AlreadyShipView : IView {
    fun showFedexDetail(fedexDetailResponse: FedexDetailResponse)

    fun showOrderDetail(orderDetail: OrderDetailResponse)

    fun showErrorMessage(message: String)
}

interface AlreadyShipModelApi : IModel
