/*
 * Loads the detail of one refund application through the ticket service, keyed by its refund apply
 * id, and returns it as an unsubscribed Observable. It differs from RefundDetailsModel, which
 * makes no calls.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.TicketRefundListResponse
import com.fenvolia.train.core.contract.RefundDetailModel as RefundDetailModelContract
import com.fenvolia.train.mvp.model.TicketService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

/**
 * ================================================
 * 退款详情Model
 */

@FragmentScope
class RefundDetailModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), RefundDetailModelContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // The id is a String passed through untouched. The reply type is TicketRefundListResponse even
    // though a single detail is requested.
    override fun getRefundDetail(refundApplyId: String): Observable<BaseResponse<TicketRefundListResponse>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java).getRefundDetail(refundApplyId)
    }
}
