/*
 * Mutable Parcelable record of one passenger's ticket, covering identity document, contact
 * details, coach, seat and ticket numbers, price and type.
 */
package com.fenvolia.train.commonservice.ticket.bean.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * Every field has a default, so an empty instance can be built and then filled through setters.
 * passengerSex alone is nullable.
 */
@Parcelize
data class TicketInfo(
    var birthDate: String = "",
    var coachNo: String = "",
    var countryCode: String = "",
    var documentNo: String = "",
    var documentType: Int = 1,
    var expireDate: String = "",
    var longTicketNo: String = "",
    var mobile: String = "",
    var passengerName: String = "",
    var passengerSex: Int? = 0,
    var seatNo: String = "",
    /**
     * 购票人id
     */
    var passengerId: String = "",
    /**
     * 核验手机状态
     */
    var passengerCheckMobileState: Int = 0,
    var shortTicketNo: String = "",
    var ticketPrice: BigDecimal = BigDecimal(0.0),
    var ticketType: Int = 1,
) : Parcelable
