package com.fenvolia.train.app.entity.request

//当前会员信息
data class MemberInfoRequest (
		val avatar: String = "",
		//用户id
		val memberId: String = "",

		//用户名
		val memberName: String = "",

		//真实姓名
		val realName: String = "",

		//个人性别
		val sex: String = "",

		//状态
		val status: String = "",

		//联系电话
		val telephone: String = "",

		//vip等级id
		val vipLevel: String = ""
)
