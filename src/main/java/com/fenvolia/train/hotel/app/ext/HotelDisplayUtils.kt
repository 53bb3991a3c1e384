/*
 * Turns hotel order, payment, price and star-filter values into display strings or lists, and
 * persists the star/price filter bean in MMKV as JSON. The functions are independent helpers with
 * no shared state beyond the star/price key. Unrecognized codes generally produce an empty string
 * rather than an error.
 */
package com.fenvolia.train.hotel.app.ext

import android.text.TextUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.ext.MM_DD_HH
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.toJson
import com.fenvolia.train.commonservice.hotel.response.GiftPackages
import com.fenvolia.train.commonservice.hotel.response.GiftProducts
import com.fenvolia.train.commonservice.hotel.response.RatePlan
import com.fenvolia.train.hotel.app.bean.HotelOrderStateEnum
import com.fenvolia.train.hotel.app.bean.HotelSearchOptStarBean
import java.math.BigDecimal

/**
 *
 * 展示工具扩展函数
 */

fun getOrderStateText(orderState: Int): String {
    return when (orderState) {
        HotelOrderStateEnum.CONFIRM_SURE.value -> "已确认，等待入住"
        HotelOrderStateEnum.CHECKED_IN.value -> "已入住"
        HotelOrderStateEnum.CANCEL_SURE.value -> "已取消"
        HotelOrderStateEnum.FINISH.value -> "已完成"
        HotelOrderStateEnum.NO_CHECKED_IN.value -> "未入住"
        else -> ""
    }
}

fun getPaymentTypeText(key: RatePlan?): String {
    // A null plan gives a null paymentType and so an empty string. The SelfPay text also depends
    // on whether the guarantee result needs a guarantee.
    val paymentType: String? = key?.paymentType
    return when (paymentType) {
        "SelfPay" -> if (key?.guaranteeResult?.needGuarantee == true) "到店付款（需担保）" else "到店付款（无需担保）"
        "Prepay" -> "在线付款"
        else -> ""
    }
}

fun getSavedStarPrice(): HotelSearchOptStarBean? {
    val strValue = mmkv.decodeString("key_hotel_star_price", "")
    var starPriceBean: HotelSearchOptStarBean? = null
    if (strValue?.isNotEmpty() == true) {
        starPriceBean = GsonUtils.fromJson(strValue, HotelSearchOptStarBean::class.java)
    }
    return starPriceBean
}


fun saveStarPrice(starPriceBean: HotelSearchOptStarBean?) {
    // Unlike the city cache writers, a value that fails isNotEmptyObj removes the key, so
    // getSavedStarPrice then returns null.
    if (starPriceBean.isNotEmptyObj) {
        mmkv.encode("key_hotel_star_price", starPriceBean.toJson())
    } else {
        mmkv.removeValueForKey("key_hotel_star_price")
    }
}

fun getTimeRangeText(beginTime: Long?, endTime: Long?): String {
    var timeRangeText = ""
    // If either bound is null, the result is an empty string.
    if (beginTime != null && endTime != null) {
        // -28800 marks an unset bound: both set gives a range, only end set gives end with 前, only
        // begin set gives begin with 后, otherwise an empty string.
        if (beginTime != -28800L && endTime != -28800L) {
            timeRangeText = "${TimeUtils.millis2String(beginTime, MM_DD_HH)}~${
                TimeUtils.millis2String(endTime, MM_DD_HH)
            }"
        } else if (beginTime == -28800L && endTime != -28800L) {
            timeRangeText = "${TimeUtils.millis2String(endTime, MM_DD_HH)}前"
        } else if (beginTime != -28800L && endTime == -28800L) {
            timeRangeText = "${TimeUtils.millis2String(beginTime, MM_DD_HH)}后"
        }
    }
    return timeRangeText
}

/**
* 获取价格筛选数据
 */
fun formatPriceRange(min: BigDecimal, max: BigDecimal, arr: ArrayList<String>, optStr: String = arr.joinToString(",")): String {
    //--------------------不限、不限--------------------------//
    if (min.toFloat() == 0.0f && max.toFloat() == 1050.0f) {
        // With min 0 and max 1050, only the option text is shown. For example, arr ["a","b"] gives
        // "a,b", and an empty arr gives "".
        if (CollectionUtils.isNotEmpty(arr)) {
            return optStr
        }
        return ""
    }
    //-------------------多少以上、不限---------------------------//
    if (min.toFloat() > 0.0f && max.toFloat() == 1050.0f) {
        // For example, min 200, max 1050 and arr ["a"] give "¥200以上,a". The comma depends on arr,
        // not optStr, so a caller-supplied optStr with an empty arr is appended without one.
        return "¥${min}以上${if (CollectionUtils.isNotEmpty(arr)) "," else ""}$optStr"
    }
    //-------------------不限、多少以内-----------------------------//
    return if (min.toFloat() == 0.0f && max.toFloat() < 1050.0f) {
        // min 0 with max 500 gives "¥0-500". min 0 with max 0 counts as no price choice and leaves
        // only the option text.
        if (max.toFloat() != 0.0f) {
            "¥$min-$max${if (CollectionUtils.isNotEmpty(arr)) "," else ""}$optStr"
        } else if (!TextUtils.isEmpty(optStr)) {
            optStr
        } else
            ""
        //-------------------多少以内、多少以内-----------------------------
    } else if (min.toFloat() > 0.0f && max.toFloat() < 1050.0f) {
        "¥$min-$max${if (CollectionUtils.isNotEmpty(arr)) "," else ""}$optStr"
        //-------------------其他-----------------------------//
    } else if (!TextUtils.isEmpty(optStr)) {
        // Reached when min is negative or max is above 1050; only the option text is kept.
        optStr
    } else
        ""
}

fun mapStarLevels(data: ArrayList<String>?): ArrayList<Int>? {
    // Labels that are not recognized stay in the list as -1 instead of being dropped, so
    // ["经济","其他"] gives [1, -1].
    val starLevels = data?.mapTo(ArrayList<Int>()) {
        when (it) {
            "经济" -> 1
            "三星/舒适" -> 3
            "四星/高档" -> 4
            "五星/豪华" -> 5
            else -> -1
        }
    }
    // A null or empty input returns null rather than an empty list.
    return if (!CollectionUtils.isEmpty(starLevels)) starLevels else null
}

/**
 * Flatten an ArrayList<GiftPackages> into a single ArrayList<GiftProducts>
 * with pkgType propagated from the parent GiftPackages.
 */
fun flattenGiftProducts(giftProducts: ArrayList<GiftPackages>): ArrayList<GiftProducts> {
    val flatGiftProducts: ArrayList<GiftProducts> = arrayListOf<GiftProducts>()
    for (giftPackages in giftProducts) {
        // pkgType is assigned on the existing product objects, so the packages' own products
        // change too. Packages with a null product list are skipped, and order is preserved.
        giftPackages.giftProducts?.forEach { giftProduct->
            giftProduct.pkgType = giftPackages.pkgType
            flatGiftProducts.add(giftProduct)
        }
    }
    return flatGiftProducts
}
