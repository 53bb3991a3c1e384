/*
 * Filter hooks for incoming custom messages and notifications, each overload giving a Boolean for
 * one nullable item.
 */
package com.fenvolia.train.push.core.queue

import com.fenvolia.train.push.entity.CustomMessage
import com.fenvolia.train.push.entity.Notification

interface IMessageFilter {
    // 消息过滤
    fun filter(message: CustomMessage?): Boolean

    // 通知过滤
    fun filter(notification: Notification?): Boolean
}
