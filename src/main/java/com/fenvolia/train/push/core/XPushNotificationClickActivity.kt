/*
 * Trampoline activity opened when a push notification is tapped: onCreate parses the notification
 * payload, reports the open to JPush, forwards title, content and extras to XPush, then finishes
 * at once. The payload is taken from the intent's data URI, or else from the "JMessageExtra" extra
 * string. It is read as JSON with the msg_id, rom_type, n_title, n_content and n_extras keys.
 */
package com.fenvolia.train.push.core

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import cn.jpush.android.api.JPushInterface

import com.fenvolia.train.push.XPush
import com.fenvolia.train.push.jpush.TAG

import org.json.JSONObject

/**
 * 供其他进行跳转打开的Activity
 */
class XPushNotificationClickActivity : Activity() {

    // JMessage 扩展字段
    private val KEY_MSGID = "msg_id"
    private val KEY_WHICH_PUSH_SDK = "rom_type"
    private val KEY_TITLE = "n_title"
    private val KEY_CONTENT = "n_content"
    private val KEY_EXTRAS = "n_extras"

    private fun handleOpenClick() {
        // 用户点击打开了通知
         Log.d(TAG, "用户点击打开了通知")
        //自定义JPush行为
        var data = if (intent.data != null) intent.data.toString() else null
        // The extras bundle is consulted only when the data URI is absent or empty.
        if (TextUtils.isEmpty(data) && intent.extras != null) {
            // 极光透传消息
            val extras = intent.extras!!
            data = extras.getString("JMessageExtra")
        }
        Log.w(TAG, "msg content is $data")
        // With no payload from either source, nothing is reported or forwarded.
        if (TextUtils.isEmpty(data)) {
            return
        }
        try {
            val json = JSONObject(data)
            //json中解析出你在web 端设置的 msg_id
            val msgId = json.optString(KEY_MSGID)
            // optInt yields 0 when rom_type is missing, which getPushSDKName turns into "jpush".
            val whichPushSDK = json.optInt(KEY_WHICH_PUSH_SDK)
            val title = json.optString(KEY_TITLE)
            val content = json.optString(KEY_CONTENT)
            val extras = json.optString(KEY_EXTRAS)
            val info = "msgId:$msgId\ntitle:$title\ncontent:$content\nextras:$extras\nplatform:${getPushSDKName(whichPushSDK)}"
            Log.d(TAG, "handleOpenClick: $info")
            // 这一行代码一定要保留，否则无法统计打开率，重要！
            JPushInterface.reportNotificationOpened(this, msgId, whichPushSDK.toByte())
            // Extras are passed on as the raw n_extras string, with fixed -1 and null arguments.
            XPush.transmitNotificationClick(this,-1,title,
                content, extras, null,null)
        } catch (e: Throwable) {
            // Malformed JSON or a failing report is only printed, so onCreate still reaches
            // finish.
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleOpenClick()
        // Finishing right after handling keeps this activity from staying open.
        finish()
    }

    /**
     * Used only for the log line; unlisted codes such as 7 keep the "jpush" default.
     */
    private fun getPushSDKName(whichPushSDK: Int): String {
        var name = "jpush"
        when (whichPushSDK) {
            0 -> name = "jpush"
            1 -> name = "xiaomi"
            2 -> name = "huawei"
            3 -> name = "meizu"
            4 -> name = "oppo"
            5 -> name = "vivo"
            6 -> name = "asus"
            8 -> name = "fcm"
        }
        return name
    }
}
