package com.fenvolia.train.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** Contract of the timetable's station-to-station and station tabs: the screen and its model. */
interface Station2StationContract {
    interface View : IView

    interface Model : IModel
}
