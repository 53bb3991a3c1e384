/*
 * Fetches the payment status of a scramble by its id through payService and publishes the
 * ResultState in resultLiveData.
 */
package com.fenvolia.train.pay.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.pay.app.api.payService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RobPayResultViewModel : BaseViewModel() {

    val resultLiveData: MutableLiveData<ResultState<Int>> = MutableLiveData()

    /**
     * The loading dialog appears only when isShowLoading is true. By default the query runs
     * without one.
     */
    fun requestRobPayResult(scrambleId: String, isShowLoading: Boolean = false) {
        request(
            block = {
                payService().getScramblePayStatus(scrambleId)
            }, resultState = resultLiveData,
            isShowDialog = isShowLoading
        )
    }
}
