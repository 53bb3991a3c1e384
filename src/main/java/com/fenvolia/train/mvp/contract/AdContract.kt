/*
 * The screen only receives countdown values in seconds, and its model declares no calls.
 */
package com.fenvolia.train.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface AdView : IView {
    fun updateCountdown(seconds: Long)
}

interface AdModel : IModel
