package com.fenvolia.train.contract.mvp

import com.fenvolia.train.app.entity.about12306.Account12306Response
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** Model side of the passenger choice (railway account passengers or the app's own). */
interface PassengerMainModel : IModel

/** View side of the passenger choice: the railway account's state decides which list shows. */
interface PassengerMainView : IView {
    fun onAccount12306OnSuccess(result: Account12306Response)

    fun showMessage2(msg: String)
}
