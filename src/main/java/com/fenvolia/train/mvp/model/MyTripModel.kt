/*
 * Serves trip data entirely through TripService: the paged ticket list, the full trip list, two
 * reminder calls that take the same RemindTripRequest, ticket cancelling and trip syncing. Every
 * method gets TripService from the repository manager and returns its Observable without mapping,
 * so the caller subscribes, reads the BaseResponse and handles errors. ticketList, cancelTicket
 * and syncTrip match MainPageModel's calls, so the two screens behave alike only while both
 * forward these calls identically.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.RemindTripRequest
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.AllTripListResponse
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.core.contract.MyTripContractModel
import com.fenvolia.train.mvp.model.TripService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class MyTripModel
@Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    MyTripContractModel {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun ticketList(ticketListRequest: TicketListRequest): Observable<BaseResponse<TicketListResponse>> {
        return mRepositoryManager.obtainRetrofitService(TripService::class.java)
            .ticketList(ticketListRequest)
    }

    override fun allTripList(): Observable<BaseResponse<ArrayList<AllTripListResponse>>> {
        return mRepositoryManager.obtainRetrofitService(TripService::class.java)
            .allTripList()
    }

    // remindTrip and sendReminder share one request type but go to two distinct service methods,
    // and the caller chooses which one to use.
    override fun remindTrip(remindTripRequest: RemindTripRequest): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(TripService::class.java)
            .remindTrip(remindTripRequest)
    }

    override fun sendReminder(remindTripRequest: RemindTripRequest): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(TripService::class.java)
            .sendReminder(remindTripRequest)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun cancelTicket(id: String): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(TripService::class.java).cancelTicket(id)
    }

    override fun syncTrip(tripId: String): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(TripService::class.java).syncTrip(tripId)
    }
}
