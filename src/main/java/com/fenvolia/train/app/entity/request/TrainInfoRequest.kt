/*
 * Request body naming a train code and its departure date.
 */
package com.fenvolia.train.app.entity.request

data class TrainInfoRequest(
    /** 车次编码 */
    var trainCode: String,
    /** 发车日期 */
    var startDate: String,
)
