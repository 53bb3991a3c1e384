/*
 * Plain data class, not Parcelable, holding page title values plus three boolean display flags.
 */
package com.fenvolia.train.commonres.bean.web

/**
 * Defaults: type "0", isShow and isBan true, webScreenFull false.
 */
data class WebTitle(
        val code: String? = null,
        val title: String? = null,
        val actName: String? = null,
        val url: String? = null,
        val type: String? = "0",
        val isShow: Boolean = true,
        val isBan: Boolean = true,
        //是否全屏
        val webScreenFull: Boolean = false
)
