/*
 * The model declares no requests. The view shows an aftersale detail and a refund state from a
 * Long seconds value. It also shows errors and failures, and closes the page.
 */
package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.response.AftersaleResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 退款详情: the view RefundDetailsFragment shows and RefundDetailsPresenter drives */
interface RefundDetailView2 : IView {
    fun onClosePage()

    fun loadDetail()

    fun showAftersaleDetail(aftersaleResponse: AftersaleResponse)

    fun showRefundState(second: Long)

    fun showErrorMessage(message: String)

    fun onFail(message: String)
}

interface RefundDetailsModel : IModel
