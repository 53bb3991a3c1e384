/*
 * Queries train tickets by sending a TicketListRequest to TicketService and returning the typed
 * list response to the presenter. Dagger builds the model per fragment scope from the repository
 * manager, and Gson and Application are injected afterwards.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.contract.mvp.RobTrainNumberSelectContract
import com.fenvolia.train.mvp.model.TicketService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class RobTrainNumberSelectModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(
        repositoryManager), RobTrainNumberSelectContract.Model {
        @Inject
        lateinit var gson: Gson
        @Inject
        lateinit var application: Application

    // The request object is forwarded without changes or checks. No query runs until subscription,
    // and each further subscription queries again.
    override fun getTicketList(
        ticketListRequest: TicketListRequest
    ): Observable<BaseResponse<TicketListResponse>> =
        mRepositoryManager.obtainRetrofitService(TicketService::class.java)
            .getTicketList(ticketListRequest)

    // Adds nothing to BaseModel's teardown; keep the super call.
    override fun onDestroy() {
        super.onDestroy()
    }
}
