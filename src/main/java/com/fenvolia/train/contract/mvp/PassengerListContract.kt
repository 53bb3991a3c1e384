/*
 * Contract for the passenger list. The model fetches one page, with the page number and page size
 * passed as strings. The view gets an ArrayList on success, or the whole failed BaseResponse on
 * error.
 */
package com.fenvolia.train.contract.mvp

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface PassengerListView : IView {
    fun queryPassengerListSuccess(data: ArrayList<TrainPassengerResponse>)
    fun onResponseError(responseBaseModel: BaseResponse<List<TrainPassengerResponse>>)
}

interface PassengerListModel : IModel {
    fun getPassengerList(pageNo: String, pageSize: String): Observable<BaseResponse<List<TrainPassengerResponse>>>
}
