package com.fenvolia.train.app.utils

import android.content.Context
import android.net.Uri
import com.fenvolia.train.push.entity.PushMessage

/**
 * Turns an app link (android://com.fenvolia.train/open?path=...&...) into the message that opens its
 * page: the "path" value, the link itself and every query value.
 */
object DeepLinkHelper {
    @JvmStatic
    fun parse(uri: Uri?, context: Context?): PushMessage {
        if (uri == null) return PushMessage(source = "link")
        val params = uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
        return PushMessage(params["path"], "link", uri.toString(), params)
    }
}
