/*
 * Turns incoming web links and push payloads into XPushMsg objects and posts them on the
 * "event_push_msg" EventLiveData channel, where a subscriber acts on them. Web links fill the
 * message from their query string with contentType "web". Push clicks replace extraMsg with the
 * JSON payload's fields and use contentType "push". Push arrival on the travel route may vibrate
 * the device. JSON errors are caught in every case.
 */
package com.fenvolia.train.commonres.ext

import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.AppUtils
import com.fenvolia.train.push.entity.XPushMsg
import eventbus.EventLiveData
import java.util.HashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.appContext
import org.json.JSONObject

/**
 * 打开网页链接
 */
fun openLink(uri: Uri?) {
    // A message is posted even when uri is null; it is then an empty XPushMsg.
    val msg = XPushMsg()
    uri?.let { u ->
        val kv = HashMap<String, String>()
        // The whole query is decoded before splitting. For example, "routerUrl=/a&id=5" gives msg
        // "/a" and keyValue {routerUrl=/a, id=5}. Pieces such as "flag" or "a=b=c", which do not
        // split into exactly two parts, are dropped. A repeated key keeps its last value.
        val query = EncodeUtils.urlDecode(u.encodedQuery)
        if (!TextUtils.isEmpty(query)) {
            query.split("&").forEach {
                it.split("=").let { k ->
                    if (k.size == 2) {
                        kv[k[0]] = k[1]
                    }
                }
            }
        }
        msg.apply {
            this.msg = kv["routerUrl"]
            this.contentType = "web"
            this.keyValue = kv
            this.extraMsg = EncodeUtils.urlDecode(uri.toString())
        }
    }
    EventLiveData.get<XPushMsg>("event_push_msg").post(msg)
}

fun pushClick(msg: XPushMsg) {
    try {
        // extraMsg must be a JSON object. optString gives "" for a missing field, so missing keys
        // still post a message with empty fields.
        val jsonObject = JSONObject(msg.extraMsg)
        val action = jsonObject.optString("routerUrl")
        val pushData = jsonObject.optString("pushData")
        msg.msg = action
        msg.extraMsg = pushData
        msg.contentType = "push"
        EventLiveData.get<XPushMsg>("event_push_msg").post(msg)
    } catch (t: Throwable) {
        t.printStackTrace()
        // If the payload cannot be parsed, the app is simply brought up instead of posting a
        // message.
        AppUtils.launchApp(AppUtils.getAppPackageName())
    }
}

fun pushNotification(msg: XPushMsg) {
    try {
        val jsonObject = JSONObject(msg.extraMsg)
        val action = jsonObject.optString("routerUrl")
        val pushData = jsonObject.optString("pushData")
        // Only the travel route is handled. Its pushData must itself be a JSON object string, and
        // only travelTime equal to "4" (NUM_4) triggers the vibration.
        if (action == "/travel/TravelActivity") {
            JSONObject(pushData).apply {
                val travelTime = optString("travelTime")
                optString("shakeTime")
                if (travelTime == NUM_4.toString()) {
                    val vibrator =
                        appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    val audioAttributes = AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build()

                    // API 26 and later use a one-shot VibrationEffect of 1000 ms; older versions
                    // use the deprecated duration overload with the same 1000 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(
                            VibrationEffect.createOneShot(
                                NUM_1000L,
                                VibrationEffect.DEFAULT_AMPLITUDE
                            ), audioAttributes
                        )
                    } else {
                        vibrator.vibrate(NUM_1000L, audioAttributes)
                    }
                    // After 5000 ms (1000 × NUM_5) vibrator.cancel() runs from a coroutine in
                    // GlobalScope, which is tied to no lifecycle.
                    GlobalScope.launch {
                        delay(1000L * NUM_5)
                        vibrator.cancel()
                    }
                }
            }
        }
    } catch (t: Throwable) {
        t.printStackTrace()
    }
}
