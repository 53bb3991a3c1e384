package com.fenvolia.train.app.entity.request

/**
 * 搜索站点
 */
data class StationRequest(
    val search: String, // 搜索内容
)
