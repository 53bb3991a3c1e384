package com.fenvolia.train.feature.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.CheckPhoneRequest
import com.fenvolia.train.app.entity.response.CheckPhoneResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** Model side of the passengers' phone check: the state of each passenger's phone with the railway. */
interface PhoneVerificationModel : IModel {
    fun checkPhone(checkPhoneRequest: CheckPhoneRequest): Observable<BaseResponse<List<CheckPhoneResponse>>>
}

/** View side of the phone check: each passenger's state and code, and the countdown to the next check. */
interface PhoneVerificationView : IView {
    fun showCheckPhoneResult(checkPhoneResponse: ArrayList<CheckPhoneResponse>)

    fun showCountdown(time: Long)
}
