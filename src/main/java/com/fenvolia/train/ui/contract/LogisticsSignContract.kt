package com.fenvolia.train.ui.contract

import com.fenvolia.train.app.entity.response.BaggageDetailResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 物流签收: the model, as the presenter names it. */
interface LogisticsSignContractModel : IModel

/** 物流签收: the screen, as the presenter names it. */
interface LogisticsSignContractView : IView {
    /** the luggage is signed for */
    fun closeView()

    fun showBaggageDetail(baggageDetailResponse: BaggageDetailResponse)
}
