package com.fenvolia.train.feature.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** Contract of the ticket notice screen (its tabs of explanations): the screen and its model. */
interface TicketNoticeContract {
    interface View : IView

    interface Model : IModel
}
