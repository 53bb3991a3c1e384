/*
 * Contract for the return shipping form. The model loads the list of shipping companies and saves
 * the logistics request. The view shows the after-sale record, a company picker or a failure
 * message, and moves on to the refund details.
 */
package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.SaveLogisticsRequest
import com.fenvolia.train.app.entity.response.AftersaleResponse
import com.fenvolia.train.app.entity.response.FedexResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** 填写退货物流单号: the view EditLogisticsInfoFragment shows and EditLogisticsInfoPresenter drives */
interface EditLogisticsInfoView : IView {
    fun onFail(message: String)

    fun showAftersaleInfo(aftersaleResponse: AftersaleResponse)

    /**
     * Takes the same list type that getFedexList answers with.
     */
    fun showCompanyPicker(list: ArrayList<FedexResponse>)

    fun navigateToRefundDetails()
}

interface EditLogisticsContractModel : IModel {
    fun saveLogistics(saveLogisticsRequest: SaveLogisticsRequest): Observable<BaseResponse<String>>

    fun getFedexList(): Observable<BaseResponse<ArrayList<FedexResponse>>>
}
