package com.fenvolia.train.commonres.push

import android.content.Context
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
        // Only hands the click to the base receiver, so its default click handling applies
        // unchanged.
        super.onNotificationClick(context, msg)
    }

}
