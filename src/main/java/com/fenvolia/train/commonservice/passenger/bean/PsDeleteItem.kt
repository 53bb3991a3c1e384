/*
 * One entry of the passenger deletion list; every field defaults to null.
 */
package com.fenvolia.train.commonservice.passenger.bean

data class PsDeleteItem(
        val passengerName: String? = null,//乘车人姓名
        val certificateNo: String? = null,//证件号码
        val telephone: String? = null,//手机号码
)
