/*
 * Fragment-scoped model with two train-list queries that both get TrainService from the repository
 * manager and return its Observable as is. Both yield the same list type, so callers can share
 * result handling between them.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.passepart.StationTrainListReq
import com.fenvolia.train.app.entity.passepart.TrainListReq
import com.fenvolia.train.app.entity.passepart.TrainListRes
import com.fenvolia.train.contract.mvp.TrainListModel as TrainListContract
import com.fenvolia.train.mvp.model.TrainService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import java.util.ArrayList
import javax.inject.Inject

@FragmentScope
class TrainListModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), TrainListContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Sends the TrainListReq unchanged; any validation of the request must happen before this
     * call.
     */
    override fun getTrainList(trainListReq: TrainListReq): Observable<BaseResponse<ArrayList<TrainListRes>>> {
        return mRepositoryManager.obtainRetrofitService(TrainService::class.java)
            .getTrainList(trainListReq)
    }

    /**
     * Takes a StationTrainListReq and calls the station variant on TrainService; the parameter
     * keeps the name trainListReq, but the result type matches getTrainList.
     */
    override fun getStationTrainList(trainListReq: StationTrainListReq): Observable<BaseResponse<ArrayList<TrainListRes>>> {
        return mRepositoryManager.obtainRetrofitService(TrainService::class.java)
            .getStationTrainList(trainListReq)
    }
}
