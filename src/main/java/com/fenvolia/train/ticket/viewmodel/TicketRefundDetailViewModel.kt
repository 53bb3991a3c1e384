/*
 * Fetches the refund detail for a refund id and publishes its response data through refundDetail
 * for observers. Each loadRefundDetail call overwrites the earlier value, and the request runs
 * inside rxHttpRequestNew with the settings given here.
 */
package com.fenvolia.train.ticket.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.ticket.bean.response.RefundTicketListResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TicketRefundDetailViewModel : BaseViewModel() {

    val refundDetail = MutableLiveData<RefundTicketListResponse>()

    fun loadRefundDetail(refundId: String) {
        rxHttpRequestNew {
            onRequest = {
                refundDetail.value = TicketRepository.getTicketOrderRefundDetail(refundId).await().data
            }
            requestCode = "/v1/train/app/train_order/refund/detail/%s"
            loadingType = 1
        }
    }

}
