/*
 * Pairs an optional adPic string with an optional jumpUrl, both defaulting to null.
 */
package com.fenvolia.train.commonservice.hotel.response

data class Banner(
    val adPic: String? = null,
    val jumpUrl: String? = null
)
