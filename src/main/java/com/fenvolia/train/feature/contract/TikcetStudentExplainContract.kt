package com.fenvolia.train.feature.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** Contract of the student ticket explanation screen: the screen and its model. */
interface TikcetStudentExplainContract {
    interface View : IView

    interface Model : IModel
}
