package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.ScrambleTaskDetailResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** Model side of a grabbing task waiting for confirmation: its detail. */
interface RobToBeConfirmedContract : IModel {
    fun getScrambleTaskDetail(scrambleId: String): Observable<BaseResponse<ScrambleTaskDetailResponse>>
}

/** View side of a grabbing task waiting for confirmation: the task and the time left to pay. */
interface RobConfirmedView : IView {
    fun showTaskDetail(result: ScrambleTaskDetailResponse)

    fun showCountDown(time: Long)

    fun showMessage3(msg: String)
}
