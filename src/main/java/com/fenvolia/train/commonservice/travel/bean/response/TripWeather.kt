/*
 * Parcelable trip weather: an optional list of WeatherInfo entries and an optional
 * noWeatherShowInfo text, both null by default.
 */
package com.fenvolia.train.commonservice.travel.bean.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TripWeather(
    val noWeatherShowInfo: String? = null,
    val weatherInfos: ArrayList<WeatherInfo>? = null
) : Parcelable
