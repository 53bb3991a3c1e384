package com.fenvolia.train.contract.mvp

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.passepart.StationTrainListReq
import com.fenvolia.train.app.entity.passepart.TrainListReq
import com.fenvolia.train.app.entity.passepart.TrainListRes
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable
import java.util.ArrayList

/** Model side of the timetable's train list: the trains between two stations, or through one station. */
interface TrainListModel : IModel {
    fun getTrainList(trainListReq: TrainListReq): Observable<BaseResponse<ArrayList<TrainListRes>>>

    fun getStationTrainList(trainListReq: StationTrainListReq): Observable<BaseResponse<ArrayList<TrainListRes>>>
}

/** View side of the timetable's train list. */
interface TrainListView : IView {
    fun onTrainListLoaded(r: ArrayList<TrainListRes>?)
}
