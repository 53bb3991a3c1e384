package com.fenvolia.train.push.core.receiver.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenvolia.train.push.XPush
import com.fenvolia.train.push.entity.XPushMsg

/**
 * Base receiver of the push SDK stand-in: it unpacks what [XPush] delivers and calls the callback
 * for its kind. The callbacks do nothing by default; opening the app on a tapped notification is
 * the SDK's part ([XPush.transmitNotificationClick]), done once whatever receivers listen.
 */
open class XPushReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val msg: XPushMsg? = intent.getParcelableExtra(XPush.KEY_MESSAGE)
        when (intent.action) {
            XPush.ACTION_RECEIVE_MESSAGE -> onMessageReceived(context, msg)
            XPush.ACTION_NOTIFICATION_CLICK -> onNotificationClick(context, msg)
        }
    }

    /**
     * 收到透传消息
     */
    open fun onMessageReceived(context: Context?, msg: XPushMsg?) {
    }

    /**
     * 点击通知栏
     */
    open fun onNotificationClick(context: Context?, msg: XPushMsg?) {
    }
}
