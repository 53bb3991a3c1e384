package com.fenvolia.train.app.entity.response

/**
 * lostId	寻物记录id
 * lostName	寻物条目名称
 * catName	寻物条目类型名
 * propertyList	物品列表
 */
data class LostInfo(var catId: String = "0",
                         var catName: String = "", var detailStatus: String = "",//详细状态
                         var detailStatusDesc: String = "",//寻物状态中文描述
                         var lostId: String = "0", var lostName: String = "",
                         var propertyList: ArrayList<Property> = arrayListOf(),
                         var remark: String = "", var specLoc: ArrayList<String> = arrayListOf(),
                         var userName: String = "",
                         var rejectMessage: String = ""
                        )
