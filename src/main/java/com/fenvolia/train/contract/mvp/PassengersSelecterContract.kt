package com.fenvolia.train.contract.mvp

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable
import java.util.ArrayList

/** Model side of the passenger picker. */
interface PassengersSelecterModel : IModel {
    fun getPassengers(): Observable<BaseResponse<ArrayList<TrainPassengerResponse>>>
}

/** View side of the passenger picker. */
interface PassengersSelecterView : IView {
    fun showPassengers(result: ArrayList<TrainPassengerResponse>)

    fun finishRefresh()
}
