/*
 * One passenger's identity and contact fields, used as an element of CheckPhoneRequest's list.
 */
package com.fenvolia.train.commonservice.ticket.bean.request

/**
 * Every field is nullable and defaults to null, so any subset may be sent.
 */
data class MobileCheckPassengerReq(
    /** 旅客唯一标识 **/
    val passengerId: String? = null,
    /** 旅客名称 **/
    val passengerName: String? = null,
    /** 旅客证件号 **/
    val passengerPassportNum: String? = null,
    /** 旅客证件类型 **/
    val passengerPassportType: Int? = null,
    /** 旅客电话号码 **/
    val passengerPhone: String? = null,
    /** 旅客性别 **/
    val passengerSex: Int? = null,
    /** 旅客类型 **/
    val passengerType: Int? = null

)
