/*
 * Holds one page of hotel search results, defaulting to page 1 with 10 per page and no records.
 */
package com.fenvolia.train.commonservice.hotel.response

data class PageInfo(
    val pageNum: Int = 1,
    val pageSize: Int = 10,
    val pageCount: Int = 0,
    val total: Int = 0,
    val records: ArrayList<HotelSearchListResponse> = arrayListOf()
)
