/*
 * Picks one ad out of a fetched list by its integer type code, and turns a string type code into
 * its display label.
 */
package com.fenvolia.train.commonservice.advert

import com.fenvolia.train.commonres.bean.advert.AdResponse

object BannerUtil {
    /**
     * 获取闪屏广告
     */
    fun getScreenAd(adResponses: ArrayList<AdResponse>): AdResponse? {
        // Returns only the first match, so any later entry of the same type is ignored. It returns
        // null on an empty list or when no entry has type 3.
        return adResponses.firstOrNull { it.type == 3 }
    }

    /**
     * 获取宣传栏广告
     */
    fun getBannerAd(adResponses: ArrayList<AdResponse>): AdResponse? {
        return adResponses.firstOrNull { it.type == 0 }
    }

    /**
     * 获取弹窗广告
     */
    fun getDialogAd(adResponses: ArrayList<AdResponse>): AdResponse? {
        return adResponses.firstOrNull { it.type == 2 }
    }

    /**
     * 获取静态图广告
     */
    fun getStaticAd(adResponses: ArrayList<AdResponse>): AdResponse? {
        return adResponses.firstOrNull { it.type == 1 }
    }

    /**
     * 获取浮窗广告
     */
    fun getFloatAd(adResponses: ArrayList<AdResponse>): AdResponse? {
        return adResponses.firstOrNull { it.type == 4 }
    }

    /**
     * 根据type获取名称
     */
    fun getBannerType(type: String): String {
        // Matching is on the exact string, so "03", " 3" or any code outside 0 to 4 falls through
        // to the empty label.
        return when (type) {
            "3" -> "外链"
            "4" -> "内链"
            "0" -> "严选商品"
            "1" -> "电商活动"
            "2" -> "营销活动"
            else -> ""
        }
    }
}
