/*
 * Sends one registration request through Login12306Service and returns the response stream to the
 * presenter. Dagger builds the model per fragment scope with the repository manager and later
 * injects Gson and Application.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.about12306.Register12306Bean
import com.fenvolia.train.app.entity.about12306.Register12306Response
import com.fenvolia.train.core.contract.Register12306VerifyContract
import com.fenvolia.train.mvp.model.Login12306Service
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class Register12306VirifyModel @Inject
constructor(repositoryManager: IRepositoryManager): BaseModel(
        repositoryManager), Register12306VerifyContract{
        @Inject
        lateinit var gson: Gson

        @Inject
        lateinit var application: Application

    // The bean goes to the service as the request argument without any local checks. Subscribing
    // triggers the call, and each extra subscription sends another registration.
    override fun register12306(register12306Bean: Register12306Bean): Observable<BaseResponse<Register12306Response>> = mRepositoryManager.obtainRetrofitService(Login12306Service::class.java).register12306(register12306Bean)

}
