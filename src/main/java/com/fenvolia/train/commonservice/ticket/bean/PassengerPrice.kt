package com.fenvolia.train.commonservice.ticket.bean

/**
 * 价格
 */
data class PassengerPrice(var price: String? = null,
                          var num: Int = 0,
                          var title: String,
                          var tag: String = "",
                          var couponText: String? = null,
                          var couponAmount: String? = null)
