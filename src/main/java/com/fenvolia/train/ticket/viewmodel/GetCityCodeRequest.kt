/*
 * Stores the hotel city code looked up for the arrival station in cityCodeData, using a fixed
 * default region when the request fails or returns no data.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import com.fenvolia.train.commonservice.repository.HotelRepository
import rxhttp.tryAwait

internal suspend fun TicketOrderDetailViewModel.getCityCodeRequest(arrivalStation: String) {
    cityCodeData.value =
        HotelRepository.getHotelCityCode(arrivalStation).tryAwait(CityCodeErrorHandler)?.data
            ?: HotelRegionAll("110100", "北京")
}
