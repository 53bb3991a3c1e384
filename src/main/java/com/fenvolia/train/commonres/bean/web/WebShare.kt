/*
 * Parcelable share request carrying text, a link and three image sources: inline data, a URL, or a
 * local drawable id.
 */
package com.fenvolia.train.commonres.bean.web

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so callers set only what they need; desc is the only var, so it can
 * change after construction.
 */
@Parcelize
data class WebShare(
        val type: String? = null,//分享类型
        val dataType: String? = null,//数据类型
        val title: String? = null,//分享标题
        var desc: String? = null,//分享描述
        val link: String? = null,//分享链接
        val imageData: String? = null,//分享的图片数据
        val imgUrl: String? = null,//分享的图片地址
        val imgDrawable: Int = 0,//本地图片资源
        val shareResult: String? = null//分享结果
) : Parcelable
