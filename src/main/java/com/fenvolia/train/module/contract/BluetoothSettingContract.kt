package com.fenvolia.train.module.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 蓝牙设置: the model, as the presenter names it. */
interface BluetoothSettingContract : IModel

/** 蓝牙设置: the screen, as the presenter names it. */
interface BluetoothSettingView : IView
