package com.fenvolia.train.app.entity.response

/**
 * lostId	寻物记录id
 * lostName	寻物条目名称
 * catId	类目id
 * catName	寻物条目类型名
 * startStation	出发站
 * endStation	抵达站
 * trainCode	车次
 * status	寻物状态
 * createTime	创建时间
 */
data class LostListResponse(
                            var catId: String = "",
                              var catName: String = "",
                              var createTime: String = "",
                              var endStation: String = "",
                              var lostId: String = "0",
                              var lostName: String = "",
                              var startStation: String = "",
                              var status: String = "-1",
                              var statusDesc: String = "",
                              var trainCode: String = "")
