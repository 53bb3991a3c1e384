/*
 * Loads a UserInfo from PhoneService for the given query object and returns the service's
 * Observable; the model keeps no copy of the result.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.QueryInfoByPhoneReq
import com.fenvolia.train.app.entity.response.UserInfo
import com.fenvolia.train.contract.mvp.MyHomeContractModel
import com.fenvolia.train.mvp.model.PhoneService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class MyHomeModel
@Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    MyHomeContractModel {

    // Set by field injection after construction, so it cannot be read from inside the constructor.
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    // Forwards the query unchanged to PhoneService.
    override fun userInfo(userInfo: QueryInfoByPhoneReq): Observable<BaseResponse<UserInfo>> {
        // Retrofit's Observable is cold, so each subscription sends its own lookup, and two
        // subscribers cause two requests.
        return mRepositoryManager.obtainRetrofitService(PhoneService::class.java)
            .userInfo(userInfo)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
