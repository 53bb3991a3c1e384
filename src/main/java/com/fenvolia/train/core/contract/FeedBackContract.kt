/*
 * A feedback view with no methods, plus a model that submits a SendInfoRequest and answers with an
 * untyped BaseResponse.
 */
package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.customer.SendInfoRequest
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface FeedBackView : IView

interface FeedBackContractModel : IModel {
    fun submitFeedback(sendInfo: SendInfoRequest): Observable<BaseResponse<Any>>
}
