package com.fenvolia.train.app.entity.response

/**
 * memberName  会员Name
 * memberId	    会员id
 * realName	    真实姓名
 * telephone	 电话号码
 * sex	        性别
 * avatar	    头像Url
 * status	    状态
 *
 */
data class MemberInfoResponse(var memberName: String = "",var memberId: String = "",
                              var realName: String = "",var telephone: String = "",
                              var sex: String = "",var avatar: String = "",var status: String = "",var vipLevel: String = "")
