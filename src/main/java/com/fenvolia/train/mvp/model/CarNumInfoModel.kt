/*
 * Fragment-scoped model with one call, queryStationTrain, that forwards a StationTrainReq to
 * TrainService and returns the StationTrainInfo result as an unsubscribed Observable taken from
 * the inherited repository manager.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.passepart.StationTrainInfo
import com.fenvolia.train.app.entity.request.StationTrainReq
import com.fenvolia.train.module.contract.CarNumInfoContract
import com.fenvolia.train.mvp.model.TrainService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable

/**
 * @Description: 车厢信息model
 */
@FragmentScope
class CarNumInfoModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    CarNumInfoContract {
    /**
     * Nothing in this class assigns it, so reading it before outside code sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var application: Application

    /**
     * The request object is passed unchanged; the request runs only when the caller subscribes to
     * the returned Observable.
     */
    override fun queryStationTrain(stationTrainReq: StationTrainReq): Observable<BaseResponse<StationTrainInfo>> {
        return mRepositoryManager.obtainRetrofitService(TrainService::class.java)
            .queryStationTrain(stationTrainReq)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
