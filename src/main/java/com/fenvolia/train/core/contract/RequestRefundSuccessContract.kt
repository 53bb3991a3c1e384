package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.response.AftersaleResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 退款申请已提交: the view RequestRefundSuccessFragment shows and its presenter drives */
interface RequestRefundSuccessView : IView {
    fun onFail(errorMessage: String)

    fun showAftersaleDetail(aftersale: AftersaleResponse)

    fun showCancelCountdown(remainTime: Long)
}

interface RequestRefundSuccessContract : IModel
