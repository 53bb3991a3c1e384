/*
 * Carries a list of Banner entries, which defaults to empty rather than null, and a nullable
 * second.
 */
package com.fenvolia.train.commonservice.hotel.response

import java.util.ArrayList

data class HotelBannerListResponse(
    val bannerList: ArrayList<Banner> =  ArrayList(),
    val second: Int? = null
)
