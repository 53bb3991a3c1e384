package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.BaggageDetailResponse
import com.fenvolia.train.app.entity.response.BaggageUpdateResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** 建档箱子详情: the model, as the presenter names it. */
interface CreateArchiveContractModel : IModel {
    fun getBaggageDetail(baggageId: Long, userId: Long): Observable<BaseResponse<BaggageDetailResponse>>

    fun updateBaggage(baggageId: Long, statusId: Long, userId: Int): Observable<BaseResponse<BaggageUpdateResponse>>
}

/**
 * 建档箱子详情: the view of the luggage pages that share the presenter (the archive, finding,
 * posting and card list pages). A page that never asks for the detail or the update keeps the
 * empty answer.
 */
interface CreateArchiveView : IView {
    fun showBaggageDetail(baggageDetailResponse: BaggageDetailResponse) {}

    /** the loss report, or its cancelling, went through */
    fun showCancelResult() {}

    /** the luggage record was removed */
    fun closePage()
}
