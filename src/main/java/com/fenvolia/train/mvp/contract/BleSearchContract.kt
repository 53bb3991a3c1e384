package com.fenvolia.train.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 蓝牙搜索: the screen and its model, as the presenter names them. */
interface BleSearchContract {
    interface View : IView

    interface Model : IModel
}
