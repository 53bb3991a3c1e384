package com.fenvolia.train.mvp.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.BleLocationHistoryResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** 蓝牙位置信息: the screen and its model, as the presenter names them. */
interface BluetoothMapContract {
    interface View : IView {
        fun showLostHistory(data: ArrayList<BleLocationHistoryResponse>)

        /** no lost location is known: show the current position if a tag is connected */
        fun locateIfConnected()
    }

    interface Model : IModel {
        fun getBleLocationHistory(): Observable<BaseResponse<ArrayList<BleLocationHistoryResponse>>>
    }
}
