package com.fenvolia.train.base.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.about12306.Sms12306Bean
import com.fenvolia.train.app.entity.response.PassengerTypeResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** Model side of the railway password reset: the code sent to the account's phone. */
interface UpdatePassword12306Model : IModel {
    fun verifySms(sms12306Bean: Sms12306Bean): Observable<BaseResponse<Any>>
}

/** View side of the railway password reset: ID types, the code's countdown, success. */
interface UpdatePassword12306View : IView {
    fun onPassengerTypesLoaded(passengerTypes: MutableList<PassengerTypeResponse>)

    fun showSuccessPage()

    fun updateSmsCountdown(time: String)
}
