/*
 * Holds one hotel entry from a hotel response: its details, rooms, booking, cancellation and
 * payment rules, images and numeric flags, all in one Parcelable data class. Every property is a
 * nullable var with a default, so an instance can be built empty and filled in field by field.
 * Being Parcelable lets a whole hotel be put into a Bundle or Intent and passed between Android
 * components.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel write and read code from the constructor properties below, so
 * each property type has to be one it can write. Flags that are not set stay 0, not null: a hotel
 * built empty reads as no breakfast, not instant confirmation, prepay or pay at hotel, free
 * cancellation and zero images.
 */
@Parcelize
data class Hotels(
    var facilities: String? = null,//配套设施
    var filterType: String? = null,
    var glBookingRules: List<GlBookingRule>? = null,
    var glDetail: GlDetail? = null,
    var praiseScore: String? = null,
    var labelScore: String? = null,
    var count: String? = null,
    var features: String? = null,
    var glDrrRules: List<GlDrrRule>? = null,
    var glGifts: List<GlGift>? = null,
    var category: String? = null,
    var glGuaranteeRules: List<GlGuaranteeRule>? = null,
    var glHAvailPolicies: List<GlHAvailPolicy>? = null,
    var glPrepayRules: List<GlPrepayRule>? = null,
    var glValueAdds: List<GlValueAdds>? = null,
    var glRooms: List<GlRoom>? = null,
    var glvarueAdds: List<GlvarueAdd>? = null,
    var hotelChannel: String? = null,
    var hotelId: String? = null,
    var breakFastFlag: Int? = 0,//0 表示无早餐，1表示有早餐
    var instantConfirmationFlag: Int? = 0,//0 表示非立即确认，1表示即算确认
    var paymentTypeFlag: Int? = 0,//酒店支持的付款方式：0-预付或现付；1-预付；2-现付；
    var cancelFlag: Int? = 0,//0 表示可免费取消，1表示不可免费取消
    var imageSize: Int? = 0,//图片张数
    var priceDesc: String? = null,
    var hotelStaticInfoRes: TypeAndDes? = null,
    var images: List<String>? = null,//图片数组
    var productFilterList: List<ProductFilter>? = null,
    var hotelPolicyList: List<PolicyList>? = null,
    var arrivalTime: String? = null,
    var roomTotalAmount: Int? = null,//酒店房间剩余数 >=3:表现正常  2：最后2间 1：最后1间
    var establishmentDate: String? = null,
    var renovationDate: String? = null,
    var roomReservationRule: String? = null,
    var preventionDesc: String? = null
) : Parcelable
