/*
 * Holds a nullable list of train items plus a nullable empty flag.
 */
package com.fenvolia.train.commonservice.rob.bean

import com.fenvolia.train.commonservice.ticket.bean.TrainItem

data class RobRecommendResponse(
    val trains: ArrayList<TrainItem>? = null,
    val empty: Boolean? = null
)
