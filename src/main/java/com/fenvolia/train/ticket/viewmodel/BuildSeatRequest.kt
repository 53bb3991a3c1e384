/*
 * Builds the seat-booking request from the chosen train, the chosen seat and the passengers held
 * by the ticket service, and prices each passenger through the view model. It makes one ticket
 * entry per passenger, in list order, and exactly one train entry from the selected train item.
 * Both lists go on the request along with contact, phone and value-added service data, which come
 * from the view model and from local key-value storage.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonservice.ticket.bean.ToTicketInfoParams
import com.fenvolia.train.commonservice.ticket.bean.TrainInfo
import com.fenvolia.train.commonservice.ticket.bean.request.SeatRequest
import com.fenvolia.train.commonservice.ticket.bean.request.TicketInfo
import com.fenvolia.train.ticket.component.service.ITicketServiceImpl
import java.math.BigDecimal

internal fun buildSeatRequest(
    impl: ITicketServiceImpl,
    params: ToTicketInfoParams,
    isPassenger12306: Boolean,
    model: TicketInformationViewModel,
    ignoreMaintenance: Boolean,
): SeatRequest =
    SeatRequest().apply {
        val realNameTicketPriceList = mutableListOf<TicketInfo>()
        // Each passenger produces one TicketInfo, in the same order as impl.passengerList, and an
        // empty passenger list leaves ticketInfos empty.
        impl.passengerList.forEach { pas ->
            realNameTicketPriceList.add(
                TicketInfo().apply {
                    passengerName = pas.passengerName.toStrings()
                    birthDate = pas.passengerBirthday.toStrings()
                    countryCode = pas.passengerCountry.toStrings()
                    mobile = pas.passengerPhone.toStrings()
                    expireDate = pas.passengerPassportValidity.toStrings()
                    documentNo = pas.passengerPassportNum.toStrings()
                    documentType = pas.passengerPassportType
                    ticketType = pas.passengerType
                    passengerSex = pas.passengerSex
                    // The price depends on the passenger type and starts from the selected seat's
                    // price, which falls back to zero when it is null, so every passenger is
                    // priced from a non-null base.
                    ticketPrice = model.calculateTicketPrice(
                        params,
                        pas.passengerType,
                        params.seatDetail.price ?: BigDecimal.ZERO,
                    )
                    passengerId = pas.passengerId.toStrings()
                    passengerCheckMobileState = pas.passengerCheckMobileState
                },
            )
        }

        val realNameTrainInfoList = mutableListOf<TrainInfo>()
        // Only one train entry is added, and the service's seat choices are attached to it rather
        // than to individual passengers.
        realNameTrainInfoList.add(
            TrainInfo().apply {
                fromStationName = params.trainItem.fromStation.toStrings()
                toStationName = params.trainItem.toStation.toStrings()
                seatType = params.seatDetail.seatType
                trainDate = params.trainItem.fromDate.toStrings()
                fromTime = params.trainItem.fromTime.toStrings()
                toTime = params.trainItem.toTime.toStrings()
                trainNo = params.trainItem.trainNo.toStrings()
                usedMinutes = params.trainItem.usedMinutes
                chooseSeats = impl.chooseSeats
            },
        )
        // The contact name is read from local storage under key_user_name, using the given default
        // when nothing is stored.
        contact = mmkv.decodeString("key_user_name", "")
        orderSource = 1
        orderType = 1
        phone = model.phoneNum.value
        trainInfos = realNameTrainInfoList
        ticketInfos = realNameTicketPriceList
        this.ignoreMaintenanceTime = ignoreMaintenance
        reserveChannelType = params.seatDetailChild.type
        useOwnAccount = isPassenger12306
        buyValueAddedServicePrices = model.getBuyValueAddedServicePrices()
        buyValueAddedServices = model.getBuyValueAddedServices()
        specifySeat = model.getSpecifySeat()
    }
