package com.fenvolia.train.travel.app.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 旅程天气预报 */
@Parcelize
data class TripWeather(
    /** 没有天气预报提示 */
    val noWeatherShowInfo: String? = null,
    /** 天气预报集合 */
    val weatherInfos: ArrayList<WeatherInfo>? = null
) : Parcelable
