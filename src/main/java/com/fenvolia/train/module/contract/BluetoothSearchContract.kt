package com.fenvolia.train.module.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 蓝牙搜索: the model, as the presenter names it. */
interface BluetoothSearchContract : IModel

/** 蓝牙搜索: the screen, as the presenter names it. */
interface BluetoothSearchView : IView
