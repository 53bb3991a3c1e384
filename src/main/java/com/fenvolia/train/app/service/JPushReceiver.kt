/*
 * Receives callbacks from the push SDK. A custom message whose content type equals a fixed code
 * sets a boolean flag in shared preferences. Opening a notification is only logged before the
 * SDK's default handling runs.
 */
package com.fenvolia.train.app.service

import android.content.Context
import android.util.Log
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.fenvolia.train.data.local.AppHelper

/**
 * 极光推送  JPushMessageReceiver 自定义广播的接收 处理
 */
class JPushReceiver : JPushMessageReceiver() {
  private val logTag = "JIGUANG"
  /**
   * Compared as a string against CustomMessage.contentType; any other type, or a null message,
   * leaves the flag unchanged.
   */
  private val customMessageType = "100000"

  override fun onMessage(context: Context, customMessage: CustomMessage?) {
    super.onMessage(context, customMessage)
    Log.e(logTag, "GJPushReciver onMessage: $customMessage")
    if (customMessage != null) {
      // 收到推送消息
      if (customMessage.contentType == customMessageType) {
        AppHelper.instance().sp.put("event_notification_per", true)
      }
    }
  }

  override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
    Log.d(logTag, "GJPushReciver onNotifyMessageOpened: ")
    super.onNotifyMessageOpened(context, message)

  }

}
