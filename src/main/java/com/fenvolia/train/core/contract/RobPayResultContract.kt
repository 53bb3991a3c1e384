package com.fenvolia.train.core.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** The result of paying for a grabbing task: the IView members alone, and no requests. */
interface RobPayResultContract {
    interface View : IView

    interface Model : IModel
}
