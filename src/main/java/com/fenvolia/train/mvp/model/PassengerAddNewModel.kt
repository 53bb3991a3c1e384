/*
 * Backs the add or edit passenger screen with four passthrough calls to the passenger API service:
 * load passenger types, add, update and delete. Each call builds its Observable from the proxy the
 * repository manager returns and leaves scheduling, subscription and error mapping to the caller.
 * The calls share no state and none depends on another.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.PsAddRequest
import com.fenvolia.train.app.entity.request.PsDeleteRequest
import com.fenvolia.train.app.entity.request.PsUpdateRequest
import com.fenvolia.train.app.entity.response.PassengerTypeResponse
import com.fenvolia.train.app.entity.response.PsDeleteResponse
import com.fenvolia.train.contract.mvp.PassengerAddNewModel as PassengerAddNewModelContract
import com.fenvolia.train.mvp.model.PassengerApiService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

/**
 * ================================================
 * 新增乘车人Model
 */

@FragmentScope
class PassengerAddNewModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), PassengerAddNewModelContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    // Deletion is the only write here whose reply carries a typed body (PsDeleteResponse). Update
    // and add return BaseResponse<Any>, so their success can only be read from the wrapper.
    override fun deletePassenger(request: PsDeleteRequest): Observable<BaseResponse<PsDeleteResponse>> = mRepositoryManager.obtainRetrofitService(PassengerApiService::class.java).deletePassenger(request)

    override fun updatePassenger(request: PsUpdateRequest): Observable<BaseResponse<Any>> = mRepositoryManager.obtainRetrofitService(PassengerApiService::class.java).updatePassenger(request)
    override fun getPassengerTypes(): Observable<BaseResponse<List<PassengerTypeResponse>>> =
        mRepositoryManager.obtainRetrofitService(PassengerApiService::class.java).getPassengerTypes()
    override fun onDestroy() {
        super.onDestroy()
    }

    // The request body is passed through unchanged, so any checks on PsAddRequest must happen
    // before this call.
    override fun addPassenger(request: PsAddRequest): Observable<BaseResponse<Any>> = mRepositoryManager.obtainRetrofitService(PassengerApiService::class.java).addPassenger(request)
}
