package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.about12306.Register12306Bean
import com.fenvolia.train.app.entity.about12306.Register12306Response
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable
import java.util.ArrayList

/** Model side of the railway account registration's last step (the code sent by text message). */
interface Register12306Contract : IModel

/** View side of the registration's last step. */
interface Register12306Ui : IView {
    fun showRegisterSuccess()
}

/** Model side of the registration's first step: name, ID and phone checked by the railway. */
interface Register12306VerifyContract : IModel {
    fun register12306(register12306Bean: Register12306Bean): Observable<BaseResponse<Register12306Response>>
}

/** View side of the registration's first step: passengers to fill the form from, and the railway's answer. */
interface Register12306View : IView {
    fun showUserList(list: ArrayList<TrainPassengerResponse>)

    fun goToRegister(data: Register12306Response)

    fun registerVerifyFail(code: String, msg: String)
}
