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

    /** the tags the app gave this device, as the SDK would send them to the push server */
    val tags: MutableSet<String> = linkedSetOf()

    @JvmStatic
    fun addTags(context: Context, sequence: Int, tags: Set<String>) {
        this.tags.addAll(tags)
    }

    @JvmStatic
    fun deleteTags(context: Context, sequence: Int, tags: Set<String>) {
        this.tags.removeAll(tags)
    }

    /** the app sets no alias here, so there is none to delete */
    @JvmStatic
    fun deleteAlias(context: Context, sequence: Int) {
    }
}
