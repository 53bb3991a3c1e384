/*
 * Holds a nullable pop-up image and a reassignable activity id, both defaulting to null.
 */
package com.fenvolia.train.commonservice.hotel.response

data class ActivityInfoResponse(
    val popUpImage: String? = null,
    var activityId: String? = null
)
