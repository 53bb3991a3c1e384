/*
 * Connects the additional-services query to an HTTP request DSL. On request it runs
 * queryAdditional with the given seat parameters, and any error goes to
 * QueryAdditionalErrorHandler. The same callback therefore receives either the type-0 list or
 * null.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonres.ext.HttpRequestDsl
import com.fenvolia.train.commonservice.ticket.bean.ToTicketInfoParams
import com.fenvolia.train.commonservice.ticket.bean.response.AdditionalResponse

internal class QueryAdditionalRequestConfigurer(
    private val params: ToTicketInfoParams?,
    private val model: TicketInformationViewModel,
    private val action: (ArrayList<AdditionalResponse>?) -> Unit,
) : (HttpRequestDsl) -> Unit {
    override fun invoke(httpRequest: HttpRequestDsl) {
        httpRequest.onRequest = {
            queryAdditional(params, model, action)
        }
        httpRequest.onErrorNew = QueryAdditionalErrorHandler(action)
        httpRequest.requestCode = "/v1/train/app/api/additional/query/additional"
        httpRequest.loadingType = 1
    }
}
