package com.fenvolia.train.contract.mvp

import com.fenvolia.train.app.entity.BaseResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** Model side of the timetable's train tab: whether a train runs on a day. */
interface TrainNumberModel : IModel {
    fun checkTrainNumber(trainCode: String, startTrainDate: String): Observable<BaseResponse<Boolean>>
}

/** View side of the timetable's train tab. */
interface TrainNumberView : IView {
    fun onTrainQueried(result: Boolean, trainCode: String)
}
