/*
 * Sets up an HTTP request DSL so that running it loads the order cashback into the view model,
 * using the loading type given at construction.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonres.ext.HttpRequestDsl

internal class CashbackRequestConfigurer(
    private val loading: Int,
    private val model: TicketInformationViewModel,
) : (HttpRequestDsl) -> Unit {
    override fun invoke(httpRequest: HttpRequestDsl) {
        httpRequest.onRequest = { loadCashback(model) }
        httpRequest.requestCode = "/v1/operation/app/api/ad/order_cashback/%s/%s"
        httpRequest.loadingType = loading
    }
}
