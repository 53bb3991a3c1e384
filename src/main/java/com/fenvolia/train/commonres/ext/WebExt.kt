/*
 * Prepares URLs for in-app web pages and configures the WebViews and headers that show them.
 * getUrl resolves a link with checkUrl, then adds the stored token, member id and a timestamp, but
 * only for the app's own domain, and URL-decodes the whole result. appendUrl adds just the
 * timestamp. homeUrlClick maps a link's query into a push message, initWeb applies WebView
 * settings, and showHead switches between a native header and a status-bar spacer.
 */
package com.fenvolia.train.commonres.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncodeUtils
import com.fenvolia.train.push.entity.XPushMsg
import com.gyf.immersionbar.ImmersionBar

/**
 * The separator depends only on whether "?" appears anywhere in the string; for example, "a?b=1"
 * becomes "a?b=1&android=<millis>", so each call yields a different URL.
 */
fun String.appendUrl(): String {
    return if (contains("?")) {
        "$this&android=${TimeUtils.getNowMills()}"
    } else {
        "$this?android=${TimeUtils.getNowMills()}"
    }
}

fun String.getUrl(baseUrl: String):String {
    var tempUrl = this.checkUrl(baseUrl)
    if (isAppHost(tempUrl)) {
        val userToken = getMmkv().decodeString("key_token", "")
        val memberId = getMmkv().decodeString("member_id", "")

        tempUrl = if (tempUrl.contains("?")) {
            "$tempUrl&token=$userToken&memberId=$memberId&android=${TimeUtils.getNowMills()}"
        } else {
            "$tempUrl?token=$userToken&memberId=$memberId&android=${TimeUtils.getNowMills()}"
        }
    }
    // Decoding runs after the parameters are appended, so escapes anywhere in the URL are turned
    // back into plain characters; if decoding throws, the undecoded URL is returned.
    val it = kotlin.runCatching {
        EncodeUtils.urlDecode(tempUrl)
    }
    if (it.isSuccess) {
        tempUrl = it.getOrNull() as String
    }
    return tempUrl
}

internal fun isAppHost(url: String): Boolean {
    // A URL that fails to parse or has no host gives false. Lowercasing makes
    // "API.Train-App.example" match, while "eviltrain-app.example" fails because the suffix must
    // begin with a dot.
    val host = kotlin.runCatching { Uri.parse(url)?.host }.getOrNull()?.lowercase() ?: return false
    return host == "train-app.example" || host.endsWith(".train-app.example")
}

/**
 * 根据链接的查询参数构建推送消息
 *
 * @param url 链接
 */
fun homeUrlClick(url: String): XPushMsg {
    val maps = XPushMsg()
    val uri = Uri.parse(url)
    if (uri != null) {
        val map: MutableMap<String, String> = HashMap()
        val args = uri.encodedQuery
        if (!TextUtils.isEmpty(args)) {
            // Pairs come from the raw encoded query, so values stay percent-encoded. A pair with
            // no "=" or with two of them is dropped, and a repeated key keeps its last value.
            val paramList = args!!.split("&").toTypedArray()
            for (s in paramList) {
                val entry = s.split("=").toTypedArray()
                if (entry.size == 2) {
                    map[entry[0]] = entry[1]
                }
            }
        }
        maps.keyValue = map
        maps.contentType = map.get("IOS_routerUrl")
    }
    return maps
}
@SuppressLint("SetJavaScriptEnabled")
fun WebView.initWeb(supportZoom: Boolean = true,
                    isCacheOpen: Boolean = true) {
    WebView.enableSlowWholeDocumentDraw()
    settings.apply {
        javaScriptCanOpenWindowsAutomatically = true
        javaScriptEnabled = true
        cacheMode = WebSettings.LOAD_DEFAULT
        blockNetworkImage = false
        this.useWideViewPort = true
        savePassword = false
        loadWithOverviewMode = true
        this.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        pluginState = WebSettings.PluginState.ON
        setAppCacheEnabled(isCacheOpen)
        domStorageEnabled = isCacheOpen
        setDatabaseEnabled(isCacheOpen)
        setAppCacheMaxSize(20L*1024*1024)
        setAppCachePath(context.cacheDir.getAbsolutePath())
        allowFileAccess = true
        // The suffix is added to the current user agent on each call, so calling initWeb twice on
        // one view repeats it.
        userAgentString += "; "+"android_OS,railapp,"+ AppUtils.getAppVersionName()
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        this.builtInZoomControls = false
        this.setSupportZoom(supportZoom)
    }
}

fun Boolean.showHead(clTop: View?, statusBarView: View?,
             activity: Activity, webScreenFull:Boolean? = false) {
    if (this) {
        clTop?.visibility= View.VISIBLE
        statusBarView?.visibility = View.GONE
    } else {
        clTop?.visibility = View.GONE
        if (webScreenFull == true) {
            statusBarView?.visibility = View.GONE
        } else {
            statusBarView?.visibility = View.VISIBLE
            ImmersionBar.setStatusBarView(activity, statusBarView)
        }
    }
}
