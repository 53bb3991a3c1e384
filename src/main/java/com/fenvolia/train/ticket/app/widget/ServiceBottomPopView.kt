/*
 * Shows a bottom popup with a title, a close icon and a web page in a BridgeWebView. onCreate sets
 * the title, initialises the web view with caching off, and then loads url after checkUrl
 * processes it together with a fixed fallback address. The popup's height is capped by
 * getMaxHeight.
 */
package com.fenvolia.train.ticket.app.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.fenvolia.train.commonres.ext.checkUrl
import com.fenvolia.train.commonres.ext.initWeb
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseBottomPopupView
import com.fenvolia.train.ticket.R
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.lxj.xpopup.util.XPopupUtils

class ServiceBottomPopView(
    context: Context,
    var tittle: String = "",
    private val url: String
) : BaseBottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // Closing goes through smartDismiss, the base popup's dismissal path.
        findViewById<ImageView>(R.id.iv_close)?.onClick {
            smartDismiss()
        }
        findViewById<TextView>(R.id.tv_title)?.text(tittle)
        // only the second option is set; the first keeps its default
        findViewById<BridgeWebView>(R.id.bridge_web_view)?.initWeb(isCacheOpen = false)
        findViewById<BridgeWebView>(R.id.bridge_web_view)?.loadUrl(url.checkUrl("https://ad.ticket-service.example"))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.service_bottom_popview
    }

    /**
     * The height cap is 0.85 of XPopupUtils.getScreenHeight(context), truncated toward zero; 2000 gives 1700.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.85f).toInt()
    }
}
