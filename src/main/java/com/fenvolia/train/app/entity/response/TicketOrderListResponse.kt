/*
 * Holds one ticket order's amounts, stations, times, status numbers and ticket changes as a
 * mutable value object that does no computing or checking of its own.
 */
package com.fenvolia.train.app.entity.response

import java.math.BigDecimal
import java.util.ArrayList

/**
 * The nullable String fields and arriveDay have no defaults, so every constructor call must pass
 * them, even as null. Being a data class, equals, hashCode, copy and toString cover all these
 * properties, and trainTicketChangesList gets a fresh empty list per instance unless one is given,
 * though it can still be null.
 */
data class TicketOrderListResponse(var amount: BigDecimal? = null,
                                   var arrivalStation: String?,
                                   var arrivalTime: String?,
                                   var arriveDay: Int?,
                                   var changesExpenditureAmount: BigDecimal? = null,
                                   var changesIncomeAmount: BigDecimal? = null,
                                   var changesType: Int = 0,
                                   var departureStation: String?,
                                   var departureTime: String?,
                                   var orderId: Long = 0,
                                   var otherAmount: BigDecimal? = null,
                                   var payAmount: BigDecimal? = null,
                                   var payDeadline: String?,
                                   var createTime: String?,
                                   var preferentialAmount: BigDecimal? = null,
                                   var status: Int = 0,
                                   var step: Int = 0,
                                   var changesTicketCount: Int = 0,
                                   var trainNumber: String?,
                                   var statusContent: String?,
                                   var duration: String?,
                                   var historyDuration: Long = 0,
                                   var trainTicketChangesList: ArrayList<TrainTicketChanges>? = ArrayList(),
                                   var payTotalAmount: BigDecimal? = null)
