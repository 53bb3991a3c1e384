/*
 * One page of order results with paging counters, parsed from a list response.
 */
package com.fenvolia.train.commonservice.hotel

/**
 * Defaults describe an empty first page: current 1, size 15, total 0, pages 0.
 */
data class HotelOrderListResponse(
    // 第n页,默认1
    val current: Int = 1,
    val hitCount: Boolean = false,
    val isSearchCount: Boolean = false,
    val optimizeCountSql: Boolean = false,
    // 排序规则
    val orders: ArrayList<Order> = arrayListOf(),
    // 订单列表
    val records: ArrayList<Record> = arrayListOf(),
    // 每页的数量,默认15
    val size: Int = 15,
    // 总条数
    val total: Int = 0,
    // 总页数
    val pages: Int = 0
)
