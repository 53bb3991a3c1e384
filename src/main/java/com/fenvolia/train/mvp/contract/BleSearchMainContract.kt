package com.fenvolia.train.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 蓝牙首页搜索: the screen and its model, as the presenter names them. */
interface BleSearchMainContract {
    interface View : IView {
        /** the member already has tags: go on to their list */
        fun goToBluetoothPage()
    }

    interface Model : IModel
}
