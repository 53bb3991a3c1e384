package com.fenvolia.train.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** Contract of the ticket change screen (new destination and date): the screen and its model. */
interface TicketChangeContract {
    interface View : IView

    interface Model : IModel
}
