/*
 * Holds one QR code list entry that can be passed through Android parcels; its one method turns
 * the stored image paths into full addresses by prefixing baseImageUrl.
 */
package com.fenvolia.train.commonservice.card

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 二维码列表数据返回
 */
@Parcelize
data class QrCodeInfoResponse(
    /**行李图片*/
    val baggageImg: ArrayList<String>? = null,
    /**行李名称*/
    var baggageName: String? = null,
    val id: String? = null,
    /**是否属于属主*/
    val isBelong: Boolean? = null,
    /**提示语*/
    val noticeMsg: String? = null,
    /**标签编号*/
    val qrCodeNo: String? = null,
    /**二维码类型*/
    var status: Int? = null,
    /**电话号码*/
    var telephone: String? = null,
    /**用户名*/
    var userName: String? = null,
    /*图片前缀*/
    var baseImageUrl: String? = null
) : Parcelable {
    /**
     * Returns an empty list when baggageImg is null; otherwise each path gets baseImageUrl in
     * front, e.g. "a/" and "1.jpg" give "a/1.jpg".
     */
    fun getBaggageImg4FullUrl(): ArrayList<String> {
        val mutableListOf = arrayListOf<String>()
        baggageImg?.let {
            baggageImg.forEach {
                mutableListOf.add(baseImageUrl + it)
            }
        }
        return mutableListOf
    }
}
