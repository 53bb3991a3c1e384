package com.fenvolia.train.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** Contract of the children's ticket explanation screen: the screen and its model. */
interface TicketChildrenExplainContract {
    interface View : IView

    interface Model : IModel
}
