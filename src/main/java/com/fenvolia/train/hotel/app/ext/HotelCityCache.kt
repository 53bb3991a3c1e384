/*
 * Persists hotel city choices in MMKV as Gson JSON strings under fixed keys: a recent-search
 * history list, the full city response and the current region. Readers decode the stored string
 * and fall back to an empty list, null or a default region when nothing is stored. Writers
 * re-encode the whole value on each change. clearHistoryCity resets the history by storing an
 * empty JSON array, which getHistoryCity then reads back as an empty list.
 */
package com.fenvolia.train.hotel.app.ext

import com.blankj.utilcode.util.GsonUtils
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.toJson
import com.fenvolia.train.commonservice.hotel.response.HotelCityResponse
import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import com.google.gson.reflect.TypeToken

/*
 *    关于酒店的城市缓存扩展
 */
/**
 * 获取历史酒店 城市
 */
fun getHistoryCity(): ArrayList<HotelRegionAll> {
    val aStr = mmkv.decodeString("key_hotel_history_city")
    return if (aStr.isNotEmpty()) {
        aStr.let {
            // The TypeToken keeps the ArrayList element type, so Gson builds HotelRegionAll items
            // instead of generic maps.
            val list: ArrayList<HotelRegionAll> = GsonUtils.fromJson(
                it,
                object : TypeToken<ArrayList<HotelRegionAll>>() {}.getType()
            )
            return@let list

        }
    } else {
        arrayListOf()
    }
}


/**
 * 清除历史酒店 城市
 */
fun clearHistoryCity() {
    val emptyList = arrayListOf<HotelRegionAll>()
    mmkv.encode("key_hotel_history_city", GsonUtils.toJson(emptyList))
}

/**
 * 获取城市全部
 */
fun getCachedCityAll(): HotelCityResponse? {
    val cacheJson = mmkv.decodeString("key_hotel_city_all", "")
    return if (cacheJson.isNotEmpty()) {
        GsonUtils.fromJson(cacheJson, HotelCityResponse::class.java)
    } else {
        null
    }
}

/**
 * 保存城市全部
 */
fun saveCityAll(cityAll: HotelCityResponse?) {
    // A value that fails isNotEmptyObj is not written, so the previously cached response stays in
    // place.
    if (cityAll.isNotEmptyObj) {
        mmkv.encode("key_hotel_city_all", cityAll.toJson())
    }
}

/**
 * 获取酒店城市缓存，没有缓存时默认北京
 */
fun getHotelRegion(): HotelRegionAll {
    val drawer = mmkv.decodeString("key_hotel_city", "")
    return if (drawer.isNotEmpty()) {
        GsonUtils.fromJson(drawer, HotelRegionAll::class.java)
    } else {
        HotelRegionAll("1101", "北京")
    }
}

fun saveHotelRegion(hotelRegion: HotelRegionAll?) {
    if (hotelRegion.isNotEmptyObj) {
        mmkv.encode("key_hotel_city", hotelRegion.toJson())
    }
}


/**
 * 保存历史酒店 城市
 */
fun saveHistoryCity(hotelRegionAll: HotelRegionAll) {
    val cacheJson = mmkv.decodeString("key_hotel_history_city")
    if (cacheJson.isNotEmpty()) {
        cacheJson.let {
            val historyListType = object : TypeToken<ArrayList<HotelRegionAll>>() {}.type
            val cityList: ArrayList<HotelRegionAll> = GsonUtils.fromJson(it, historyListType)
            // singleOrNull finds a match only when exactly one stored name contains the new name
            // or is contained in it. With zero or several matches nothing is removed and the new
            // city is just prepended. A null name is compared as an empty string, which every name
            // contains.
            val findCityCache = cityList.singleOrNull {
                hotelRegionAll.regionName?.contains(it.regionName ?: "") == true
                        || it.regionName?.contains(hotelRegionAll.regionName ?: "") == true
            }
            findCityCache?.let {
                cityList.remove(it)
                // The matched entry is replaced by the new object and moved to the front, so the
                // list size is unchanged.
                cityList.add(0, hotelRegionAll)
                mmkv.encode("key_hotel_history_city", GsonUtils.toJson(cityList))
                return
            }
            // Caps the history at ten. A list of ten drops its last entry before the prepend,
            // while a list of nine grows to ten.
            if (cityList.size > 9) {
                cityList.removeLast()
                cityList.add(0, hotelRegionAll)
            } else {
                cityList.add(0, hotelRegionAll)
            }
            mmkv.encode("key_hotel_history_city", GsonUtils.toJson(cityList))
        }
    } else {
        //首次搜索
        val cityCacheList: ArrayList<HotelRegionAll> = ArrayList<HotelRegionAll>()
        cityCacheList.add(0, hotelRegionAll)
        mmkv.encode("key_hotel_history_city", GsonUtils.toJson(cityCacheList))
    }
}

fun Int.getPlaceTypeName(): String {
    // Codes 0 to 12 map to place-type labels, and any other value gives an empty string.
    return when (this) {
        0 -> "城市"
        1 -> "行政区"
        2 -> "景区"
        3 -> "商圈"
        4 -> "酒店"
        5 -> "地点"
        6 -> "医院"
        7 -> "学校"
        8 -> "景点"
        9 -> "地铁站"
        10 -> "机场 / 车站"
        11 -> "品牌"
        12 -> "集团"
        else -> ""
    }
}
