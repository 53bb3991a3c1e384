package com.fenvolia.train.commonservice.hotel.request

import java.math.BigDecimal

/**
 * Every field defaults to null, so any subset can be sent. The total price is a BigDecimal to keep
 * exact decimal amounts. Only the coupon fields are var and can be set after construction.
 */
data class HotelCreateOrderReq(
    val orderBehavior: Int?=null,   //订单行为 1=寻常单； 2=立即出行
    val hotelChannel: String? =null,  // 酒店渠道编码，如YL000001
    val arrivalDate: String? =null,   // 到店时间
    val departureDate: String? =null, //离店时间
    val hotelId: String? =null,  //酒店id
    val roomTypeId: String? =null,   // 房间类型id
    val ratePlanId: Int? =null,  //房价计划id
    val totalPrice: BigDecimal? =null,  // 房间总价格
    val numberOfRooms: Int? =null,   //预定数量
    val numberOfCustomers: Int? =null,  //入住人总数
    val isNeedInvoice: Boolean? =null, // 是否需要发票
    val customers: List<Customer>? =null,  //  入住人信息
    val contactName: String? =null,   // 联系人名称
    val contactPhone: String? =null,  // 联系人手机号
    val orderSource: Int? =null,   // 订单来源
    val invoice: Invoice? =null,
    /**
     * 优惠券使用状态
     */
    var useCouponState: Int?=null,
    /**
     * 优惠券id
     */
    var memberCouponId: String?=null,
    val costTimeOut: Int? = null  // 1 = submit again though the price timed out (error 315303)
)
