/*
 * Provides the passenger choices for a selection screen with one call to the passenger API
 * service. This is the same getPassengers call Passenger12306ListModel makes, and the result is
 * returned as an unsubscribed Observable.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.contract.mvp.PassengersSelecterModel as PassengersSelecterModelContract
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
 * 乘车人选择Model
 */

@FragmentScope
class PassengersSelecterModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), PassengersSelecterModelContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // Obtains the service proxy per call and returns its Observable unchanged, so an empty
    // ArrayList or a failed request reaches the presenter as the service produced it.
    override fun getPassengers(): Observable<BaseResponse<ArrayList<TrainPassengerResponse>>> = mRepositoryManager.obtainRetrofitService(PassengerApiService::class.java).getPassengers()
}
