package com.fenvolia.train.contract.mvp

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 蓝牙更多: the model, as the presenter names it. */
interface BleMoreContract : IModel

/** 蓝牙更多: the screen, as the presenter names it. */
interface BleMoreView : IView
