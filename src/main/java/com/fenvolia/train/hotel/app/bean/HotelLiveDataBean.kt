package com.fenvolia.train.hotel.app.bean

import com.fenvolia.train.commonservice.hotel.response.HotelCoustItemRes
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse

import java.util.ArrayList

/**
 * @Description 优惠卷和入住信息集合
 */
data class HotelLiveDataBean(
    val couponDetailsResponseList: ArrayList<CouponDetailsResponse>? = null,
    val hotelCoustItemRes: HotelCoustItemRes
)
