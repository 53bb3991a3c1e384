/*
 * Loads one page of passengers through the ticket service rather than the passenger API. The
 * paging values arrive as strings and are forwarded untouched, and the Observable goes back to the
 * caller unsubscribed.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.contract.mvp.PassengerListModel as PassengerListModelContract
import com.fenvolia.train.mvp.model.TicketService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

/**
 * ================================================
 * 乘车人列表Model
 */

@FragmentScope
class PassengerListModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), PassengerListModelContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // No conversion or range check happens here, so values such as "1" and "20" reach the service
    // exactly as given. The trailing comma in the call is only Kotlin syntax.
    override fun getPassengerList(pageNo: String, pageSize: String): Observable<BaseResponse<List<TrainPassengerResponse>>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java).getPassengerList(pageNo,pageSize,)
    }
}
