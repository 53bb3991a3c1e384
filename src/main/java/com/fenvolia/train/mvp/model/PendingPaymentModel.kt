/*
 * Fetches pages of ticket orders for the pending-payment screen through the ticket service's
 * general order-list call. The pending filter is not fixed here and arrives through type and
 * status.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.TicketOrderListResponse
import com.fenvolia.train.feature.contract.PendingPaymentModel as PendingPaymentModelContract
import com.fenvolia.train.mvp.model.TicketService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import java.util.ArrayList

import javax.inject.Inject

/**
 * ================================================
 * 待付款Model
 */

@FragmentScope
class PendingPaymentModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), PendingPaymentModelContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // All four arguments go straight to getTicketOrderList in the same order, with no defaults.
    // For example, pageNo 1 and pageSize 10 with the caller's own type and status request exactly
    // that page.
    override fun getPendingOrders(pageNo: Int, pageSize: Int, type: Int, status: Int): Observable<BaseResponse<ArrayList<TicketOrderListResponse>>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java).getTicketOrderList(pageNo,pageSize,type,status)
    }
}
