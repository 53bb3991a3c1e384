/*
 * Holds the hotel, room and rate-plan details used to place a hotel order, as a Parcelable that
 * can travel in a Bundle. The stay dates default to the current time and to DateUtil.tomorrow of
 * it.
 */
package com.fenvolia.train.hotel.app.bean

import android.os.Parcelable

import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonservice.hotel.response.RatePlan

import java.util.Date

import kotlinx.android.parcel.Parcelize

/**
 * The default dates are fixed when the object is built. dayCount is not derived from them and
 * stays 0 unless the caller passes it. RatePlan must be parcelable or serializable for the
 * generated code to compile.
 */
@Parcelize
class HotelPlaceOrderBean(var hotelName: String? = null,
                          var name: String? = null,
                          var hotelChannel: String? = null,
                          var readingRoom: String? = null,
                          var arrivalTime: String? = null,
                          var facilityDesc: String? = null,
                          var capCity: String? = null,
                          var hotelId: String? = null,
                          var preventionDesc: String? = null,
                          var mRatePlan: RatePlan? = null,
                          var arrivalDate: Date = Date(),
                          var departureDate: Date = DateUtil.tomorrow(Date()),
                          val dayCount: Int =0):Parcelable
