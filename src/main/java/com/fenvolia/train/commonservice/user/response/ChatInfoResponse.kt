package com.fenvolia.train.commonservice.user.response

/**
 * Every field defaults to empty, so a no-argument constructor exists.
 */
data class ChatInfoResponse(
    val quesContent: String = "",//会员发送问题
    val createTime: String = "",//	String	消息发送时间
    val ansContent: String = "",//	String	回复内容
    val ansTime: String = "",//	String	回复时间
)
