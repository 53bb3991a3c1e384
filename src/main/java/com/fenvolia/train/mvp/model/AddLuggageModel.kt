/*
 * Fragment-scoped model that sends new baggage records through BaggageLostService. It returns the
 * Observable to its caller, which subscribes.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.BaggageIncRequest
import com.fenvolia.train.app.entity.response.BaggageIncResponse
import com.fenvolia.train.mvp.model.BaggageLostService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class AddLuggageModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), com.fenvolia.train.contract.api.LuggageModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    // The request object is passed as is. Like the other model calls, the request is sent only
    // when the Observable is subscribed, and again for each further subscription.
    override fun addBaggage(inc: BaggageIncRequest): Observable<BaseResponse<BaggageIncResponse>> {
        return mRepositoryManager.obtainRetrofitService(BaggageLostService::class.java)
            .addBaggage(inc)
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
