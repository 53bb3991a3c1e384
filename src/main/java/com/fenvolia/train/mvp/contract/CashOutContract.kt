/*
 * Withdrawal screen contract: the model has two calls that each take a Withdraw and return the
 * wallet, and the view shows balance and flow list, a captcha step, success or an error text.
 */
package com.fenvolia.train.mvp.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.moneybag.WalletFlow
import com.fenvolia.train.app.entity.moneybag.WalletResponse
import com.fenvolia.train.app.entity.request.Withdraw
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface CashOutContract {
    interface View : IView {
        /**
         * Receives the pending Withdraw, so the step after the captcha still has the request that
         * both model calls need.
         */
        fun showCaptchaDialog(withdraw: Withdraw)
        fun onWithdrawSuccess(responseBaseModel: BaseResponse<WalletResponse>)
        fun onError(msg: String)
        fun showWalletInfo(balance: String?, walletFlowList: ArrayList<WalletFlow>)
    }

    interface Model : IModel {
        fun withdraw(withdraw: Withdraw): Observable<BaseResponse<WalletResponse>>
        fun applyWithdraw(withdraw: Withdraw): Observable<BaseResponse<WalletResponse>>
    }
}
