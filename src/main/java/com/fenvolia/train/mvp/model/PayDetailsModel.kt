/*
 * Two ticket-service calls serve the payment details screen: one submits payment for an order and
 * one reads payment status. The model keeps nothing between them, so any ordering, such as
 * checking status after paying, is enforced only by the caller.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.TicketPayRequest
import com.fenvolia.train.app.entity.response.TicketPayResponse
import com.fenvolia.train.feature.contract.PayDetailsModel as PayDetailsModelContract
import com.fenvolia.train.mvp.model.TicketService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

/**
 * ================================================
 * 支付详情Model
 */

@FragmentScope
class PayDetailsModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), PayDetailsModelContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // id (a Long) and orderId (a String) are separate identifiers forwarded as given together with
    // the request body, so swapping them is not caught here.
    override fun payTicket(id: Long, orderId: String, ticketPayRequest: TicketPayRequest): Observable<BaseResponse<TicketPayResponse>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java).payTicket(id,orderId,ticketPayRequest)
    }

    override fun queryPayStatus(type: Int, id: Long): Observable<BaseResponse<Int>> {
        // The status comes back as a bare Int whose meaning the server defines. It is not
        // interpreted in this model.
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java).queryPayStatus(type,id,)
    }
}
