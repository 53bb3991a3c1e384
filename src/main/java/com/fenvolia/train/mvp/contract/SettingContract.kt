/*
 * Settings contract: the model logs out or cancels an account logout with a CancelLogOutResponse,
 * and the view learns of a failed login.
 */
package com.fenvolia.train.mvp.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.CancelLogOutResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface SettingContract {
    interface View : IView {
        fun onLoginFailed()
    }

    interface Model : IModel {
        fun logout(): Observable<BaseResponse<Any>>
        fun cancelLogOut(logout: CancelLogOutResponse): Observable<BaseResponse<Any>>
    }
}
