/*
 * Handles 12306 account login through Login12306Service. It offers two calls that both send the
 * same Login12306Bean: one whose reply body is typed Any, and one that returns a
 * Login12306Response. Neither call keeps state here, so the presenter chooses which runs and in
 * what order.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.about12306.Login12306Bean
import com.fenvolia.train.app.entity.about12306.Login12306Response
import com.fenvolia.train.core.contract.Login12306ContractModel
import com.fenvolia.train.mvp.model.Login12306Service
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * @description 12306登录页
 */
@FragmentScope
class Login12306Model @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), Login12306ContractModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    /**
     * The reply body is typed Any, so callers can act on success or failure but read no typed
     * fields.
     */
    override fun submitLogin12306(login12306Bean: Login12306Bean): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(Login12306Service::class.java)
            .submitLogin12306(login12306Bean)
    }

    /**
     * Returns the typed login result. Unlike submitLogin12306, the caller can read fields from the
     * response body.
     */
    override fun login12306(login12306Bean: Login12306Bean): Observable<BaseResponse<Login12306Response>> {
        return mRepositoryManager.obtainRetrofitService(Login12306Service::class.java)
            .login12306(login12306Bean)
    }
}
