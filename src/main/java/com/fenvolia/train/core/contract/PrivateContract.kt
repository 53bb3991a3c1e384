/*
 * Empty view and model contracts; only the inherited IView and IModel members apply.
 */
package com.fenvolia.train.core.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface PrivateView : IView
interface PrivateModelContract : IModel
