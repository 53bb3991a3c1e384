/*
 * Carries a refund order's identifiers and ticket id list; returnTicketType defaults to
 * RefundTicketType.BUY's value and ignoreMaintenanceTime defaults to false.
 */
package com.fenvolia.train.app.entity.request

import com.fenvolia.train.app.entity.RefundTicketType

import java.util.ArrayList

data class RefundTicketOrder(
    var orderId: String,
    var returnTicketType: Int = RefundTicketType.BUY.value,
    var shortTicketNo: String,
    var changeTicketId: String,
    var vendorOrderId: String,
    var ticketIds: ArrayList<String>,
    var ignoreMaintenanceTime: Boolean = false,
)
