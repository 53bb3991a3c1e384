package com.fenvolia.train.core.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** Model side of the railway account's password change screen. */
interface UpdatePassword12306Contract : IModel

/** View side of the railway account's password change screen. */
interface UpdatePassword12306View : IView

/** Model side of the screen shown once the railway account's password is changed. */
interface UpdatePassword12306SuccessContract : IModel

/** View side of the screen shown once the password is changed. */
interface UpdatePassword12306SuccessView : IView
