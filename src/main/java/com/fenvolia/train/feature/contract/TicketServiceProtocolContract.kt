package com.fenvolia.train.feature.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** Contract of the ticket service agreement screen: the screen and its model. */
interface TicketServiceProtocolContract {
    interface View : IView

    interface Model : IModel
}
