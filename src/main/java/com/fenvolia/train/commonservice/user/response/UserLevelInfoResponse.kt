package com.fenvolia.train.commonservice.user.response

/**
 * Every field is nullable and defaults to null, so a missing key stays null and callers must check
 * each one. Because every parameter has a default, the class also gets a no-argument constructor.
 */
data class UserLevelInfoResponse(
    var activityBackgroundImage: String? = null,  //活动背景图
    var activityDeadline: Long? = null,  //活动截止时间
    var activityIconLeft: String? = null,  //活动图标左
    var activityIconRight: String? = null,  //活动图标右
    var activityShowInfoLeft: String? = null,  //活动展示信息左
    var activityShowInfoRight: String? = null,  //活动展示信息右
    var level: Int? = null,  //等级
    var levelImage: String? = null,  //等级图标
    var levelName: String? = null,  //等级名称
    var memberCenterUrl: String? = null,  //会员中心URL地址
    var activityUrl: String? = null,  //活动URL地址
    var rightsUrl: String? = null,  //权益URL地址
    var popUpImage: String? = null,  //弹出图片
    var rightsBackgroundImage: String? = null,  //权益背景图
    var rightsImage: String? = null,  //权益图
    var activityShowInfoColorLeft: String? = null,  //活动展示信息颜色左
    var activityShowInfoColorRight: String? = null,  //活动展示信息颜色右
    var popUpImageWide: Int? = null, //弹窗宽度
    var popUpImageHigh: Int? = null,  //弹窗高度
)
