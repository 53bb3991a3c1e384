/*
 * Prepares and sends a ticket change request. buildChangeRequest runs calculatePrice once per
 * passenger to fill the three fare fields, then copies them, the new train's details and the
 * chosen seats into the request nested in ToChangeTicketParams. checkSeatSelection can be called
 * before submitting to catch a seat count that doesn't match the passengers. submitChange posts
 * the built request and publishes the server's reply through seatResponseData.
 */
package com.fenvolia.train.ticket.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.bean.ticket.SeatResponse
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.ticket.bean.PassengerType
import com.fenvolia.train.commonservice.ticket.bean.ToChangeTicketParams
import com.fenvolia.train.commonservice.ticket.bean.enums.SeatEnum
import com.fenvolia.train.commonservice.ticket.bean.request.ChangeTicketRequest
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.component.service.ITicketServiceImpl
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.math.BigDecimal
import java.math.RoundingMode

class TicketChangeInfoViewModel : BaseViewModel() {

    val messageData = MutableLiveData<String>()

    fun loadMessageData(): MutableLiveData<String> = messageData

    val seatResponseData = MutableLiveData<SeatResponse>()

    fun loadSeatResponseData(): MutableLiveData<SeatResponse> = seatResponseData

    /**
     * These three fares are written by calculatePrice and read by buildChangeRequest; they are
     * never reset, so a type with no passenger keeps its value from an earlier build.
     */
    var ticketPrice: BigDecimal = BigDecimal.ZERO
    var childTicketPrice: BigDecimal = BigDecimal.ZERO
    var studentTicketPrice: BigDecimal = BigDecimal.ZERO


    /**
     * Writes one fare field per passenger type; if several passengers share a type, each
     * overwrites the same field with the same result.
     */
    private fun calculatePrice(
        type: Int,
        price: BigDecimal,
        params: ToChangeTicketParams,
    ) {
        if (type == PassengerType.ADULTS.type) {
            ticketPrice = price
        } else if (type == PassengerType.STUDENT.type) {
            if (params.isSpeed()) {
                val seatType = params.seatDetail?.seatType
                var prices = price
                if (seatType != null && seatType == SeatEnum.SECOND_CLASS.value) {
                    // Second class on a speed train gets 75%, rounded half-up to whole units: 553
                    // becomes 414.75, then 415.
                    prices = prices.multiply(BigDecimal(0.75)).setScale(0, RoundingMode.HALF_UP)
                }
                studentTicketPrice = prices
            } else {
                var prices = price
                val seatType = params.seatDetail?.seatType
                studentTicketPrice = if (seatType != null && seatType == SeatEnum.HARD_SLEEPER.value) {
                    // Only the hard-seat portion is halved and the rest stays full: price 300 with
                    // hardSeat 100 gives 50 + 200 = 250.
                    prices =
                        params.hardSeat().multiply(BigDecimal(0.5)).setScale(0, RoundingMode.HALF_UP).add(
                            prices.subtract(params.hardSeat())
                        )
                    prices
                } else if (seatType == SeatEnum.HARD_SEAT.value
                    || seatType == SeatEnum.NO_SEAT.value
                ) {
                    // Half fare rounded half-up, so 97 becomes 48.5, then 49.
                    prices = prices.multiply(BigDecimal(0.5)).setScale(0, RoundingMode.HALF_UP)
                    prices
                } else {
                    prices
                }
            }
        } else if (type == PassengerType.CHIDE.type) {
            var twoPrices = price
            twoPrices = if (params.isSleeper()) {
                params.hardSeat().multiply(BigDecimal(0.5)).setScale(0, RoundingMode.HALF_UP).add(
                    price.subtract(params.hardSeat())
                )
            } else {
                price.multiply(BigDecimal(0.5)).setScale(0, RoundingMode.HALF_UP)
            }
            childTicketPrice = twoPrices
        } else {
            // Any type other than adult, student or child writes the full price into
            // childTicketPrice.
            childTicketPrice = price
        }
    }

    fun buildChangeRequest(
        toChangeTicketParams: ToChangeTicketParams,
        iTicketServiceImpl: ITicketServiceImpl,
        ignoreMaintenance: Boolean = false,
        ignoreNotRefund: Boolean = false,
    ): ChangeTicketRequest {
        // The nested request is changed in place; the !! at the return throws a
        // NullPointerException if it is absent.
        val changeTicketConfirmRequest = toChangeTicketParams.changeTicketRequestBean?.changeTicketRequest
        toChangeTicketParams.changeTicketRequestBean?.arrayList?.forEach {
            // Every passenger is priced from the same seat price, with 0 used when the seat has no
            // price.
            calculatePrice(it.ticketType, toChangeTicketParams.seatDetail?.price ?: BigDecimal.ZERO, toChangeTicketParams)
        }
        changeTicketConfirmRequest?.trainInfo?.let {
            it.chooseSeats = iTicketServiceImpl.selectedSeats()
            val toTrainItem = toChangeTicketParams.trainItem
            it.fromTime = toStrings(toTrainItem?.fromTime)
            it.hasSeat = true
            it.toStationName = toStrings(toTrainItem?.toStation)
            it.trainDate = toStrings(toTrainItem?.fromDate)
            it.ticketPrice = ticketPrice
            it.studentTicketPrice = studentTicketPrice
            it.childTicketPrice = childTicketPrice
            it.seatType = toChangeTicketParams.seatDetail?.seatType ?: 0
            it.trainNo = toStrings(toTrainItem?.trainNo)
            it.fromStationName = toStrings(toTrainItem?.fromStation)
            it.usedMinutes = toTrainItem?.usedMinutes ?: 0L
        }
        changeTicketConfirmRequest?.ignoreMaintenanceTime = ignoreMaintenance
        changeTicketConfirmRequest?.ignoreNotRefund = ignoreNotRefund
        return changeTicketConfirmRequest!!
    }

    fun checkSeatSelection(
        iTicketServiceImpl: ITicketServiceImpl,
        toChangeTicketParams: ToChangeTicketParams,
    ): Boolean {
        // Gathers the locations of selected seats across every seat group from the ticket service.
        val selectedSeatList: MutableList<Any?> = mutableListOf()
        iTicketServiceImpl.chooseSeatParents().forEach { item ->
            //获取选中的座位
            val selectedSubList = item.subList.filter {
                it.isSelected == true
            }
            selectedSeatList.addAll(selectedSubList.map { it.location })
        }
        val passengers = toChangeTicketParams.changeTicketRequestBean?.arrayList ?: mutableListOf()
        // Returns true to stop the flow only on speed trains where some seats are picked but not
        // one per passenger; zero picked seats passes. With 3 passengers and 1 seat the message
        // shows 2.
        if (toChangeTicketParams.isSpeed() && selectedSeatList.size > 0
            && passengers.size != selectedSeatList.size
        ) {
            showMessage(String.format(StringUtils.getString(R.string.ticket_n_selected_seat), passengers.size - selectedSeatList.size))
            return true
        }
        return false
    }

    fun submitChange(changeTicketConfirmRequest: ChangeTicketRequest) {
        // The reply's data goes into seatResponseData, which observers read from
        // loadSeatResponseData.
        rxHttpRequestNew(this) {
            onRequest = {
                seatResponseData.value =
                    TicketRepository.changeTicket(changeTicketConfirmRequest).await().data
            }
            requestCode = "/v1/train/app/train_order/change"
            loadingType = 1
        }
    }
}
