/*
 * Immutable pair of nullable mallName and score, with score held as text rather than a number.
 */
package com.fenvolia.train.commonservice.hotel.response

data class BaseAttr(
    val mallName: String? = null,
    val score: String? = null
)
