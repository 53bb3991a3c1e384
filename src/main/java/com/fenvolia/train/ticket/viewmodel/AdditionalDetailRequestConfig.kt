/*
 * Builds the additional-detail request on a HttpRequestDsl: onRequest reads the view model's
 * current order status and step, awaits the repository query, and writes the result data into the
 * view model's additional-detail LiveData.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonres.ext.HttpRequestDsl
import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.ticket.bean.request.AdditionalDetailReq

/**
 * `/v1/train/app/api/additional/query/additional/detail` 请求配置，
 * 用于 [TicketOrderDetailViewModel.queryAdditionalDetail]
 */
internal class AdditionalDetailRequestConfig(
    private val additionalId: String,
    private val detailId: String,
    private val viewModel: TicketOrderDetailViewModel,
) : (HttpRequestDsl) -> Unit {

    override fun invoke(rxHttpRequestNew: HttpRequestDsl) {
        rxHttpRequestNew.apply {
            // Order state is read when onRequest runs, not when this config is built; with no
            // order detail set yet, status and step become the string "null".
            onRequest = {
                val req = AdditionalDetailReq(
                    additionalId, detailId,
                    viewModel.orderDetailState().value?.status.toString(),
                    viewModel.orderDetailState().value?.step.toString()
                )

                viewModel.additionalDetailLiveData().value = TicketRepository.queryAdditionalDetail(req).await().data
            }

            requestCode = "/v1/train/app/api/additional/query/additional/detail"

            loadingType = 1
        }
    }
}
