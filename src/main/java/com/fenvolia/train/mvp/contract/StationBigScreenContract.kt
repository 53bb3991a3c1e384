/*
 * Station big screen contract: the model queries trains by station code, date and type string, and
 * the view shows the list.
 */
package com.fenvolia.train.mvp.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.bigscreen.TrainBigScInfo
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface StationBigScreenContract {
    interface View : IView {
        /**
         * The list is nullable, so the view must cope with no data as well as an empty list.
         */
        fun showTrainList(trains: ArrayList<TrainBigScInfo>?)
    }

    interface Model : IModel {
        fun queryTrainBigScreen(stationCode: String, stationDate: String, type: String): Observable<BaseResponse<ArrayList<TrainBigScInfo>>>
    }
}
