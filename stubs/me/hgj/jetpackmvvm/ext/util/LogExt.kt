// Stand-in for JetpackMvvm's log extensions (the library is not served): android.util.Log calls that
// jetpackMvvmLog switches on and off.
package me.hgj.jetpackmvvm.ext.util

import android.util.Log

private const val TAG = "JetpackMvvm"

/** false silences every log call below */
var jetpackMvvmLog = true

fun String.logv(tag: String = TAG) {
    if (jetpackMvvmLog) Log.v(tag, this)
}

fun String.logd(tag: String = TAG) {
    if (jetpackMvvmLog) Log.d(tag, this)
}

fun String.logi(tag: String = TAG) {
    if (jetpackMvvmLog) Log.i(tag, this)
}

fun String.logw(tag: String = TAG) {
    if (jetpackMvvmLog) Log.w(tag, this)
}

fun String.loge(tag: String = TAG) {
    if (jetpackMvvmLog) Log.e(tag, this)
}

@JvmName("logeMessage")
fun loge(message: String, tag: String = TAG) = message.loge(tag)
