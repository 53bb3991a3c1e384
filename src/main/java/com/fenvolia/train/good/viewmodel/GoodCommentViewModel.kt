/*
 * Fetches all evaluations for an order into evaluations. Unlike the other view models here, it
 * keeps the whole ApiResponse, so observers get the wrapper and not only its data.
 */
package com.fenvolia.train.good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.good.bean.Goods
import com.fenvolia.train.commonservice.repository.GoodRepository
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class GoodCommentViewModel: BaseViewModel()  {

    // 商品评价列表
    val evaluations: MutableLiveData<ApiResponse<ArrayList<Goods>>> = MutableLiveData()

    fun loadEvaluations(orderId: Long, showLoading: Boolean = false) {
        rxHttpRequestNew {
            onRequest = {
                evaluations.value = GoodRepository.onAllEvaluation(orderId).await()
            }
            requestCode = "/v1/order/app/order/mall/order/evaluation/%s"
            // When showLoading is true this gives 1, the value the delete request always uses; the
            // default false gives 0.
            loadingType = if (showLoading) 1 else 0
        }
    }
}
