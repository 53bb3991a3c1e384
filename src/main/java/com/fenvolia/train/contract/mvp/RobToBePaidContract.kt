package com.fenvolia.train.contract.mvp

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.ScrambleTaskDetailResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** A grabbing task waiting for payment: its detail, the time left to pay, and cancelling it. */
interface RobToBePaidContract {
    interface RobToBePaidView : IView {
        fun showTaskDetail(result: ScrambleTaskDetailResponse)

        fun updateCountDown(time: Long)

        fun showErrorMessage(e: String)

        fun showToast(msg: String)

        fun openTicketDetail()
    }

    interface Model : IModel {
        fun getScrambleTaskDetail(scrambleId: String): Observable<BaseResponse<ScrambleTaskDetailResponse>>

        fun cancelScrambleTask(id: Long): Observable<BaseResponse<Any>>
    }
}
