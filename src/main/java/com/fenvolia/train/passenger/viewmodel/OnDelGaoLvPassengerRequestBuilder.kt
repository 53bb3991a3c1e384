/*
 * Builds the HttpRequestDsl settings for deleting a passenger by id through the view model.
 */
package com.fenvolia.train.passenger.viewmodel

import com.fenvolia.train.commonres.ext.HttpRequestDsl

/**
 * 删除乘车人
 */
class OnDelGaoLvPassengerRequestBuilder(
    private val showLoading: Boolean,
    private val viewModel: PassengerEditViewModel,
    private val id: String
) : (HttpRequestDsl) -> Unit {
    override fun invoke(httpRequestDsl: HttpRequestDsl) {
        httpRequestDsl.onRequest = {
            viewModel.onDelGaoLvPassengerRequest(id)
        }
        // The id reaches the repository through onRequest; this builder does not format it into
        // the %s.
        httpRequestDsl.requestCode = "/v1/train/app/passenger/%s"
        httpRequestDsl.loadingType = if (showLoading) 1 else 0
    }

}
