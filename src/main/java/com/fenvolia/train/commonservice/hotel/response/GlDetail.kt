/*
 * Holds one hotel's descriptive data (name, address, zone and district codes, amenities, phone,
 * location). Every field defaults to null, so a response missing any of them still builds.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Latitude and longitude are strings and must be parsed before any numeric use. Parcelize writes
 * each constructor property to the Parcel.
 */
@Parcelize
data class GlDetail(
    var address: String? = null,

    /*
     * 商业区编码
     */
    var businessZone: String? = null,

    /*
     * 商业区名称
     */
    var businessZoneName: String? = null,
    var category: Int? = null,

    /*
     * 酒店描述
     */
    var description: String? = null,

    /*
     * 行政区名称
     */
    var districtName: String? = null,

    /*
     * 酒店特色
     */
    var features: String? = null,

    /*
     * 通用设施
     */
    var generalAmenities: String? = null,

    /*
     * 酒店名称
     */
    var hotelName: String? = null,

    /*
     * 纬度
     */
    var latitude: String? = null,

    /*
     * 经度
     */
    var longitude: String? = null,

    /*
     * 行政区编码
     */
    var regionCode: String? = null,

    /*
     * 电话
     */
    var phone: String? = null,
    var starRate: Int? = null,

    /*
     * 图片链接
     */
    var thumbNailUrl: String? = null,

    /*
     * 交通指引
     */
    var traffic: String? = null
) : Parcelable
