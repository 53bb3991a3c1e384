package com.fenvolia.train.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 蓝牙使用帮助: the screen and its model, as the presenter names them. */
interface BleUseHelpContract {
    interface View : IView

    interface Model : IModel
}
