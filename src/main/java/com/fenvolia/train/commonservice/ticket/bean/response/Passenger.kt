/*
 * Holds one passenger's ticket record from a ticket response as a mutable Parcelable value, so it
 * can be passed between Android components inside a Bundle or Intent.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * Parcelize generates the parceling code from primary-constructor properties only, so new fields
 * must go here to survive parceling; because every parameter has a default, Kotlin also emits a
 * no-argument constructor, with Int fields starting at 0 and all others at null.
 */
@Parcelize
data class Passenger(
    var carriageNo: String? = null,
    var documentNumber: String? = null,
    var documentType: Int = 0,
    var name: String? = null,
    var payAmount: BigDecimal? = null,
    var refundApplyId: String? = null,
    var seatNumber: String? = null,
    var seatType: Int = 0,
    var status: Int = 0,
    var orderDetailId: String? = null,
    var phoneVerifiedStatus: Int = 0,
    var passportValidity: String? = null,
    var checkCode: Int = 0,
    var ticketType: Int = 0,
    var statusContent: String? = null,
    var checkDes: String? = null,
    var checkType: String? = null,
    var mobile: String? = null,
    var birthday: String? = null,
    var phone: String? = null,
    var offlineInfo: String? = null,
    var sex: String? = null,
    var channelChangesApplyId: String? = null,
    var ticketPrice: BigDecimal? = null,
    var arrivalStation: String? = null,
    var arrivalTime: String? = null
) : Parcelable
