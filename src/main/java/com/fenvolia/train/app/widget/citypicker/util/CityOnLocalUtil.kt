/*
 * Keeps two short recently used lists in memory: stations as NewCity objects and train codes as
 * strings. Each is mirrored as a JSON array in the AppHelper cache, under "station_info_new" and
 * under CAR. The get functions reload the in-memory list from the cache. Each save function first
 * loads the list if it is still empty, then skips duplicates, trims to MAX_SIZE and writes the
 * whole list back. The station list keeps the NONE_CITY placeholder at index 0, so saved stations
 * start at index 1.
 */
package com.fenvolia.train.app.widget.citypicker.util

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.fenvolia.train.app.widget.citypicker.model.NewCity
import com.fenvolia.train.data.local.AppHelper
import com.google.gson.JsonParser
import com.jess.arms.utils.ArmsUtils

/**
 * 记录车站使用情况
 */
object CityOnLocalUtil {
    private const val TAG = "StationOrCarOnLocalUtil"
    const val KEY_IS_CHANGE_CITY = "KEY_IS_CHANGE_CITY"
    const val NONE_TEL_CODE = "-100"
    const val CAR = "car_info"
    private const val MAX_SIZE = 4
    val NONE_CITY = NewCity("定位刷新",NONE_TEL_CODE)

    private var stationList: MutableList<NewCity> = mutableListOf()
    private var carList: ArrayList<String> = arrayListOf()

    /**
     * When the cache holds data, this refills and returns the same stationList instance. With
     * nothing cached, it starts a fresh list holding only NONE_CITY. A cached value that isn't a
     * JSON array makes parse or asJsonArray throw.
     */
    fun getStationInLocal(context: Context): MutableList<NewCity> {
        val station = AppHelper.AppConfig.instance().cache().getString("station_info_new")
        if (!TextUtils.isEmpty(station)) {
            val parse = JsonParser()
            val jsonArray = parse.parse(station).asJsonArray
            stationList.clear()
            for (jsonElement in jsonArray) {
                stationList.add(GsonUtils.fromJson(jsonElement.toString(), NewCity::class.java))
            }
            return stationList
        }

        stationList = arrayListOf()
        stationList.add(0, NONE_CITY)
        return stationList
    }

    /**
     * Reflects only the in-memory list, so it stays 0 until a get or save call has loaded it.
     */
    fun getStationListSize() = stationList.size

    fun getTrainInLocal(context: Context): ArrayList<String> {
        val carCode = AppHelper.AppConfig.instance().cache().getString(CAR)
        return if (!TextUtils.isEmpty(carCode)) {
            val parse = JsonParser()
            val jsonArray = parse.parse(carCode).asJsonArray
            carList.clear()
            for (jsonElement in jsonArray) {
                carList.add(ArmsUtils.obtainAppComponentFromContext(context).gson().fromJson(jsonElement, String::class.java))
            }
            carList
        } else {
            carList = arrayListOf()
            carList
        }
    }

    fun saveStationInLocal(stationBean: NewCity,context: Context) {
        if (stationList.size == 0) {
            getStationInLocal(context)
        }
        if(stationBean.name == "定位刷新"){
            return
        }
        for (city in stationList) {
            // Duplicates are matched by showName, so an equal showName leaves both the list and
            // the cache untouched.
            if (city.showName == stationBean.showName) {
                return
            }
        }
        if (stationList.size >= MAX_SIZE) {
            stationList.removeAt(stationList.size - 1)
        }

        // Example with a cap of 4: saving D into [NONE_CITY, A, B, C] drops C above, then drops
        // index 0, giving [NONE_CITY, D, A, B].
        stationBean.name?.let {
            stationList.removeAt(0)
                stationList.add(0,NONE_CITY)
                stationList.add(1, stationBean)
                AppHelper.AppConfig.instance().cache().putString("station_info_new", ArmsUtils.obtainAppComponentFromContext(context).gson().toJson(stationList))
        }
    }

    /**
     * Train codes are compared as exact strings; the newest code goes first and the oldest falls
     * off the end.
     */
    fun saveTrainInLoCal(trainCode: String, context: Context) {
        if (carList.size == 0) {
            getTrainInLocal(context)
        }
        for (s in carList) {
            if (s == trainCode) {
                return
            }
        }
        // Example: saving e into [a, b, c, d] removes d here, then inserts e at the front, giving
        // [e, a, b, c].
        if (carList.size >= MAX_SIZE) {
            carList.removeAt(carList.size - 1)
        }
        if (!TextUtils.isEmpty(trainCode)) {
            carList.add(0, trainCode)
            AppHelper.AppConfig.instance().cache().putString(CAR, ArmsUtils.obtainAppComponentFromContext(context).gson().toJson(carList))
        }

    }

}
