/*
 * Fragment-scoped model wrapping three PhoneService calls, each forwarding its request object
 * unchanged and returning BaseResponse<Any>. verifyNewPhone and submitNewPhone share the
 * VerifyNewPhoneReq type, while updatePhone takes an UpdatePhoneReq; the order in which the
 * presenter calls them is not enforced here.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.UpdatePhoneReq
import com.fenvolia.train.app.entity.request.VerifyNewPhoneReq
import com.fenvolia.train.base.contract.UpdatePhoneNumContract
import com.fenvolia.train.mvp.model.PhoneService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class UpdatePhoneNumModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), UpdatePhoneNumContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun verifyNewPhone(userInfo: VerifyNewPhoneReq): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(PhoneService::class.java).verifyNewPhone(userInfo)
    }

    /**
     * Takes the same request type as verifyNewPhone; nothing here checks that verification
     * succeeded before submitting.
     */
    override fun submitNewPhone(userInfo: VerifyNewPhoneReq): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(PhoneService::class.java).submitNewPhone(userInfo)
    }

    /**
     * Untyped body, like the other two calls; only the response envelope carries meaning for
     * callers.
     */
    override fun updatePhone(userInfo: UpdatePhoneReq): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(PhoneService::class.java).updatePhone(userInfo)
    }

}
