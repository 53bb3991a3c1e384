/*
 * Configures an HttpRequestDsl to delete a 12306 passenger through the view model, setting the
 * endpoint code and loading type.
 */
package com.fenvolia.train.passenger.viewmodel

import com.fenvolia.train.commonres.ext.HttpRequestDsl
import com.fenvolia.train.commonservice.passenger.bean.PsDeleteRequest

class OnDel12306PassengerRequestBuilder(
    private val showLoading: Boolean,
    private val viewModel: PassengerEditViewModel,
    private val request: PsDeleteRequest
) : (HttpRequestDsl) -> Unit {
    override fun invoke(httpRequestDsl: HttpRequestDsl) {
        // The view model's delete runs only when the DSL owner calls onRequest.
        httpRequestDsl.onRequest = {
            viewModel.onDel12306PassengerRequest(request)
        }
        httpRequestDsl.requestCode = "/train/app/railway/delete/passenger"
        httpRequestDsl.loadingType = if (showLoading) 1 else 0
    }
}
