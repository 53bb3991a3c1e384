/*
 * Holds one ticket order's details: amounts, fees, payment timing, status and step fields, and the
 * train before and after a change. @Parcelize generates the code that writes it to and reads it
 * from a Parcel, so it can pass between Android components.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

/**
 * Only statusContent lacks a default, so every constructor call must supply it. The numeric and
 * flag properties default to 0 or false rather than null. Parcelize must be able to write each
 * property type, including the list and element types.
 */
@Parcelize
data class TicketOrderDetailResponse(
    var amount: BigDecimal? = null,
    var changesAfterTrainNumberList: ArrayList<ChangesAfterTrainNumber>? = null,
    var changesBeforeTrainNumber: ChangesBeforeTrainNumber? = null,
    var createTime: String? = null,
    var orderFeeList: ArrayList<OrderFee>? = null,
    var orderId: String? = null,
    var channelOrderId: String? = null,
    var otherAmount: BigDecimal? = null,
    var payAmount: BigDecimal? = null,
    var payChannel: String? = null,
    var payDeadline: String? = null,
    var payDeadlineMillis: Long = 0,
    var payTime: String? = null,
    var preferentialAmount: BigDecimal? = null,
    var status: Int = 0,
    var buyTicketChannel: Int = 0,
    var step: Int = 0,
    var failStep: Int = 0,
    var failReason: String? = null,
    var changesIncomeAmount: BigDecimal? = null,
    var changesExpenditureAmount: BigDecimal? = null,
    var channelChangesApplyId: String? = null,
    var stepStatusMessage: String? = null,
    var statusContent: String?,
    var offlineRefundFlagContent: String? = null,
    var reserveChannelType: String? = null,
    var chinaRailwayAccount: String? = null,
    var isRailwayOrder: String? = null,
    var isShowAutoBuyNoSeatMsg: Boolean = false
) : Parcelable
