/*
 * Holds a ticket date, a station pair and a list of RobRecommendTrain entries; every field is
 * nullable and defaults to null.
 */
package com.fenvolia.train.app.entity.request

import java.util.ArrayList

data class RobRecommendRequest(
    var ticketDate: String? = null,
    var fromStation: String? = null,
    var toStation: String? = null,
    var selectedTrains: ArrayList<RobRecommendTrain>? = null,
)
