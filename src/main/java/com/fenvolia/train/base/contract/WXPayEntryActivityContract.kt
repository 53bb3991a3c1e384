/*
 * Member-less view and model interfaces for the WXPayEntry screen.
 */
package com.fenvolia.train.base.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface WXPayEntryView : IView
interface WXPayEntryActivityContract : IModel
