package com.fenvolia.train.feature.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** Contract of the ticket grabbing explanation screen: the screen and its model. */
interface TikcetGrabbingExplainContract {
    interface View : IView

    interface Model : IModel
}
