/*
 * Callback contract for push events: connection status changes, custom pass-through messages,
 * command results, arriving notifications and notification clicks. Every message, command and
 * notification argument is nullable, so implementations must handle null.
 */
package com.fenvolia.train.push.core.queue

import com.fenvolia.train.push.entity.CustomMessage
import com.fenvolia.train.push.entity.Notification
import com.fenvolia.train.push.entity.XPushCommand

interface IMessageObserver {
    /**
     * 消息队列的状态变化
     */
    fun onConnectStatusChanged(status: Int)
    /**
     * 自定义的透传消息
     */
    fun onMessageReceived(message: CustomMessage?)
    /**
     * 命令通知消息
     */
    fun onCommandResult(command: XPushCommand?)

    /**
     * 系统通知到达手机
     */
    fun onNotification(notification: Notification?)

    /**
     * 手机通知点击后需要传递的值
     */
    fun onNotificationClick(notification: Notification?)
}
