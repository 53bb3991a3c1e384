/*
 * Reads and writes the app's saved travel settings in the mmkv key-value store. Objects are stored
 * as Gson JSON strings and dates as formatted text. Each getter falls back to a built-in default
 * when its key is missing or empty. The start and destination stations use two separate keys,
 * chosen by the same isStartCity flag in getStationCity and saveStationCity.
 */
package com.fenvolia.train.commonres.ext

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.bean.NewCity
import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.commonres.network.AppConstant
import java.util.Date

fun getRealCity(): RealCityEntity {
    val jsonStr = mmkv.decodeString("local_real_city_new")
    // Both a missing key (null) and a stored empty string lead to the shared default from
    // AppConstant instead of a parse.
    if (TextUtils.isEmpty(jsonStr)) return AppConstant.realCityDefault
    return GsonUtils.fromJson(jsonStr, RealCityEntity::class.java)
}

/**
 * With the default isStartCity = true this reads the start station, and with false the
 * destination. When nothing is stored it builds a fresh default city: 北京 for the start and 上海 for
 * the destination.
 */
fun getStationCity(isStartCity: Boolean = true): NewCity {
    return if (isStartCity) {
        val station = mmkv.decodeString("key_form_city_new", "")
        if (station.isNotEmpty()) {
            GsonUtils.fromJson<NewCity>(station, NewCity::class.java)
        } else {
            NewCity("北京", "北京")
        }
    } else {
        val station = mmkv.decodeString("key_to_city_new", "")
        if (station.isNotEmpty()) {
            GsonUtils.fromJson<NewCity>(station, NewCity::class.java)
        } else {
            NewCity("上海", "上海")
        }
    }
}

/**
 * Returns the result of the store's encode call for the key chosen by isStartCity.
 */
fun saveStationCity(newCity: NewCity, isStartCity: Boolean = true): Boolean {
    return if (isStartCity) {
        mmkv.encode("key_form_city_new", GsonUtils.toJson(newCity))
    } else {
        mmkv.encode("key_to_city_new", GsonUtils.toJson(newCity))
    }
}

fun isUpdate(): Boolean {
    return mmkv.decodeBool("key_is_update", false)
}

fun saveFromDate(fromDate: Date) {
    // The date is saved as text in the YYYY_MM_DD pattern, not as a timestamp.
    mmkv.encode("key_form_date", TimeUtils.date2String(fromDate, YYYY_MM_DD))
}

fun saveRealCity(realCityEntity: RealCityEntity): Boolean {
    return mmkv.encode("local_real_city_new", GsonUtils.toJson(realCityEntity))
}
