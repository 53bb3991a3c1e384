package com.fenvolia.train.app.entity.response

/**
 *Description 失物招领详情实体类
 */
data class BaggageDetailResponse(
    var lostId: String = "",
    var baggageId: String = "",//行李id
    var baggageName: String = "",//行李名
    var onTrain: String = "",//上车地点
    var specLoc: String = "",
    var trainCode: String = "",//车次号
    var userName: String = "",//失主名
    var catId: String = "",
    var catName: String = "",
    var photos: ArrayList<String> = arrayListOf(),//图片地址
    var detailStatus: String = "",//显示模块
    var detailStatusDesc: String = "",//显示描述
    var expressInfo: ExpressInfo = ExpressInfo()
)
