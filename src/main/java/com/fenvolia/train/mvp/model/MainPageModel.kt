/*
 * Gathers the main page's calls across three Retrofit services. CommentApiService gives the
 * availability flag; TripService handles the ticket list, cancelling and syncing; AdApi handles
 * adverts, the status update and the layout configuration. Each method gets its service from the
 * repository manager and returns that service's Observable with no mapping, so results typed as
 * Any carry no typed payload. Nothing is cached or combined here, so the presenter decides the
 * order of the calls and merges their results.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.AdResponse
import com.fenvolia.train.app.entity.response.LayoutConfigResponse
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.mvp.contract.MainPageContractModel
import com.fenvolia.train.mvp.model.AdApi
import com.fenvolia.train.mvp.model.CommentApiService
import com.fenvolia.train.mvp.model.TripService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class MainPageModel
@Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    MainPageContractModel {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun isAvailable(): Observable<BaseResponse<Boolean>> {
        return mRepositoryManager.obtainRetrofitService(CommentApiService::class.java)
            .isAvailable()
    }

    override fun ticketList(ticketListRequest: TicketListRequest): Observable<BaseResponse<TicketListResponse>> {
        return mRepositoryManager.obtainRetrofitService(TripService::class.java)
            .ticketList(ticketListRequest)
    }

    override fun adList(place: String): Observable<BaseResponse<ArrayList<AdResponse>>> {
        return mRepositoryManager.obtainRetrofitService(AdApi::class.java).adList(place)
    }

    // The status is sent as a plain Int, and its allowed values are not checked here.
    override fun updateStatus(status: Int): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(AdApi::class.java).updateStatus(status)
    }

    override fun layoutConfig(): Observable<BaseResponse<ArrayList<LayoutConfigResponse>>> {
        return mRepositoryManager.obtainRetrofitService(AdApi::class.java).layoutConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Sends the same TripService call as MyTripModel.cancelTicket, so both screens cancel a ticket
    // the same way.
    override fun cancelTicket(id: String): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(TripService::class.java).cancelTicket(id)
    }

    override fun syncTrip(tripId: String): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(TripService::class.java).syncTrip(tripId)
    }
}
