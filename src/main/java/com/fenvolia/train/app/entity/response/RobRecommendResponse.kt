/*
 * Holds a list of train items plus a flag marking an empty result.
 */
package com.fenvolia.train.app.entity.response

data class RobRecommendResponse(
    val trains: ArrayList<TrainItem>? = null,
    val empty: Boolean? = null
)
