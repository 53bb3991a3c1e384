/*
 * Fetches nearby hotels for the given request after overwriting its page size with 100 on the
 * caller's object.
 */
package com.fenvolia.train.hotel.viewmodel

import com.fenvolia.train.commonservice.hotel.request.HotelNearbyRequest
import com.fenvolia.train.commonservice.repository.HotelRepository

import rxhttp.wrapper.coroutines.await

internal suspend fun HotelSearchViewModel.loadNearbyHotel(nearbyRequest: HotelNearbyRequest) {
    nearbyRequest.pageSize = 100
    // Null response data leaves the previous nearbyLiveData value as it was.
    HotelRepository.getHotelNearbyHotel(
        nearbyRequest
    ).await().data?.let { nearbyLiveData.value = it }
}
