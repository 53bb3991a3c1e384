/*
 * Looks up a user's info from a phone-based request and sends edited user info back, forwarding
 * each call to the PhoneService Retrofit interface taken from the repository manager. The
 * presenter subscribes to the returned Observables, and no request goes out until it does.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.QueryInfoByPhoneReq
import com.fenvolia.train.app.entity.response.UserInfo
import com.fenvolia.train.contract.mvp.SelfInfoContract.Model as SelfInfoContract
import com.fenvolia.train.mvp.model.PhoneService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable
import javax.inject.Inject

/**
 * Dagger keeps one instance per FragmentScope component. The gson and application fields are
 * filled by field injection after the constructor runs, so reading them earlier throws
 * UninitializedPropertyAccessException.
 */
@FragmentScope
class SelfInfoModel
@Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), SelfInfoContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // The request object goes to the service unchanged, and the reply wraps a UserInfo inside
    // BaseResponse.
    override fun queryUserInfoByPhone(userInfo: QueryInfoByPhoneReq):Observable<BaseResponse<UserInfo>>{
      return  mRepositoryManager.obtainRetrofitService(PhoneService::class.java).queryUserInfoByPhone(userInfo)
    }

    // Sends the whole UserInfo as the update. The reply body is typed Any, so only the
    // BaseResponse wrapper is typed.
    override fun updateUserInfo(userInfo: UserInfo):Observable<BaseResponse<Any>>{
        return  mRepositoryManager.obtainRetrofitService(PhoneService::class.java).updateUserInfo(userInfo)
    }

}
