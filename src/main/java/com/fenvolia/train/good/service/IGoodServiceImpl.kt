package com.fenvolia.train.good.service

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.bean.good.SpuOrderRequest
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.good.api.IGoodService
import com.fenvolia.train.commonservice.good.bean.OrderDetailResponse
import com.fenvolia.train.commonservice.repository.GoodRepository
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The mall's order calls for other parts (the web view's mall pages): a mall order's detail, and
 * placing an order for the chosen goods. Results go into the given live data; a failed request
 * leaves it unchanged (the request's own error handling shows the message).
 */
@Route(path = "/good/service/IGoodServiceImpl")
class IGoodServiceImpl : IGoodService {
    override fun init(context: Context?) {
    }

    override fun onOrderDetail(
        model: BaseViewModel,
        orderId: String,
        data: MutableLiveData<OrderDetailResponse>,
        showLoading: Boolean
    ) {
        model.rxHttpRequestNew {
            onRequest = {
                // Mall orders are order type 1.
                data.value = GoodRepository.onOrderDetail(1, orderId).await().data
            }
            requestCode = "/v1/order/app/order/detail/%s/%s"
            loadingType = if (showLoading) 1 else 0
        }
    }

    override fun onSpuOrder(
        model: BaseViewModel,
        request: SpuOrderRequest,
        data: MutableLiveData<String>,
        showLoading: Boolean
    ) {
        model.rxHttpRequestNew {
            onRequest = {
                data.value = GoodRepository.onSpuOrder(request).await().data
            }
            requestCode = "/v1/mall/app/spu/orders"
            loadingType = if (showLoading) 1 else 0
        }
    }
}
