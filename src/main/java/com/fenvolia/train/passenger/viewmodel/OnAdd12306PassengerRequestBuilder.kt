/*
 * Fills an HttpRequestDsl for adding a 12306 passenger with a deferred request action, its
 * endpoint code and a loading type.
 */
package com.fenvolia.train.passenger.viewmodel

import com.fenvolia.train.commonres.ext.HttpRequestDsl
import com.fenvolia.train.commonservice.passenger.bean.PsAddorUpdateRequest

class OnAdd12306PassengerRequestBuilder(
    private val showLoading: Boolean,
    private val viewModel: PassengerEditViewModel,
    private val request: PsAddorUpdateRequest
) : (HttpRequestDsl) -> Unit {
    override fun invoke(httpRequestDsl: HttpRequestDsl) {
        // The action is only stored here; the suspend call runs later, when the DSL's owner
        // executes onRequest.
        httpRequestDsl.onRequest = {
            viewModel.onAdd12306PassengerRequest(request)
        }
        httpRequestDsl.requestCode = "/v1/train/app/railway/add/passenger"
        httpRequestDsl.loadingType = if (showLoading) 1 else 0
    }

}
