/*
 * Fragment-scoped model whose one call sends a ChangeTicketRequest to TicketService and returns
 * the SeatResponse result as an unsubscribed Observable from the inherited repository manager; its
 * teardown only defers to BaseModel.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.ChangeTicketRequest
import com.fenvolia.train.app.entity.response.SeatResponse
import com.fenvolia.train.mvp.contract.ChangeInformationContract.Model as ChangeInformationContract
import com.fenvolia.train.mvp.model.TicketService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable

/**
 * @Description: 改签信息model
 */
@FragmentScope
class ChangeInformationModel(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), ChangeInformationContract {
    /**
     * Nothing in this class assigns it, so outside code must set it before use, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Forwards the request unchanged; the request is sent only when the caller subscribes, and
     * errors arrive through that subscription.
     */
    override fun changeTicket(changeTicketRequest: ChangeTicketRequest): Observable<BaseResponse<SeatResponse>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java)
            .changeTicket(changeTicketRequest)
    }
}
