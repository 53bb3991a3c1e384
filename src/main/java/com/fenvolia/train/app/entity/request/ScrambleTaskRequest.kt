/*
 * Holds the parameters of a scramble task as an immutable data class; every property is nullable
 * and defaults to null, so callers pass only the named arguments they need.
 */
package com.fenvolia.train.app.entity.request

import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse

/**
 * Multi-value fields are declared as ArrayList rather than List, even though the properties
 * themselves are vals.
 */
data class ScrambleTaskRequest(
    val acceleratePackageId: String? = null,
    val arrivalStation: String? = null,
    val contactName: String? = null,
    val contactPhone: String? = null,
    val departureStation: String? = null,
    val orderSource: String? = null,
    val passengerList: ArrayList<TrainPassengerResponse>? = null,
    val scrambleLimitType: Int? = null,
    val seatTypeList: ArrayList<Int>? = null,
    val successRate: Float? = null,
    val ticketPrice: String? = null,
    val trainDate: ArrayList<String>? = null,
    val trainNoList: ArrayList<String>? = null,
    val couponId: String? = null,
    val memberCouponId: String? = null,
    val useVoucher: Boolean? = null,
    val selectedTrainInfos: ArrayList<SelectedTrainInfo>? = null
)
