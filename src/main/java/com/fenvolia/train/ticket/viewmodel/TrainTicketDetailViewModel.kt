/*
 * Holds the observable state behind a train ticket detail screen and fills it from local storage
 * and two network calls. selectChangeSeat reads the saved passenger list and the selected date,
 * then publishes a ToChangeTicketParams through toChangeParams. buildTicketListRequest is a pure
 * helper that merges a train's own fields into a copy of an existing request. pullHeaderShow and
 * requestChannel each start a request through rxHttpRequestNew and write the response data into
 * seatShowData or seatDetailChildren. Observers receive every result through LiveData, so callers
 * read nothing back from these methods.
 */
package com.fenvolia.train.ticket.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonservice.login12306.bean.SeatDetailChild
import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.ticket.bean.SeatDetail
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse
import com.fenvolia.train.commonservice.ticket.bean.ToChangeTicketParams
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.commonservice.ticket.bean.enums.SeatEnum
import com.fenvolia.train.commonservice.ticket.bean.request.SeatShowRequest
import com.fenvolia.train.commonservice.ticket.bean.request.TicketChannelRequest
import com.fenvolia.train.commonservice.ticket.bean.response.Passenger
import com.fenvolia.train.commonservice.ticket.bean.response.SeatShowResponse
import com.fenvolia.train.ticket.app.bean.livedate.BookBean
import com.fenvolia.train.ticket.app.bean.livedate.SeatBean
import com.google.gson.reflect.TypeToken
import java.util.Date
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.BooleanLiveData
import me.hgj.jetpackmvvm.callback.livedata.StringLiveData

class TrainTicketDetailViewModel : BaseViewModel() {
    val ticketListData = MutableLiveData<ApiResponse<TicketListResponse>>()
    val seatShowData = MutableLiveData<SeatShowResponse>()
    val bookData = MutableLiveData<BookBean>()
    val seatData = MutableLiveData<SeatBean>()
    val loadingState = BooleanLiveData()
    val refreshing = BooleanLiveData()

    /**
     * Read by selectChangeSeat and passed into every ToChangeTicketParams, so it is null there if
     * nothing has set it yet.
     */
    val currentDate = StringLiveData()
    val dateData = MutableLiveData<Date>()
    val seatDetailChildren = MutableLiveData<ArrayList<SeatDetailChild>>()
    /**
     * Set again on each selectChangeSeat call, even when the new value equals the last one.
     */
    val toChangeParams = MutableLiveData<ToChangeTicketParams>()

    fun selectChangeSeat(seatDetail: SeatDetail, trainItem: TrainItem) {
        val seatType = seatDetail.seatType
        // sleeper seat types
        if (
            seatType == SeatEnum.HARD_SLEEPER.value ||
            seatType == SeatEnum.SOFT_SLEEPER.value ||
            seatType == SeatEnum.BOX_HARD_SLEEPER.value ||
            seatType == SeatEnum.ADVANCED_SOFT_SLEEPER.value ||
            seatType == SeatEnum.ADVANCED_DYNAMIC_LIE.value ||
            seatType == SeatEnum.MIX_HARD_SLEEPER.value ||
            seatType == SeatEnum.STILL_LIE.value ||
            seatType == SeatEnum.FIRST_LIE.value ||
            seatType == SeatEnum.SECOND_LIE.value ||
            seatType == SeatEnum.MIXED_SOFT_SLEEPER.value
        ) {
            // Generic types are erased at runtime, so Gson needs this token to build an ArrayList
            // of Passenger instead of raw maps.
            val type = object : TypeToken<ArrayList<Passenger>>() {}.type
            // Falls back to an empty list when fromJson returns null, so the size check below
            // never sees null.
            val passengerList = GsonUtils.fromJson<ArrayList<Passenger>>(
                mmkv.decodeString("key_passenger_list"), type
            ) ?: arrayListOf<Passenger>()
            // For example, a hard sleeper with two saved passengers passes true, while the same
            // seat with one or zero passengers passes false.
            if (passengerList.size > 1) {
                toChangeParams.value = ToChangeTicketParams(seatDetail, trainItem, currentDate.value, true)

            } else {
                toChangeParams.value = ToChangeTicketParams(seatDetail, trainItem, currentDate.value, false)
            }

        } else {
            // Every seat type not in the list above passes false, whatever the number of saved
            // passengers.
            toChangeParams.value = ToChangeTicketParams(seatDetail, trainItem, currentDate.value, false)
        }

    }
    /**
     * Returns a new request and leaves the given one unchanged: the train number and stations come
     * from trainItem, and the other fields are copied from ticketListRequest.
     */
    fun buildTicketListRequest(ticketListRequest: TicketListRequest, trainItem: TrainItem) = TicketListRequest().apply {
        trainNo = trainItem.trainNo
        fromStation = trainItem.fromStation.toStrings()
        toStation = trainItem.toStation.toStrings()
        // Prefers the train's own date; if trainItem.fromDate is null, the date already in
        // ticketListRequest is kept.
        ticketDate = trainItem.fromDate.let { fromDate ->
            if (fromDate == null) {
                ticketListRequest.ticketDate
            } else {
                fromDate
            }
        }
        isChange = ticketListRequest.isChange
        passengerType = ticketListRequest.passengerType
        changeTicketRequestBean = ticketListRequest.changeTicketRequestBean
        departureTime = ticketListRequest.departureTime
    }
    fun pullHeaderShow(trainItem: TrainItem,isScroll:Boolean){
         // Sent as the third SeatShowRequest argument: 2 when isScroll is true, otherwise 1.
         val flag=if (isScroll){
                     2
                }else{
                     1
              }
       rxHttpRequestNew {
            onRequest = {
                val result= TicketRepository
                    .getSeatShow(SeatShowRequest(trainItem.fromDate,trainItem.fromTime,flag)
                    ).await()
                seatShowData.value=result.data
            }
            requestCode="/v1/train/app/api/train_query/seat_show_info"
            // This call uses loading type 0 and requestChannel uses 1, so the two requests differ
            // only in this setting and their endpoints.
            loadingType= 0
        }
    }
    fun requestChannel(ticketChannelRequest:TicketChannelRequest){
        rxHttpRequestNew {
            onRequest = {
                TicketRepository
                    .getNewChannelNew(ticketChannelRequest
                    ).await().run {
                        // Replaces the whole children list with the response data, which may be
                        // null.
                        seatDetailChildren.value=this.data
                }
            }
            requestCode="/v1/train/app/api/reserve_channel/channel"
            loadingType= 1
        }
    }
}
