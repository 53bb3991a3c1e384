/*
 * Keeps short recent-history lists of chosen stations and train numbers. Each list is held in
 * memory and saved as JSON under the "station_info" and "car_info" MMKV keys. The get methods
 * refill the in-memory list from storage. The save methods load the list first when it is empty,
 * skip duplicates, trim it to MAX_SIZE and write the whole list back. Each station save puts
 * AppConstant.NONE_CITY at index 0 and the new station at index 1.
 */
package com.fenvolia.train.commonres.utils

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.fenvolia.train.commonres.bean.NewCity
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.network.AppConstant
import com.google.gson.reflect.TypeToken

object CityOnLocalUtil {
    private const val TAG = "StationOrCarOnLocalUtil"
    private const val MAX_SIZE = 4
    private var stationList = ArrayList<NewCity>()
    private var carList = ArrayList<String>()

    /**
     * 从缓存中读站名
     */
    fun getStationInLocal(): ArrayList<NewCity> {
        val ins = mmkv.decodeString("station_info")
        stationList.clear()
        if (!TextUtils.isEmpty(ins)) {
            val type = object : TypeToken<ArrayList<NewCity>>() {}.type
            val list: ArrayList<NewCity> = GsonUtils.fromJson(ins, type)
            stationList.addAll(list)
        } else {
            // With nothing stored, the list holds only the NONE_CITY placeholder.
            stationList.add(0, AppConstant.NONE_CITY)
        }
        return stationList
    }

    /**
     * 从缓存中读待出发的车次
     */
    fun getTrainInLocal(context: Context): ArrayList<String> {
        val ins = mmkv.decodeString("car_info")
        if (!TextUtils.isEmpty(ins)) {
            carList.clear()
            val type = object : TypeToken<ArrayList<String>>() {}.type
            val list: ArrayList<String> = GsonUtils.fromJson(ins, type)
            carList.addAll(list)
        } else {
            carList = ArrayList()
        }
        return carList
    }

    /**
     * 保存站名
     */
    fun saveStationInLocal(stationBean: NewCity) {
        // Loading first lets the duplicate check and the trimming see the stored entries.
        if (stationList.size == 0) getStationInLocal()
        // Entries named "定位刷新" or with showName "-100" are never stored.
        if (stationBean.name != "定位刷新" && stationBean.showName != "-100") {
            stationList.forEach {
                if (it.name == stationBean.name) return
            }
            // Example: [NONE, A, B, C] plus D drops C, then removes NONE and re-adds it at index
            // 0, and puts D at index 1, giving [NONE, D, A, B].
            if (stationList.size >= MAX_SIZE)
                stationList.removeAt(stationList.size - 1)
            stationBean.name?.let {
                stationList.removeAt(0)
                stationList.add(0, AppConstant.NONE_CITY)
                stationList.add(1, stationBean)
                mmkv.encode("station_info", GsonUtils.toJson(stationList))
            }
        }
    }


    /**
     * 保存车次
     */

    fun saveTrainInLoCal(trainCode: String, context: Context) {
        // New train numbers go to the front, so index 0 is the newest, and at four entries the
        // last one is dropped.
        if (carList.size == 0) getTrainInLocal(context)
        carList.forEach {
            if (it == trainCode) {
                return
            }
        }
        if (carList.size >= MAX_SIZE)
            carList.removeAt(carList.size - 1)
        if (!TextUtils.isEmpty(trainCode)) {
            carList.add(0, trainCode)
            mmkv.encode("car_info", GsonUtils.toJson(carList))
        }
    }


    /**
     * Reports the in-memory size, which stays 0 until a get or save has loaded the list.
     */
    fun getStationListSize() = stationList.size
}
