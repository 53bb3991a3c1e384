package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.ScrambleTaskDetailResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** A grabbing task's detail: the task, or why it did not come. */
interface RobTicketDetailContract {
    interface View : IView {
        fun showScrambleTaskDetail(result: ScrambleTaskDetailResponse)

        fun showErrorMessage(errorMsg: String)
    }

    interface Model : IModel {
        fun getScrambleTaskDetail(scrambleId: String): Observable<BaseResponse<ScrambleTaskDetailResponse>>
    }
}
