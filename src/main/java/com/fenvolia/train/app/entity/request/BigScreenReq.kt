package com.fenvolia.train.app.entity.request

//大屏 请求实体类
data class BigScreenReq(
    val stationName: String,//车站名
    val stationDate: String,//时间
    val type: String
)
