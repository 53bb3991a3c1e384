/*
 * Serves an activity-scoped screen with three calls. fetchStatus reads from AdApi, while
 * loginSlidePass and checkTel reach LoginService the same way LoginModel does. Each method gets
 * its service from the repository manager and returns its Observable unchanged, with one instance
 * per activity scope rather than per fragment.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.LoginSlidePassRequest
import com.fenvolia.train.app.entity.response.LoginResponse
import com.fenvolia.train.core.contract.Main1ContractModel
import com.fenvolia.train.mvp.model.AdApi
import com.fenvolia.train.mvp.model.LoginService
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class Main1Model
@Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    Main1ContractModel {

    @Inject
    lateinit var gson:Gson

    @Inject
    lateinit var application:Application

    // The payload is typed as Any, so callers must cast it.
    override fun fetchStatus(): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(AdApi::class.java).fetchStatus()
    }

    // Same request shape as LoginModel.loginSlidePass, with the phone number passed separately and
    // the body forwarded unchanged, so the two must change together to stay alike.
    override fun loginSlidePass(
        tel: String,
        loginSlidePassRequest: LoginSlidePassRequest
    ): Observable<BaseResponse<LoginResponse>> {
        return mRepositoryManager.obtainRetrofitService(LoginService::class.java).loginSlidePass(
            tel, loginSlidePassRequest)
    }

    // Identical to LoginModel.checkTel; the Boolean result arrives inside BaseResponse and is not
    // unwrapped here.
    override fun checkTel(tel: String): Observable<BaseResponse<Boolean>> {
        return mRepositoryManager.obtainRetrofitService(LoginService::class.java)
            .checkTel(tel)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
