package com.fenvolia.train.ui.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.BaggageResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** 行李卡列表: the model, as the presenter names it. */
interface LuggageCardListContractModel : IModel {
    fun baggageList(pageNo: String, pageSize: String, memberId: String): Observable<BaseResponse<List<BaggageResponse>>>
}

/** 行李卡列表: the screen, as the presenter names it. */
interface LuggageCardListContractView : IView {
    fun showBaggageList(list: ArrayList<BaggageResponse>)

    fun onOperationError(message: String)

    fun reloadList()
}
