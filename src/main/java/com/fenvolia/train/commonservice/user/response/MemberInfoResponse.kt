package com.fenvolia.train.commonservice.user.response

/**
 * 用户信息返回
 */
data class MemberInfoResponse(
    /**
     * 昵称
     */
    var memberName: String? = null,
    /**
     * 用户id
     */
    var memberId: String? = null,

    /**
     * 姓名
     */
    var realName: String? = null,

    /**
     * 手机号码
     */
    var telephone: String? = null,
    /**
     * sex:性别
     */
    var sex: String? = null,

    /**
     * avatar:头像
     */
    var avatar: String? = null,

    /**
     * status:会员状态
     */
    var status: String? = null,
    /**
     * 会员等级
     */
    var vipLevel: String? = null,

)
