package com.fenvolia.train.module.contract

import androidx.fragment.app.Fragment
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 蓝牙准备: the model, as the presenter names it. */
interface BluetoothReadyContract : IModel

/** 蓝牙准备: the screen, as the presenter names it. */
interface BluetoothReadyView : IView {
    /** the permissions were granted */
    fun openSearchOrEnableBluetooth()

    /** type 1: the permissions were refused for good; otherwise they may be asked again */
    fun showBluetoothDialog(message: String, type: Int)

    /** the fragment the permission request is made from */
    fun getFragment(): Fragment
}
