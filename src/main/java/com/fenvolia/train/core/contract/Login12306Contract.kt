package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.about12306.Login12306Bean
import com.fenvolia.train.app.entity.about12306.Login12306Response
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable
import java.util.ArrayList

/** Model side of the railway account login: the check code, then the login. */
interface Login12306ContractModel : IModel {
    fun submitLogin12306(login12306Bean: Login12306Bean): Observable<BaseResponse<Any>>

    fun login12306(login12306Bean: Login12306Bean): Observable<BaseResponse<Login12306Response>>
}

/** View side of the railway account login: refusals, the check-code step and the accounts used before. */
interface Login12306View : IView {
    fun showCaptchaFail(msg: String)

    fun showLoginError(code: String, login12306Response: Login12306Response)

    fun showPassengers(list: ArrayList<TrainPassengerResponse>)

    fun removeSelectedPassenger()
}
