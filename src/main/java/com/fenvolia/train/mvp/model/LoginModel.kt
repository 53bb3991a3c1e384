/*
 * Supplies the login data calls. Each method gets LoginService from the injected repository
 * manager and returns that service's Observable as it is, with no mapping, caching or error
 * handling. The presenter subscribes and receives the wrapped BaseResponse. Retrofit's Observables
 * are cold, so no request runs until that subscription.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.LoginRequest
import com.fenvolia.train.app.entity.request.LoginSlidePassRequest
import com.fenvolia.train.app.entity.response.LoginResponse
import com.fenvolia.train.core.contract.LoginContractModel
import com.fenvolia.train.mvp.model.LoginService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class LoginModel
@Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    LoginContractModel {

    // Set by field injection after the constructor has run, so it cannot be read inside the
    // constructor.
    @Inject
    lateinit var gson:Gson
    @Inject
    lateinit var application:Application


    override fun login(loginRequest: LoginRequest): Observable<BaseResponse<LoginResponse>> {
        return mRepositoryManager.obtainRetrofitService(LoginService::class.java)
            .login(loginRequest)
    }

    // The phone number travels as its own argument next to the request body, and both reach
    // LoginService unchanged.
    override fun loginSlidePass(
        tel: String,
        loginSlidePassRequest: LoginSlidePassRequest
    ): Observable<BaseResponse<LoginResponse>> {
        return mRepositoryManager.obtainRetrofitService(LoginService::class.java)
            .loginSlidePass(tel, loginSlidePassRequest)
    }

    override fun checkTel(tel: String): Observable<BaseResponse<Boolean>> {
        return mRepositoryManager.obtainRetrofitService(LoginService::class.java)
            .checkTel(tel)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
