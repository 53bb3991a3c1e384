/*
 * Fetches a station's train list by packing three strings into a BigScreenReq and sending it
 * through the BigScreenApi Retrofit interface. The result arrives as a BaseResponse wrapping an
 * ArrayList of TrainBigScInfo once the presenter subscribes.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.bigscreen.TrainBigScInfo
import com.fenvolia.train.app.entity.request.BigScreenReq
import com.fenvolia.train.mvp.contract.StationBigScreenContract.Model as StationBigScreenContract
import com.fenvolia.train.mvp.model.BigScreenApi
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import java.util.ArrayList
import javax.inject.Inject

/**
 * One per FragmentScope component; gson and application are set by field injection after the
 * constructor.
 */
@FragmentScope
class StationBigScreenModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), StationBigScreenContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // All three parameters are Strings and go into BigScreenReq by position (code, date, type). A
    // caller that swaps stationDate and stationCode still compiles but sends a mismatched request.
    override fun queryTrainBigScreen(
        stationCode: String,
        stationDate: String,
        type: String
    ): Observable<BaseResponse<ArrayList<TrainBigScInfo>>> {
        return mRepositoryManager.obtainRetrofitService(BigScreenApi::class.java)
            .queryTrainBigScreen(BigScreenReq(stationCode, stationDate,type))
    }
}
