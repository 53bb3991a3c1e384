package com.fenvolia.train.app.utils

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.push.entity.PushMessage

/**
 * The older generation's state across its screens: the page to go back to after logging in (read back
 * as getBleAction), a push message held until the user is logged in, the session and login kind, the
 * luggage tag's swipe-to-delete state and whether its disconnects upload a position, and whether the
 * home page may still show its ad dialog.
 */
object AppConfigHelper {
    @JvmStatic
    val instance: AppConfigHelper get() = this

    private var backPage: String? = null
    private var pendingPush: PushMessage? = null
    private var pushPending = false
    private var canShowHomeAdDialog = true

    /** 0 logged out, 1 logging in, 2 logged in */
    @JvmStatic
    val sessionState = MutableLiveData(0)

    /** 1 when the last login was by SMS code */
    @JvmStatic
    var loginType = 0

    /** whether a luggage tag's disconnect uploads its last position */
    @JvmStatic
    var uploadLocationEnabled = false
        private set

    fun setBackPage(page: String?) {
        backPage = page
    }

    @JvmStatic
    fun getBleAction(): String? = backPage

    fun savePushEvent(message: PushMessage?) {
        pendingPush = message
    }

    fun setPendingPush(pending: Boolean) {
        pushPending = pending
        if (!pending) pendingPush = null
    }

    fun hasPendingPush(): Boolean = pushPending && pendingPush != null

    fun getPendingPush(): PushMessage? = pendingPush

    @JvmStatic
    fun uploadLocation(enabled: Boolean) {
        uploadLocationEnabled = enabled
    }

    /** the key the notification-permission check is kept under */
    @JvmStatic
    fun notificationCheckKey(): String = "key_notification_check"

    @JvmStatic
    fun canShowHomeAdDialog(): Boolean = canShowHomeAdDialog

    @JvmStatic
    fun setCanShowHomeAdDialog(canShow: Boolean) {
        canShowHomeAdDialog = canShow
    }

    /** whether a luggage tag is being removed by a swipe (its disconnect then removes it too) */
    @JvmStatic
    val swipeState = SwipeState()

    class SwipeState {
        private var swipe = false

        fun isSwipe(): Boolean = swipe

        fun setSwipe(swipe: Boolean) {
            this.swipe = swipe
        }
    }
}
