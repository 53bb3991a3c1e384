/*
 * The nested View and Model keep this screen's pair under one name. The model pays for a task by
 * its Long id, then reads the task's payment state as an Int. The view handles the pay response,
 * navigates using that state, and shows errors or failures.
 */
package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.PayScrambleTaskRequest
import com.fenvolia.train.app.entity.response.PayScrambleTaskResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** Paying for a grabbing task: the payment order, then the task's payment state. */
interface RobPayDetailContract {
    interface View : IView {
        fun handlePayResponse(response: PayScrambleTaskResponse)

        fun navigateToPayResult(state: Int)

        fun showErrorMessage(message: String)

        fun showFailure(message: String)
    }

    interface Model : IModel {
        fun payScrambleTask(id: Long, payScrambleTaskRequest: PayScrambleTaskRequest): Observable<BaseResponse<PayScrambleTaskResponse>>

        fun getPayState(id: Long): Observable<BaseResponse<Int>>
    }
}
