/*
 * Fragment-scoped model that sends an Sms12306Bean to Login12306Service.verifySms and returns the
 * response as an Observable; it implements the contract imported under the alias
 * UpdatePassword12306VerifyContract.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.about12306.Sms12306Bean
import com.fenvolia.train.base.contract.UpdatePassword12306Model as UpdatePassword12306VerifyContract
import com.fenvolia.train.mvp.model.Login12306Service
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class UpdatePassword12306VerifyModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), UpdatePassword12306VerifyContract {

    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application


    /**
     * The payload is BaseResponse<Any>, so callers can rely only on its envelope, not on a typed
     * body.
     */
    override fun verifySms(sms12306Bean: Sms12306Bean): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(Login12306Service::class.java).verifySms(sms12306Bean)
    }

}
