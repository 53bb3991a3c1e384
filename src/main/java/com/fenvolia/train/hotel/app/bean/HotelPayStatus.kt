/*
 * Lists payment states, each pairing a display label with an integer code from 0 to 6.
 */
package com.fenvolia.train.hotel.app.bean

/**
 * @Description 定义的付款状态
 */
enum class HotelPayStatus(val key: String, val value: Int) {

    WAIT_PAY("待付款",0),
    PAYING("付款中",1),
    PAID("已付款",2),
    PAYMENT("部分付款",3),
    CANCEL("会员取消",4),
    TIME_OUT_CANCEL("支付超时系统取消",5),

    /**
     * Code 6 marks a guaranteed order that needs no payment.
     */
    NO_PAY_ORDER("无需付款担保订单",6)
}
