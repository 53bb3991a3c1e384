package com.fenvolia.train.contract.mvp

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 行李物品信息: the model, as the presenter names it. */
interface BaggageMainModel : IModel

/** 行李物品信息: the screen, as the presenter names it. */
interface BaggageMainView : IView
