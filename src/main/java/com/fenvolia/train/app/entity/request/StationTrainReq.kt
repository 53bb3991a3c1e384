package com.fenvolia.train.app.entity.request

/**
 * 根据车次、日期查询列车站点
 */
data class StationTrainReq(
    val trainCode: String, // 车次
    val trainDate: String // 发车日期
)
