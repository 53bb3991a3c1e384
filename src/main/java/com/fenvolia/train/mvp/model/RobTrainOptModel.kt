/*
 * Fetches a ticket list from TicketService for a given request and returns the response stream.
 * Dagger builds the model per fragment scope, with Gson and Application field-injected after
 * construction.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.contract.mvp.RobTrainOptContract
import com.fenvolia.train.mvp.model.TicketService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class RobTrainOptModel @Inject
constructor(repositoryManager: IRepositoryManager): BaseModel(
        repositoryManager), RobTrainOptContract.Model {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    // Forwards the request unchanged. The returned Observable sends nothing until subscribed, and
    // each subscription issues a separate query.
    override fun getTicketList(
        ticketListRequest: TicketListRequest
    ): Observable<BaseResponse<TicketListResponse>> = mRepositoryManager.obtainRetrofitService(
        TicketService::class.java
    ).getTicketList(ticketListRequest)

    // Only delegates to BaseModel's teardown.
    override fun onDestroy() {
        super.onDestroy()
    }

}
