package com.fenvolia.train.commonservice.hotel

import android.os.Parcelable
import com.fenvolia.train.commonres.bean.HotelDateBean
import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import kotlinx.android.parcel.Parcelize

/**
 * 酒店查询参数
 * @property hotelDateBean
 * @property hotelRegionAll
 */
@Parcelize
data class HotelHomeBean(
    var hotelDateBean: HotelDateBean? = null,
    var hotelRegionAll: HotelRegionAll? = null
) : Parcelable
