/*
 * Groups a list of trip entries with a year and a status code.
 */
package com.fenvolia.train.app.entity.response

data class AllTripListResponse(
    val tripInfoRes : List<TripInfoRe>,
    val year : Int,
    val remindStatus : Int
)
