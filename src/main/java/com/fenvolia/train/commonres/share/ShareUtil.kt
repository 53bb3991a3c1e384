package com.fenvolia.train.commonres.share

import android.content.Context
import android.content.Intent
import com.fenvolia.train.commonres.bean.web.WebShare

/**
 * Shares pages and orders. appId is the id the messenger share was registered with; no messenger
 * SDK is in the build, so every share goes out as a text share (title, description and link)
 * through the system chooser.
 */
class ShareUtil(private val context: Context, private val appId: String) {

    fun weChatShare(webShare: WebShare) {
        shareText(webShare.title, listOfNotNull(webShare.title, webShare.desc, webShare.link))
    }

    fun weChatCircleShare(webShare: WebShare) {
        shareText(webShare.title, listOfNotNull(webShare.title, webShare.desc, webShare.link))
    }

    fun weChatShareOrder(webShare: WebShare) {
        shareText(webShare.title, listOfNotNull(webShare.title, webShare.desc, webShare.link))
    }

    fun phoneVerification(url: String) {
        shareText(null, listOf(url))
    }

    private fun shareText(title: String?, lines: List<String>) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, lines.joinToString("\n"))
        if (title != null) send.putExtra(Intent.EXTRA_SUBJECT, title)
        val chooser = Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
