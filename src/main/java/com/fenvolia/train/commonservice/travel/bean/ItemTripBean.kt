/*
 * Pairs a list position, defaulting to zero, with a nullable, reassignable TripInfoRe.
 */
package com.fenvolia.train.commonservice.travel.bean

import com.fenvolia.train.commonres.bean.TripInfoRe

data class ItemTripBean (
    val position:Int = 0,
    var tripInfoRe: TripInfoRe? = null,
)
