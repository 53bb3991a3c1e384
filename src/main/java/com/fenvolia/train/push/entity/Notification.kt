package com.fenvolia.train.push.entity

/**
 * A notification shown in the status bar, with the fields passed on when it is tapped.
 */
data class Notification(
    var notifyId: Int = 0,
    var title: String? = null,
    var content: String? = null,
    var extraMsg: String? = null,
    var keyValue: Map<String, String>? = null
)
