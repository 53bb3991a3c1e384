package com.fenvolia.train.module.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 蓝牙设备响铃: the model, as the presenter names it. */
interface BluetoothRingContract : IModel

/** 蓝牙设备响铃: the screen, as the presenter names it. */
interface BluetoothRingView : IView
