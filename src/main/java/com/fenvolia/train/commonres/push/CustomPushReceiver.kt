package com.fenvolia.train.commonres.push

import android.content.Context
import com.fenvolia.train.commonres.ext.pushClick
import com.fenvolia.train.commonres.ext.pushNotification
import com.fenvolia.train.push.core.receiver.impl.XPushReceiver
import com.fenvolia.train.push.entity.XPushMsg

class CustomPushReceiver : XPushReceiver() {
    /**
     * 点击通知栏的回调
     *
     * @param context
     * @param msg       消息实体类
     */
    override fun onNotificationClick(context: Context?, msg: XPushMsg?) {
        // The message goes to the home screen (which opens what it names once the app is open).
        msg?.let { pushClick(it) }
        super.onNotificationClick(context, msg)
    }

    override fun onMessageReceived(context: Context?, msg: XPushMsg?) {
        msg?.let { pushNotification(it) }
    }

}
