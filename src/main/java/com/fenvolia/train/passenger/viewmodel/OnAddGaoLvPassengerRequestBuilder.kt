/*
 * Configures an HttpRequestDsl so that executing it adds a passenger through the view model, under
 * the given endpoint code.
 */
package com.fenvolia.train.passenger.viewmodel

import com.fenvolia.train.commonres.ext.HttpRequestDsl
import com.fenvolia.train.commonservice.passenger.bean.PassengerRequest

/**
 * 添加乘车人
 */
class OnAddGaoLvPassengerRequestBuilder(
    private val showLoading: Boolean,
    private val viewModel: PassengerEditViewModel,
    private val request: PassengerRequest
) : (HttpRequestDsl) -> Unit {
    override fun invoke(httpRequestDsl: HttpRequestDsl) {
        // Captures the constructor's request; nothing is sent until the DSL owner invokes
        // onRequest.
        httpRequestDsl.onRequest = {
            viewModel.onAddGaoLvPassengerRequest(request)
        }
        httpRequestDsl.requestCode = "/v1/train/app/passenger"
        httpRequestDsl.loadingType = if (showLoading) 1 else 0
    }

}
