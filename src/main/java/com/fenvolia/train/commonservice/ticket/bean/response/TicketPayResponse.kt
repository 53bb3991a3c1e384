/*
 * Carries the payment parameters for a ticket as nullable strings, each defaulting to null, so any
 * subset can be supplied.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

data class TicketPayResponse(
	val appId: String? = null,/*应用程序号*/
	val body: String? = null,/*商品描述*/
	val nonceStr: String? = null,/*随机字符串*/
	val packageValue: String? = null,/*支付的包*/
	val partnerId: String? = null,
	val prepayId: String? = null,
	val sign: String? = null,
	val timeStamp: String? = null
)
