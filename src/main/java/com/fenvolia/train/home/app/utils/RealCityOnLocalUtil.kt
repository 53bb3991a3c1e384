/*
 * Keeps recently chosen real cities in a shared in-memory list, persisted as JSON in MMKV under
 * one key. loadRealCityList refills that list from storage, seeds NONE_REAL_CITY when nothing is
 * stored, and returns the same list object. addRealCity loads first if needed, skips excluded and
 * duplicate cities, inserts the new city at index 1 and writes the list back.
 */
package com.fenvolia.train.home.app.utils

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.network.AppConstant
import com.fenvolia.train.home.R
import com.google.gson.reflect.TypeToken

object RealCityOnLocalUtil {
    private val realCityList: ArrayList<RealCityEntity> by lazy {
        ArrayList()
    }
    private const val MAX_CITY_COUNT = 4

    /**
     * 从本地加载真城市
     */
    fun loadRealCityList():ArrayList<RealCityEntity> {
        val realJson = mmkv.decodeString("real_city_info")
        // Clearing first makes each load replace the contents instead of appending.
        realCityList.clear()
        if (!TextUtils.isEmpty(realJson)) {
            val realCityListType = object : TypeToken<ArrayList<RealCityEntity>>() {
            }.type
            realCityList.addAll(GsonUtils.fromJson(realJson, realCityListType))
        } else {
            realCityList.add(0, AppConstant.NONE_REAL_CITY)
        }
        return realCityList
    }


    /**
     * 将点击的真城市存放到缓存
     */
    fun addRealCity(realCityEntity: RealCityEntity) {

        // An empty list is taken to mean storage has not been read yet, so it is loaded before
        // editing.
        if (realCityList.size == 0) {
            loadRealCityList()
        }

        // Cities matching either of these two string resources are never stored.
        if (realCityEntity.regionName == StringUtils.getString(R.string.home_location_refresh) || realCityEntity.regionCode == StringUtils.getString(R.string.home_local_location)) {
            return
        }

        var hasContain = false
        realCityList.forEach {
            // Duplicates are matched by regionName only; return@forEach only moves on to the next
            // element.
            if (it.regionName == realCityEntity.regionName) {
                hasContain = true
                return@forEach
            }
        }
        // 城市缓存存在列表中不处理
        if (hasContain) {
            return
        }

        // Example at the cap of 4: [NONE, A, B, C] plus D drops C, replaces index 0 with NONE and
        // puts D at 1, giving [NONE, D, A, B].
        if (realCityList.size >= MAX_CITY_COUNT) {
            realCityList.removeAt(realCityList.size - 1)
        }
        // 去掉无效的一个真实城市
        realCityList.removeAt(0)
        // 将原先的真城市加回来
        realCityList.add(0, AppConstant.NONE_REAL_CITY)
        // 将最新的城市加到第二位
        realCityList.add(1, realCityEntity)
        // Storage is written only on this path, after the list has actually changed.
        mmkv.encode("real_city_info", GsonUtils.toJson(realCityList))
    }
}
