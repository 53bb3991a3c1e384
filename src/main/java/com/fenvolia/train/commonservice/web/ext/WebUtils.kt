/*
 * Helpers for the web screens: one returns the stored user info as JSON with the token filled in
 * when missing, and two Activity extensions route to web activities with the URL packed into a
 * Bundle.
 */
package com.fenvolia.train.commonservice.web.ext

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.blankj.utilcode.util.GsonUtils
import com.fenvolia.train.commonres.ext.fromJson
import com.fenvolia.train.commonres.ext.getMmkv
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonservice.login.bean.UserInfo

/**
 * Returns an empty string when the stored "user_info" value does not parse; otherwise returns the
 * stored JSON as is, or a re-serialized copy when its token was missing.
 */
fun getUserInfo(): String {
    var userInfo = getMmkv().decodeString("user_info", "")
    val userInfoBean = userInfo.fromJson(UserInfo::class.java) ?: return ""
    userInfoBean.let {
        // A null or empty token is replaced by "key_token", which may itself be empty.
        if (it.token.isNullOrEmpty()) {
            it.token = getMmkv().decodeString("key_token", "")
            userInfo = GsonUtils.toJson(it)
        }
    }
    return userInfo
}

/**
 * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top; a null title is stored as a null
 * extra.
 */
fun Activity.startWebProcotolActivity(url: String?, title: String? = null, onArrival: ((postcard: Postcard?) -> Unit)? = null) {
    val bundle = Bundle()
    bundle.putString("web_url", url)
    bundle.putString("web_title", title)
    "/web/WebProcotolActivity".navigation(this, bundle, flags = Intent.FLAG_ACTIVITY_SINGLE_TOP, onArrival = {
        onArrival?.invoke(it)
    })
}

fun Activity.startWebViewActivity(url: String?, isToastMsg: Boolean = false, onArrival: ((postcard: Postcard?) -> Unit)? = null) {
    val bundle = Bundle()
    bundle.putString("web_url", url)
    "/web/WebViewActivity".navigation(this, bundle, isToastMsg = isToastMsg, onArrival = {
        onArrival?.invoke(it)
    })
}
