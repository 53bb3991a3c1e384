/*
 * Fetches one page of hotel search results using the view model's current page number and page
 * size, then assigns the whole awaited response to searchResultLiveData.
 */
package com.fenvolia.train.hotel.viewmodel

import com.fenvolia.train.commonservice.hotel.request.HotelSearchListRequest
import com.fenvolia.train.commonservice.repository.HotelRepository

import rxhttp.wrapper.coroutines.await

internal suspend fun HotelSearchViewModel.loadSearchList(req: HotelSearchListRequest) {
    searchResultLiveData.value = HotelRepository.onAllHotelSearchList(
        page.currentPage,
        page.itemPerPage,
        req
    ).await()
}
