package com.fenvolia.train.core.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 找我的失物: the model, as the presenter names it. */
interface FindingContractModel : IModel

/** 找我的失物: the screen, as the presenter names it. */
interface FindingView : IView
