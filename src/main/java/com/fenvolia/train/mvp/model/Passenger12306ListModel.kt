/*
 * Supplies the passenger list for one screen by forwarding a single call to the passenger API
 * service. Dagger builds the model per fragment scope, and the returned Observable goes back to
 * the caller unsubscribed.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.contract.mvp.Passenger12306ListModel as Passenger12306ListModelContract
import com.fenvolia.train.mvp.model.PassengerApiService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import java.util.ArrayList

import javax.inject.Inject

/**
 * ================================================
 * 12306乘车人信息Model
 */

@FragmentScope
class Passenger12306ListModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), Passenger12306ListModelContract {
    // Dagger sets this field after construction, so touching it before injection throws.
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // Fetches the service proxy from the repository manager on each call and returns its
    // Observable as is. No scheduler or error handling is added, so the presenter chooses threads
    // and disposes the subscription.
    override fun getPassenger12306List(): Observable<BaseResponse<ArrayList<TrainPassengerResponse>>> =
        mRepositoryManager.obtainRetrofitService(PassengerApiService::class.java).getPassengers()

}
