package com.fenvolia.train.app.entity.request

import java.util.ArrayList

//新建归属信息请求
data class LostIncRequest (
    var memberId: Long = 0L,//用户的id
    var catId: Long = 0L, //分类ID
    var lostName: String="", //归属名称
    var lostTime: String="",//丢失时间
    var onTrain: String="",//是否在车上
    var propList: ArrayList<Prop> = arrayListOf(), //属性列表
    var remark: String="",//备注
    var specLocList: ArrayList<String> = arrayListOf(),//特殊位置列表
    var trainCode: String="",//车次号
    var userName: String=""//姓名
)
