/*
 * Fragment-scoped model with two TrainService calls: one loads station train info from a
 * StationTrainReq, the other checks a train code and date exactly as TrainNumberModel does. Each
 * call gets the service from the repository manager and returns its Observable untouched.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.passepart.StationTrainInfo
import com.fenvolia.train.app.entity.request.StationTrainReq
import com.fenvolia.train.app.entity.request.TrainNumRequest
import com.fenvolia.train.core.contract.TripTrainContract
import com.fenvolia.train.mvp.model.TrainService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class TripTrainModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), TripTrainContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun getStationTrainInfo(stationTrainReq: StationTrainReq): Observable<BaseResponse<StationTrainInfo>> {
        return mRepositoryManager.obtainRetrofitService(TrainService::class.java)
            .getStationTrainInfo(stationTrainReq)
    }

    /**
     * Builds TrainNumRequest with startTrainDate before trainCode, opposite to the parameters
     * here; keep it consistent with TrainNumberModel's identical call.
     */
    override fun checkTrainNumber(
        trainCode: String,
        startTrainDate: String
    ): Observable<BaseResponse<Boolean>> {
        return mRepositoryManager.obtainRetrofitService(TrainService::class.java)
            .checkTrainNumber(TrainNumRequest(startTrainDate,trainCode))
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
