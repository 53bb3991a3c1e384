package com.fenvolia.train.mvp.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.about12306.Login12306Bean
import com.fenvolia.train.app.entity.about12306.Login12306Response
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable
import java.util.ArrayList

/** Model side of the railway account manager: logging in again with an account used before. */
interface AccountManagerModel : IModel {
    fun login12306(login12306Bean: Login12306Bean): Observable<BaseResponse<Login12306Response>>
}

/** View side of the railway account manager: the logged-in account, the ones used before, logout and removal. */
interface AccountManagerView : IView {
    fun navigateToLogin(account: TrainPassengerResponse?, setLogin: Boolean)

    fun showPassengers(list: ArrayList<TrainPassengerResponse>)

    fun loadAccounts()

    fun showLoginError(msg: String, isDialog: Boolean)

    fun handleLoginResponse(code: String, login12306Response: Login12306Response)

    fun onPassengerDeleted(pos: Int)
}
