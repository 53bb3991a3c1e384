package com.fenvolia.train.contract.mvp

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable
import java.util.ArrayList

/** Model side of the railway account's passenger list. */
interface Passenger12306ListModel : IModel {
    fun getPassenger12306List(): Observable<BaseResponse<ArrayList<TrainPassengerResponse>>>
}

/** View side of the railway account's passenger list. */
interface Passenger12306ListView : IView {
    fun queryPassengerListSuccess(data: ArrayList<TrainPassengerResponse>)

    fun onPassengerListError(responseBaseModel: BaseResponse<ArrayList<TrainPassengerResponse>>)
}
