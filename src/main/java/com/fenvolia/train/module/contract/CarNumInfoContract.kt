package com.fenvolia.train.module.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.passepart.StationTrainInfo
import com.fenvolia.train.app.entity.request.StationTrainReq
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** Model side of a train's timetable: its stops, running days and route. */
interface CarNumInfoContract : IModel {
    fun queryStationTrain(stationTrainReq: StationTrainReq): Observable<BaseResponse<StationTrainInfo>>
}

/** View side of a train's timetable. */
interface CarNumInfoView : IView {
    fun showStationTrainInfo(info: StationTrainInfo?)

    fun onError()
}
