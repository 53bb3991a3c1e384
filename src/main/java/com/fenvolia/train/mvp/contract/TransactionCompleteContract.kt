/*
 * Contract of the completed-trade screen. The presenter gives the view the order detail, the
 * logistics, an error text or a request to close, and the model declares no calls.
 */
package com.fenvolia.train.mvp.contract

import com.fenvolia.train.app.entity.response.FedexDetailResponse
import com.fenvolia.train.app.entity.response.OrderDetailResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 交易完成: the view TransactionCompleteFragment shows and TransactionCompletePresenter drives */
interface TransactionCompleteView : IView {
    fun showErrorMessage(msg: String)

    fun showOrderDetail(response: OrderDetailResponse)

    fun closeFragment()

    fun showLogistics(response: FedexDetailResponse)
}

interface TransactionCompleteModel : IModel
