/*
 * Reads the station data stored as JSON under the "station_all" MMKV key and parses it into a
 * StationResponse on every call, keeping nothing in memory. allCity joins the city groups from
 * each address tag into one list, hotCity returns the hot cities, and isHaveData only checks that
 * the stored JSON exists and parses. Missing data or a parse error gives an empty list or false
 * instead of an exception.
 */
package com.fenvolia.train.commonres.utils

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.fenvolia.train.commonres.bean.NewCity
import com.fenvolia.train.commonres.bean.StationResponse
import com.fenvolia.train.commonres.ext.mmkv

class CityManagerUtil {
    companion object {
        //所有的城市列表
        fun allCity(): ArrayList<NewCity> {
            val newList = ArrayList<NewCity>()
            try {
                val json = mmkv.decodeString("station_all")
                // A missing or empty cache returns the empty list without trying to parse.
                if (TextUtils.isEmpty(json)) return newList
                val response = GsonUtils.fromJson(json, StationResponse::class.java)
                val cityTags = response.addressTags
                cityTags.forEach {
                    // Groups are appended in addressTags order.
                    newList.addAll(allCity(it.data, it.tag))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return newList
        }

        //常用的城市列表
        fun hotCity(): ArrayList<NewCity> {
            val newList = ArrayList<NewCity>()
            try {
                val json = mmkv.decodeString("station_all")
                if (TextUtils.isEmpty(json)) return newList
                val response = GsonUtils.fromJson(json, StationResponse::class.java)
                newList.addAll(response.hotCities)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return newList
        }

        /**
         * Returns the group's cities unchanged; the tag argument is not used.
         */
        private fun allCity(citys: List<NewCity>, pinyin: String): List<NewCity> {
            return citys
        }

        fun isHaveData(): Boolean {
            return try {
                val json = mmkv.decodeString("station_all")
                if (TextUtils.isEmpty(json)) return false
                val response = GsonUtils.fromJson(json, StationResponse::class.java)
                // The parsed result is not read, so any JSON that Gson accepts counts as data.
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
