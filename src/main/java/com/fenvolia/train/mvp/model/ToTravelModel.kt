/*
 * Fragment-scoped model that fetches one page of ticket orders: getTicketOrderList forwards its
 * four arguments to TicketService and hands back the resulting Observable without mapping or
 * caching.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.TicketOrderListResponse
import com.fenvolia.train.contract.mvp.ToTravelModel as ToTravelContract
import com.fenvolia.train.mvp.model.TicketService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import java.util.ArrayList
import javax.inject.Inject

@FragmentScope
class ToTravelModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),ToTravelContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Arguments pass through in the same order and unchecked, so paging bounds and the meaning of
     * ticketType and useType are left to the service and server; nothing is sent until the
     * Observable is subscribed.
     */
    override fun getTicketOrderList(
        pageNum: Int,
        pageSize: Int,
        ticketType: Int,
        useType: Int
    ): Observable<BaseResponse<ArrayList<TicketOrderListResponse>>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java).getTicketOrderList(pageNum,pageSize,ticketType,useType)
    }
}
