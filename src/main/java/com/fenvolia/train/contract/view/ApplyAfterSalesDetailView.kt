/*
 * A view for the after-sale detail page with no paired model: it shows a record, a countdown and
 * messages, and it refreshes and closes itself.
 */
package com.fenvolia.train.contract.view

import com.fenvolia.train.app.entity.response.AftersaleResponse
import com.jess.arms.mvp.IView

/** 售后详情: the view ApplyAfterSalesDetailFragment shows and ApplyAfterSalesDetailPresenter drives */
interface ApplyAfterSalesDetailView : IView {
    fun displayMessage(message: String)

    fun refreshData()

    fun finishPage()

    fun showAftersaleDetail(aftersaleResponse: AftersaleResponse)

    fun showCountdown(time: Long)
}
