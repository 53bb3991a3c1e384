package com.fenvolia.train.contract.mvp

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 蓝牙搜索设备: the model, as the presenter names it. */
interface BleSearchDeviceContract : IModel

/** 蓝牙搜索设备: the screen, as the presenter names it. */
interface BleSearchDeviceView : IView
