/*
 * Model for phone-number verification. It sends one CheckPhoneRequest through the ticket service
 * and hands the resulting Observable back unsubscribed, and Dagger provides one instance per
 * fragment scope.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.CheckPhoneRequest
import com.fenvolia.train.app.entity.response.CheckPhoneResponse
import com.fenvolia.train.feature.contract.PhoneVerificationModel as PhoneVerificationModelContract
import com.fenvolia.train.mvp.model.TicketService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

/**
 * ================================================
 * 手机号验证Model
 */

@FragmentScope
class PhoneVerificationModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), PhoneVerificationModelContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // The reply is a list of CheckPhoneResponse, so an empty list is a possible outcome the caller
    // must handle. The request is not checked before it is sent.
    override fun checkPhone(checkPhoneRequest: CheckPhoneRequest): Observable<BaseResponse<List<CheckPhoneResponse>>> =
        mRepositoryManager.obtainRetrofitService(TicketService::class.java).checkPhone(checkPhoneRequest)

}
