/*
 * Loads the additional services for the selected seat and stores them in the view model. It then
 * sets the default selections and passes the service-type-0 entries to the callback. All selection
 * state is written before action runs, so the callback already sees it updated.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.ticket.bean.ToTicketInfoParams
import com.fenvolia.train.commonservice.ticket.bean.request.AdditionalRequest
import com.fenvolia.train.commonservice.ticket.bean.response.AdditionalResponse
import com.fenvolia.train.commonservice.ticket.bean.response.Res

internal suspend fun queryAdditional(
    params: ToTicketInfoParams?,
    model: TicketInformationViewModel,
    action: (ArrayList<AdditionalResponse>?) -> Unit,
) {
    val priceList =
        TicketRepository
            .queryAdditional(
                AdditionalRequest(
                    params?.seatDetail?.price,
                    params?.seatDetailChild?.type,
                    params?.seatDetail?.seatType.toString(),
                ),
            ).await()
            .data
    model.additionalServices.value = priceList
    val selectList = model.additionalServices.value?.filter { it. serviceType == 0 }?.toMutableList() as ArrayList<AdditionalResponse>
    // Every resource marked defaultSelect, across all services, is flattened into one list of
    // preselected resources.
    model.selectedServices.value = ArrayList<Res>(priceList.map { additionalResponse ->
        additionalResponse.resList.filter { it. defaultSelect }
    }.flatten())
    // For service type 0, the selected resource is the only one flagged with 1, or none
    priceList.forEach { additionalResponse ->
        if (additionalResponse.serviceType == 0) {
            // When several type-0 services exist, the last one wins, and singleOrNull gives null
            // when more than one resource has flag 1.
            model.selectedRes.value = additionalResponse.resList.singleOrNull { 1 == it.flag }
        }
    }
    action.invoke(selectList)
}
