package com.fenvolia.train.ticket.ext

import android.app.Activity
import callbacks.EventListener

/**
 * What a screen does after the user answers a ticket error popup: [errorCode] is the server code
 * the popup was shown for, [withConfirm] whether the user took the popup's go-on button.
 */
interface TicketRuleHandler {
    fun exec(activity: Activity, errorCode: String, withConfirm: Boolean)
}

/** The ticket error popup of [showTicketErrorPopView] answered through a [TicketRuleHandler]. */
fun Activity.showTicketErrorPopView(code: Int, message: String, option: Int, handler: TicketRuleHandler) {
    val activity = this
    showTicketErrorPopView(this, code, message, option, object : EventListener {
        override fun onPause() = handler.exec(activity, code.toString(), false)
        override fun onResume() = handler.exec(activity, code.toString(), true)
        override fun onStop() = handler.exec(activity, code.toString(), true)
        override fun onStart() = handler.exec(activity, code.toString(), true)
        override fun onError(message: String) = handler.exec(activity, code.toString(), false)
    })
}
