/*
 * Suspends while the advert repository fetches banners of the given type, then assigns the
 * response's data directly to adLiveData.
 */
package com.fenvolia.train.hotel.viewmodel

import com.fenvolia.train.commonservice.advert.bean.AdRequest
import com.fenvolia.train.commonservice.repository.AdvertRepository

import rxhttp.wrapper.coroutines.await

internal suspend fun HotelSearchViewModel.loadAdBanner(type: String) {
    adLiveData.value = AdvertRepository.onAdBanner(
        AdRequest(
            type
        )
    ).await().data
}
