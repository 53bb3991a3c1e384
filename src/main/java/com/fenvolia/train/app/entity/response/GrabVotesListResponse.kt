/*
 * Holds one grab-votes list entry: stations, scramble dates, train number, state codes with their
 * text forms, and pay state, all mutable, nullable and null by default.
 */
package com.fenvolia.train.app.entity.response

import java.util.Date

data class GrabVotesListResponse(
    var arrivalStation: String? = null,
    var departureStation: String? = null,
    var scrambleCreateDate: Date? = null,
    var scrambleCreateTime: String? = null,
    var scrambleDate: String? = null,
    var scrambleId: String? = null,
    var scrambleState: Int? = null,
    var scrambleStateDesc: String? = null,
    var scrambleStateStr: String? = null,
    var scrambleTrainNo: String? = null,
    var payState: Int? = null,
)
