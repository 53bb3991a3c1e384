/*
 * ARouter provider contract that reports whether a 12306 account is bound, by posting an
 * Account12306Response into the caller's LiveData.
 */
package com.fenvolia.train.commonservice.login12306.api

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.facade.template.IProvider
import com.fenvolia.train.commonservice.login12306.bean.Account12306Response

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Because isLoading comes before data, callers that keep its default must pass data by name.
 */
interface ILogin12306Service: IProvider {

    /**
     * 是否绑定12306
     */
    fun account12306Req(model: BaseViewModel, isLoading: Boolean = true, data: MutableLiveData<Account12306Response>)
}
