/*
 * The model loads one refund application by its id string. The view shows that single
 * TicketRefundListResponse.
 */
package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.TicketRefundListResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface RefundDetailView : IView {
    fun showRefundDetail(item: TicketRefundListResponse)
}

interface RefundDetailModel : IModel {
    fun getRefundDetail(refundApplyId: String): Observable<BaseResponse<TicketRefundListResponse>>
}
