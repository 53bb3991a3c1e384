/*
 * Fills an HttpRequestDsl so that running it calls loadNearbyHotel with the captured request,
 * using the recommended-hotel request code and loading type 1.
 */
package com.fenvolia.train.hotel.viewmodel

import com.fenvolia.train.commonres.ext.HttpRequestDsl
import com.fenvolia.train.commonservice.hotel.request.HotelNearbyRequest

internal class NearbyHotelRequestConfig(
    private val nearbyRequest: HotelNearbyRequest,
    private val viewModel: HotelSearchViewModel
) : (HttpRequestDsl) -> Unit {
    override fun invoke(requestDsl: HttpRequestDsl) {
        requestDsl.apply {
            // The lambda is only stored here, and the load runs when the DSL's owner invokes it.
            onRequest = {
                viewModel.loadNearbyHotel(nearbyRequest)
            }
            requestCode = "/hotel/v1/base_data/hotel/recommended"
            loadingType = 1
        }
    }
}
