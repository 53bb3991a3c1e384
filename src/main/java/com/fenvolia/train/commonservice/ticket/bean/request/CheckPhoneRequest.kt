/*
 * Carries passenger ids, empty by default, plus optional per-passenger detail records.
 */
package com.fenvolia.train.commonservice.ticket.bean.request

data class CheckPhoneRequest(
    var passengerIds: List<String> = ArrayList(),
    var mobileCheckPassengerReqs: ArrayList<MobileCheckPassengerReq>? = null
)
