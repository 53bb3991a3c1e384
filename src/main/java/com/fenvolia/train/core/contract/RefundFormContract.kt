package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.TicketRefundListResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable
import java.util.ArrayList

/** Model side of the refunds tab of my tickets: one page of the refund applications. */
interface RefundFormContract : IModel {
    fun getRefundList(pageNum: String, pageSize: String): Observable<BaseResponse<ArrayList<TicketRefundListResponse>>>
}

/** View side of the refunds tab: the applications grouped by day, or why none came. */
interface RefundFormView : IView {
    fun showRefundList(result: Map<String, List<TicketRefundListResponse>>)

    fun showError(error: String)
}
