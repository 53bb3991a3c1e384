/*
 * Loads advertisement entries for a named place by forwarding to the AdApi Retrofit interface.
 * When the presenter subscribes, it gets a BaseResponse holding an ArrayList of AdResponse.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.AdResponse
import com.fenvolia.train.mvp.contract.SplashContract.Model as SplashContract
import com.fenvolia.train.mvp.model.AdApi
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import java.util.ArrayList
import javax.inject.Inject

/**
 * Scoped once per FragmentScope component, with gson and application injected as fields after
 * construction.
 */
@FragmentScope
class SplashModel
@Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), SplashContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // place is forwarded untouched; TicketOrderDetailModel makes the same AdApi call.
    override fun loadAds(place:String): Observable<BaseResponse<ArrayList<AdResponse>>> {
        return mRepositoryManager.obtainRetrofitService(AdApi::class.java).loadAds(place)
    }
}
