/*
 * Fills an HttpRequestDsl so that running it calls loadSearchList with the captured request, and
 * picks the loading type from isShowLoading.
 */
package com.fenvolia.train.hotel.viewmodel

import com.fenvolia.train.commonres.ext.HttpRequestDsl
import com.fenvolia.train.commonservice.hotel.request.HotelSearchListRequest

internal class SearchListRequestConfig(
    private val isShowLoading: Boolean,
    private val viewModel: HotelSearchViewModel,
    private val req: HotelSearchListRequest
) : (HttpRequestDsl) -> Unit {
    override fun invoke(requestDsl: HttpRequestDsl) {
        requestDsl.apply {
            onRequest = {
                viewModel.loadSearchList(req)
            }
            // A true flag gives loadingType 1, and a false flag gives 0.
            loadingType = if (isShowLoading) 1 else 0
            // The request code keeps both of its %s placeholders unfilled at this point.
            requestCode = "/hotel/v1/base_data/hotelList/%s/%s"
        }
    }
}
