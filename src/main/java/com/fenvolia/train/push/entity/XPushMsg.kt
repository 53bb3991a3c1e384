package com.fenvolia.train.push.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A push message as the push SDK hands it to the app's receivers: a pass-through message or a
 * notification, with the sender's extra fields (extraMsg, usually JSON) and key/value pairs.
 */
@Parcelize
data class XPushMsg(
    var id: Int = 0,
    var notifyId: Int = 0,
    var title: String? = null,
    var content: String? = null,
    var msg: String? = null,
    var extraMsg: String = "",
    var contentType: String? = null,
    var keyValue: MutableMap<String, String>? = null
) : Parcelable
