package com.fenvolia.train.push

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.blankj.utilcode.util.Utils
import com.fenvolia.train.push.core.receiver.impl.XPushReceiver
import com.fenvolia.train.push.entity.XPushMsg

/**
 * Stand-in for the push SDK entry point (no push server is reachable here). It keeps the alias and
 * tags the app binds, and delivers each message handed to a transmit call to the app's
 * receivers: as an in-app broadcast, which reaches the receivers declared in the manifest and
 * those registered with [registerPushReceiver].
 */
object XPush {

    const val ACTION_RECEIVE_MESSAGE = "com.fenvolia.train.push.action.RECEIVE_MESSAGE"
    const val ACTION_NOTIFICATION_CLICK = "com.fenvolia.train.push.action.NOTIFICATION_CLICK"
    const val KEY_MESSAGE = "xpush_message"

    private var appContext: Context? = null
    private val registeredReceivers = mutableListOf<XPushReceiver>()

    /** The alias bound to this device, null when none is bound. */
    var alias: String? = null
        private set

    /** The tags added for this device. */
    val tags: MutableSet<String> = linkedSetOf()

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    private fun context(): Context = appContext ?: Utils.getApp().also { appContext = it }

    fun bindAlias(alias: String?) {
        this.alias = alias
    }

    fun addTags(vararg tags: String) {
        this.tags.addAll(tags)
    }

    /**
     * Registers a receiver at run time for the messages this SDK delivers.
     */
    fun registerPushReceiver(receiver: XPushReceiver) {
        val filter = IntentFilter().apply {
            addAction(ACTION_RECEIVE_MESSAGE)
            addAction(ACTION_NOTIFICATION_CLICK)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context().registerReceiver(receiver, filter)
        }
        registeredReceivers.add(receiver)
    }

    /**
     * Stops pushing to this device: the run-time receivers are unregistered and the alias and
     * tags dropped.
     */
    fun unRegister() {
        registeredReceivers.forEach { runCatching { context().unregisterReceiver(it) } }
        registeredReceivers.clear()
        alias = null
        tags.clear()
    }

    /**
     * Hands a pass-through message to the app's receivers (onMessageReceived).
     */
    fun transmitMessage(
        context: Context,
        msg: String?,
        extraMsg: String?,
        keyValue: Map<String, String>?,
        contentType: String? = null
    ) {
        send(
            context, ACTION_RECEIVE_MESSAGE,
            XPushMsg(msg = msg, extraMsg = extraMsg ?: "", contentType = contentType,
                keyValue = keyValue?.toMutableMap())
        )
    }

    /**
     * Hands a tapped notification to the app's receivers (onNotificationClick) and opens the app,
     * as the SDK does for a tapped notification.
     */
    fun transmitNotificationClick(
        context: Context,
        notifyId: Int,
        title: String?,
        content: String?,
        extraMsg: String?,
        keyValue: Map<String, String>?,
        msg: String?
    ) {
        send(
            context, ACTION_NOTIFICATION_CLICK,
            XPushMsg(notifyId = notifyId, title = title, content = content, msg = msg,
                extraMsg = extraMsg ?: "", keyValue = keyValue?.toMutableMap())
        )
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    private fun send(context: Context, action: String, message: XPushMsg) {
        context.sendBroadcast(
            Intent(action).setPackage(context.packageName).putExtra(KEY_MESSAGE, message)
        )
    }
}
