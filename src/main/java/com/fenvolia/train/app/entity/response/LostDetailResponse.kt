package com.fenvolia.train.app.entity.response

/**
 * @description: (失物认领)我的认领详情响应
 *
 */
data class LostDetailResponse(
    /** 快递信息 */
    var expressInfo: ExpressInfo = ExpressInfo(),
    /** 失物信息 */
    var lostInfo: LostInfo = LostInfo(),
    /** 乘车时间 */
    var lostTime: String = "",
    /** 是否正在乘车 */
    var onTrain: String = "",
    /** 乘车车次 */
    var trainCode: String = "",
    /** 车次信息 */
    var trainInfo: TrainInfo = TrainInfo()
)
