package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.ScrambleTaskDetailResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** Model side of a running grabbing task: its detail, and cancelling it. */
interface RobTicketTaskContract : IModel {
    fun getScrambleTaskDetail(scrambleId: String): Observable<BaseResponse<ScrambleTaskDetailResponse>>

    fun cancelScrambleTask(id: Long): Observable<BaseResponse<Any>>
}

/** View side of a running grabbing task. */
interface RobTicketTaskView : IView {
    fun showTaskDetail(result: ScrambleTaskDetailResponse)

    fun showErrorMessage(msg: String)

    fun showWarning(msg: String)

    fun goToDetail()
}
