/*
 * Holds the live data a trip-station screen observes, and forwards an add-trip request to the
 * travel service along with the addTripResult live data.
 */
package com.fenvolia.train.travel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse
import com.fenvolia.train.commonservice.travel.bean.AddTripRequest
import com.fenvolia.train.commonservice.travel.service.ITravelService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TripStationViewModel : BaseViewModel() {
    val ticketList = MutableLiveData<TicketListResponse>()
    val addTripResult = MutableLiveData<String>()

    /**
     * 添加行程
     */
    fun submitAddTrip(service: ITravelService?, addTripRequest: AddTripRequest) {
        // If the service is null, nothing is sent and addTripResult keeps its current value.
        service?.addTrip(this, addTripRequest, true, addTripResult)
    }
}
