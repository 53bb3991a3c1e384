/*
 * Fragment-scoped model that sends a login request through the Retrofit service the repository
 * manager supplies. Its presenter subscribes to the returned Observable.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.about12306.Login12306Bean
import com.fenvolia.train.app.entity.about12306.Login12306Response
import com.fenvolia.train.mvp.model.Login12306Service
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class AccountManagerModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), com.fenvolia.train.mvp.contract.AccountManagerModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application
    // The repository manager supplies the Login12306Service implementation and the bean is passed
    // on unchanged. With Retrofit's RxJava adapter nothing goes on the network until someone
    // subscribes, and each subscription sends the request again.
    override fun login12306(login12306Bean: Login12306Bean): Observable<BaseResponse<Login12306Response>> {
        return mRepositoryManager.obtainRetrofitService(Login12306Service::class.java)
            .login12306(login12306Bean)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
