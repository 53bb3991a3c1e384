package com.fenvolia.train.travel.app.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 车站天气预报
 */
@Parcelize
data class WeatherInfo(
    /** 天气图标 */
    val weatherIcon: String? = null,
    /** 车站名 */
    val station: String? = null,
    /** 天气状况 */
    val weather: String? = null,
    /** 最高气温 */
    val maxTemp: String? = null,
    /** 最低气温 */
    val minTemp: String? = null,
    /** 日期显示文案 */
    val dateShowInfo: String? = null,
    /** 没有天气预报提示 */
    val noWeatherShowInfo: String? = null
) : Parcelable
