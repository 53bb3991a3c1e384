/*
 * Sends logout and cancel-logout calls through the PhoneService Retrofit interface. Both return
 * Observables whose BaseResponse body is typed Any, so only the wrapper carries typed fields for
 * the presenter to inspect.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.CancelLogOutResponse
import com.fenvolia.train.mvp.contract.SettingContract.Model as SettingContract
import com.fenvolia.train.mvp.model.PhoneService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable
import javax.inject.Inject

/**
 * One instance per FragmentScope component. The lateinit fields are injected after construction
 * and must not be read before that.
 */
@FragmentScope
class SettingModel
@Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), SettingContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
    // No request data is passed; the call is made with no arguments.
    override fun logout(): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(PhoneService::class.java).logout()
    }

    // A CancelLogOutResponse is used here as the outgoing argument and is passed through exactly
    // as given.
    override fun cancelLogOut(logout:CancelLogOutResponse): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(PhoneService::class.java).cancelLogOut(logout)
    }

}
