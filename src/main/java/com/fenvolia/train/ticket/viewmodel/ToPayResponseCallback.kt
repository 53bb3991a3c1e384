/*
 * Adapts a String callback to accept an ApiResponse, passing along only the response's data field.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonres.bean.ApiResponse

class ToPayResponseCallback(private val action: (String) -> Unit) : (ApiResponse<String>) -> Unit {
    override fun invoke(apiResponse: ApiResponse<String>) {
        onResponse(apiResponse)
    }

    /**
     * Can also be called directly, with the same effect as invoke.
     */
    fun onResponse(apiResponse: ApiResponse<String>) {
        action(apiResponse.data)
    }
}
