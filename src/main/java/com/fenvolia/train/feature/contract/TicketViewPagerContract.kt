package com.fenvolia.train.feature.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.RobStatusResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** Contract of my tickets (its four tabs): the grabbing tasks' state shown above them. */
interface TicketViewPagerContract {
    interface View : IView {
        fun showRobStatus(data: RobStatusResponse)
    }

    interface Model : IModel {
        fun getRobStatus(): Observable<BaseResponse<RobStatusResponse>>
    }
}
