package com.fenvolia.train.contract.mvp

import androidx.fragment.app.Fragment
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 蓝牙准备: the model, as the presenter names it. */
interface BleReadyContract : IModel

/** 蓝牙准备: the screen, as the presenter names it. */
interface BleReadyView : IView {
    /** the permissions were granted */
    fun checkBluetooth()

    /** type 1: the permissions were refused for good; otherwise they may be asked again */
    fun showConfirmDialog(message: String, type: Int)

    /** the fragment the permission request is made from */
    fun asFragment(): Fragment
}
