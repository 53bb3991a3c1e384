/*
 * Order calls exposed as an ARouter IProvider; each call works through the caller's BaseViewModel
 * and delivers its result by writing into the MutableLiveData the caller passes in, not by
 * returning it.
 */
package com.fenvolia.train.commonservice.good.api

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.facade.template.IProvider
import com.fenvolia.train.commonres.bean.good.SpuOrderRequest
import com.fenvolia.train.commonservice.good.bean.OrderDetailResponse

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

interface IGoodService : IProvider {

    /**
     * 获取订单详情
     */
    fun onOrderDetail(
        model: BaseViewModel,
        orderId: String,
        data: MutableLiveData<OrderDetailResponse>,
        showLoading: Boolean = false
    )

    /**
     * The result for the SpuOrderRequest arrives in data as a String; showLoading defaults to
     * false.
     */
    fun onSpuOrder(
        model: BaseViewModel,
        request: SpuOrderRequest,
        data: MutableLiveData<String>,
        showLoading: Boolean = false
    )
}
