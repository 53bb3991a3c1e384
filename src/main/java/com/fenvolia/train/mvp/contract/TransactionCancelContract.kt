package com.fenvolia.train.mvp.contract

import com.fenvolia.train.app.entity.response.OrderDetailResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 交易取消: the view TransactionCancelFragmentFragment shows and its presenter drives */
interface TransactionCancelView : IView {
    fun showOrderDetail(orderDetail: OrderDetailResponse)

    fun closeAfterCancel()

    fun showTip(it: String)
}

interface TransactionCancelFragmentModelApi : IModel
