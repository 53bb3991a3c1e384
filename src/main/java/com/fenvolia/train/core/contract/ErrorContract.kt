package com.fenvolia.train.core.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** The crash page's view (mvp.ui.activity.ErrorActivity): the IView members alone. */
interface ErrorView : IView

/** The crash page's model (mvp.model.ErrorModel): it makes no requests. */
interface ErrorContractModel : IModel
