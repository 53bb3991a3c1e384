/*
 * Fragment-scoped model that implements TicketOrderListModel by loading ticket orders one page at
 * a time through TicketService. type and status both narrow the list.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.TicketOrderListResponse
import com.fenvolia.train.contract.mvp.TicketOrderListModel
import com.fenvolia.train.mvp.model.TicketService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class AllTicketModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), TicketOrderListModel {

    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    // Parameters go to TicketService.getAllTickets in the same order, type, status, page,
    // pageSize. Swapping two Int arguments would still compile but ask for a different list.
    override fun getAllTickets(
        type: Int,
        status: Int,
        page: Int,
        pageSize: Int,
    ): Observable<BaseResponse<ArrayList<TicketOrderListResponse>>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java)
            .getAllTickets(
                type,
                status,
                page,
                pageSize
            )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
