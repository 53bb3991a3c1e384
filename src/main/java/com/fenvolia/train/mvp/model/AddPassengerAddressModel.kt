/*
 * Fragment-scoped model for passenger add, update, delete and type lookup. Each method gets
 * TicketService from the repository manager and forwards its argument, with no local validation or
 * caching.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.PassengerRequest
import com.fenvolia.train.app.entity.response.PassengerTypeResponse
import com.fenvolia.train.mvp.model.TicketService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class AddPassengerAddressModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), com.fenvolia.train.contract.api.AddPassengerAddressModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    // The service instance is fetched on every call instead of being stored in a field. The
    // framework manages its lifetime.
    override fun addPassenger(passengerRequest: PassengerRequest): Observable<BaseResponse<String>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java)
            .addPassenger(passengerRequest)
    }

    // Takes no arguments and returns the list of passenger types wrapped in BaseResponse.
    override fun getPassengerTypes(): Observable<BaseResponse<List<PassengerTypeResponse>>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java).getPassengerTypes()
    }

    // The id string is passed unchanged; an empty or unknown id is left for the server to reject.
    override fun deletePassenger(id: String): Observable<BaseResponse<String>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java).deletePassenger(id)
    }

    // Same request type as addPassenger; TicketService decides which endpoint it goes to.
    override fun updatePassenger(passengerRequest: PassengerRequest): Observable<BaseResponse<String>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java).updatePassenger(passengerRequest)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
