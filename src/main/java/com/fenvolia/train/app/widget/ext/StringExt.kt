/*
 * String helpers for display and URLs. They append the station suffix to names, turn relative
 * paths into absolute URLs on one of two fixed hosts, and map null or empty strings to a default
 * or skip a callback.
 */
package com.fenvolia.train.app.widget.ext

import android.text.TextUtils
import java.net.URI
import java.net.URISyntaxException

/**
 * 将 content:/media 开头的地址转化成 content://media
 */
fun String.changeUrl4Image(): String =
    if (this.startsWith("content:/media")) {
        this.replace("content:/media", "content://media")
    } else {
        this
    }

/**
 * 校验车站名称
 */
fun checkStationStr(str: String?): String = if(str.isNullOrEmpty() || "站" == str.last().toString()) str ?: "" else  {
    str + "站"
}

/**
 * 校验路径
 */
fun checkUrl(str: String?):String{
    if(str.isNullOrEmpty()) return ""
    return try{
        val uri = URI(str)
        // A string with no host, or a scheme other than http/https (compared case-insensitively),
        // gets the prefix; for example "/a.png" gives the host followed by "/a.png".
        if(uri.host == null || (!uri.scheme.equals("http",true) && !uri.scheme.equals("https",true)))  "https://static.cdn.example${str}" else str
    } catch(e: URISyntaxException) {
        e.printStackTrace()
        "https://static.cdn.example${str}"
    }
}

/**
 * Same rule as checkUrl, but with the img host prefix, which getFinallyImageList uses to class
 * paths as NET.
 */
fun checkUrl4Dynamic(str: String?):String{
    if(str.isNullOrEmpty()) return ""
    return try{
        val uri = URI(str)
        if(uri.host == null || (!uri.scheme.equals("http",true) && !uri.scheme.equals("https",true)))  "https://img.cdn.example$str" else str
    } catch(e: URISyntaxException) {
        e.printStackTrace()
        "https://img.cdn.example$str"
    }
}

/**
 * Null is treated as empty.
 */
fun String?.isNotEmpty() = !TextUtils.isEmpty(this ?: "")

fun <T> ArrayList<T>?.isNotEmptyList(action: (ArrayList<T>) -> Unit) {
    if (!this.isNullOrEmpty()) {
        action(this)
    }
}

fun List<*>?.isNotEmptyList() = !this.isNullOrEmpty()

fun String?.strNotEmpty(action: (String) -> Unit) {
    if (this.isNotEmpty()) {
        action(this!!)
    }
}

fun String?.strNotEmpty(): String {
    return if (this.isNotEmpty()) this!! else ""
}

fun String?.toLeverage(): String {
    // Null or empty shows "--".
    return if (TextUtils.isEmpty(this)) "--" else this ?: ""
}
