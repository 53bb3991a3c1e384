/*
 * Models one hotel order record: stay dates and counts, hotel and contact details, BigDecimal
 * amounts, payment and order-state codes, cancellation rule, cost item and gift packages. Every
 * property has a default, so any subset can be supplied, and the data class supplies equals,
 * hashCode, copy and toString.
 */
package com.fenvolia.train.commonservice.hotel

import com.fenvolia.train.commonservice.hotel.response.CancelRule
import com.fenvolia.train.commonservice.hotel.response.GiftPackages
import com.fenvolia.train.commonservice.hotel.response.HotelCoustItemRes
import java.math.BigDecimal

/**
 * The codes payType, orderState and cashbackState default to -1, and the Long times arrivalDate,
 * departureDate, orderTime, payDeadline and payTime default to 0, so a missing value reads as -1
 * or 0 rather than null. Only applicationStatus is a var; it takes part in equals and hashCode, so
 * changing it changes the record's hash.
 */
data class Record(
    val hotelIcon: String? = null,
    val hotelImg: String? = null,
    val hotelId: String? = null,
    val nightNum: Int? = null,
    val payType: Int = -1,
    val roomNum: Int? = null,
    val arrivalDate: Long = 0,
    val channelNo: String? = null,
    val contactName: String? = null,
    val contactPhone: String? = null,
    val departureDate: Long = 0,
    val discountAmount: BigDecimal? = null,
    val hotelName: String? = null,
    val hotelPhone: String? = null,
    val needPay: String? = null,
    val orderAmount: BigDecimal? = null,
    val orderId: String? = null,
    val orderSource: String? = null,
    val orderState: Int = -1,
    val orderTime: Long = 0,
    val payChannel: String? = null,
    val payDeadline:Long =0,
    val payStatus:String ?=null,
    val payTime:Long=0,
    val realPayAmount:BigDecimal?=null,
    val roomName:String?=null,
    val costItem: HotelCoustItemRes?=null,
    val giftPackage:ArrayList<GiftPackages>?=null,
    val hotelAddress:String?=null,
    val hotelLat :String?= null,
    val hotelLng :String?= null,
    val mealInfo :String?= null,
    val orderExplain :String?=null,
    val paymentDescription:String?=  null,
    val cashbackState :Int= -1,
    val orderStateExplain :String ?=null,
    val payTypeExplain :String?= null,
    val payTypeShow :String?= null,
    val cancellationRule: CancelRule? = null,
    val hotelConfirmNum :String?= null,
    val refundExplain :String?= null,
    val reserveRule :String?= null,


    val cancelFlag :Int?= null,
    val invoiceFlag:Int?=null ,
    val sellFlag :Int? =null,

    var applicationStatus: Int? = null
)
