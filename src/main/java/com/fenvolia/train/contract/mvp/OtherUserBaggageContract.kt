package com.fenvolia.train.contract.mvp

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 其他用户携带行李: the model, as the presenter names it. */
interface OtherUserBaggageModel : IModel

/** 其他用户携带行李: the screen, as the presenter names it. */
interface OtherUserBaggageView : IView
