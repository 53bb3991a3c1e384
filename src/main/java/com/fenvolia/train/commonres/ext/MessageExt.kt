package com.fenvolia.train.commonres.ext

import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.fenvolia.train.commonres.utils.InstallUtils
import com.google.gson.Gson
import java.math.BigDecimal

/** a short toast; nothing for an empty message */
fun showMessage(message: String?) {
    if (!message.isNullOrEmpty()) ToastUtils.showShort(message)
}

@JvmName("showMessageOf")
fun String?.showMessage() = showMessage(this)

/** the object as JSON */
fun Any?.toJson(): String = Gson().toJson(this)

private fun plain(value: String): String =
    runCatching { BigDecimal(value.trim()).stripTrailingZeros().toPlainString() }.getOrDefault(value)

/** A number without trailing zeros: 12.50 → "12.5", 12.00 → "12"; null → "0". */
fun Number?.showNoZeroString(): String = if (this == null) "0" else plain(toString())

@JvmName("showNoZeroStringOf")
fun showNoZeroString(value: Number?): String = value.showNoZeroString()

/** showNoZeroString of a number written as text; null or empty → "0" */
fun String?.showNoZeroString(): String = if (isNullOrEmpty()) "0" else plain(this)

/** showNoZeroString, but null → "" */
fun Number?.showNoZeroString4Null(): String = if (this == null) "" else plain(toString())

/**
 * A link as it can be opened: an http(s) address stays as it is, anything else (a path) is put
 * after baseUrl. Null or empty gives "".
 */
fun String?.checkUrl(baseUrl: String): String {
    if (isNullOrEmpty()) return ""
    val scheme = runCatching { Uri.parse(this).scheme }.getOrNull()
    if (scheme.equals("http", true) || scheme.equals("https", true)) return this
    return when {
        baseUrl.endsWith("/") && startsWith("/") -> baseUrl + substring(1)
        baseUrl.endsWith("/") || startsWith("/") -> baseUrl + this
        else -> "$baseUrl/$this"
    }
}

@JvmName("checkUrlOf")
fun checkUrl(url: String?, baseUrl: String): String = url.checkUrl(baseUrl)

/** The scanned text is an http(s) link to the app's own sites, which the app may open. */
fun String?.isCanSkipUrl(): Boolean {
    if (isNullOrEmpty()) return false
    val scheme = runCatching { Uri.parse(this).scheme }.getOrNull()
    return (scheme.equals("http", true) || scheme.equals("https", true)) && isAppHost(this)
}

/** WeChat is installed (appId names the app registered with WeChat). */
fun isWxInstall(appId: String?): Boolean =
    InstallUtils.isPackageInstall(Utils.getApp(), "com.tencent.mm")

@JvmName("isWxInstallOf")
fun String?.isWxInstall(): Boolean = isWxInstall(this)
