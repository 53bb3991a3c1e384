/*
 * Request data holding passenger IDs, which start as an empty list, plus a nullable passenger
 * list.
 */
package com.fenvolia.train.app.entity.request

data class CheckPhoneRequest (

    //乘车人ID
    var passengerIds: MutableList<String> = mutableListOf(),

    //乘车人
    val mobileCheckPassengerReqs: ArrayList<MobileCheckPassengerReq>? = null
)
