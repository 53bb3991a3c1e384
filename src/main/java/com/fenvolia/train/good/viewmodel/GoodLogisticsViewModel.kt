/*
 * Fetches shipment tracking details for an order and exposes the response's data through
 * fedexDetail.
 */
package com.fenvolia.train.good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.GoodRepository
import com.fenvolia.train.good.app.bean.FedexDetailResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class GoodLogisticsViewModel: BaseViewModel() {

    // 物流信息
    val fedexDetail: MutableLiveData<FedexDetailResponse> = MutableLiveData()

    fun loadFedexDetail(orderID: Long, showLoading: Boolean = false) {
        rxHttpRequestNew {
            onRequest = {
                fedexDetail.value = GoodRepository.onFedexDetail(orderID.toString()).await().data
            }
            requestCode = "/v1/fedex/app/detail/%s"
            // This uses the same mapping as loadEvaluations: true gives 1 and the default false
            // gives 0.
            loadingType = if (showLoading) 1 else 0
        }
    }
}
