/*
 * Fragment-scoped model that fetches one trip's details by id from TripService and returns the
 * Observable straight to the presenter.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.TripDetailsResponse
import com.fenvolia.train.core.contract.TripDetailsContract
import com.fenvolia.train.mvp.model.TripService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class TripDetailsModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), TripDetailsContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    /**
     * Nothing to release beyond what BaseModel handles.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The id string is forwarded as given; an empty or unknown id is left for the server to
     * reject.
     */
    override fun getTripDetails(id: String): Observable<BaseResponse<TripDetailsResponse>> {
        return mRepositoryManager.obtainRetrofitService(TripService::class.java).getTripDetails(id)
    }
}
