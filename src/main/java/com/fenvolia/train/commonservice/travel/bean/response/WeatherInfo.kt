/*
 * Parcelable record of one weather entry, where every field is a nullable string defaulting to
 * null, so temperatures and dates arrive as text rather than numbers.
 */
package com.fenvolia.train.commonservice.travel.bean.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WeatherInfo(
    val weatherIcon: String? = null,
    val station: String? = null,
    val weather: String? = null,
    val maxTemp: String? = null,
    val minTemp: String? = null,
    val dateShowInfo:String? = null,
    val noWeatherShowInfo:String? = null
) : Parcelable
