// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface): no push server is reachable
// here, so it only keeps the reports the app makes.
package cn.jpush.android.api

import android.content.Context

object JPushInterface {

    /** msgId of each notification the app reported as opened, in order. */
    val openedMessageIds: MutableList<String> = mutableListOf()

    @JvmStatic
    fun reportNotificationOpened(context: Context, msgId: String?, whichPushSDK: Byte) {
        msgId?.let { openedMessageIds.add(it) }
    }
}
