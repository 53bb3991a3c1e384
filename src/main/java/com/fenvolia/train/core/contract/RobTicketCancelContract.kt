package com.fenvolia.train.core.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** View side of a cancelled grabbing task: the IView members alone. */
interface IRobTicketCancelView : IView

/** The cancelled grabbing task: its model makes no requests. */
interface RobTicketCancelContract {
    interface Model : IModel
}
