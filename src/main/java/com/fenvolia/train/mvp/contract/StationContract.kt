package com.fenvolia.train.mvp.contract

import com.jess.arms.mvp.IView

/** Contract of the timetable's station tab: the screen. */
interface StationContract {
    interface View : IView
}
