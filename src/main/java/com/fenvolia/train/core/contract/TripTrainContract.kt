/*
 * The model checks a train code for a start date, answering with a Boolean, and fetches station
 * info for a StationTrainReq. The view receives the check's verdict together with the code that
 * was checked, and a possibly null StationTrainInfo.
 */
package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.passepart.StationTrainInfo
import com.fenvolia.train.app.entity.request.StationTrainReq
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** 车次添加行程: the view TripTrainFragment shows and TripTrainPresenter drives */
interface TripTrainView : IView {
    fun onTrainCodeChecked(verify: Boolean, trainCode: String)

    fun showAccurateDelays(info: StationTrainInfo?)
}

interface TripTrainContract : IModel {
    fun getStationTrainInfo(stationTrainReq: StationTrainReq): Observable<BaseResponse<StationTrainInfo>>

    fun checkTrainNumber(trainCode: String, startTrainDate: String): Observable<BaseResponse<Boolean>>
}
