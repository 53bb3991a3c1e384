/*
 * A bottom popup shows a title and a web page, is limited to 85 percent of the screen height, and
 * closes through its close icon.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.fenvolia.train.R
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.widget.ext.checkUrl
import com.fenvolia.train.app.widget.ext.initWeb
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class ServiceBottomPopView(context: Context,var tittle:String = "",val url:String):BottomPopupView(context) {



    override fun getImplLayoutId(): Int {
        return com.fenvolia.traintravel.R.layout.service_bottom_popview
    }

    /**
     * The height is capped at 0.85 times XPopupUtils.getScreenHeight(context).
     */
    override fun getMaxHeight(): Int {
        //设置高度
        return (XPopupUtils.getScreenHeight(context) * 0.85f).toInt()
    }

    /**
     * Each view lookup uses a safe call, so a missing view skips its step. The web view is set up
     * by initWeb before the URL, passed through checkUrl, is loaded.
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close)?.setSafeOnClick {
            smartDismiss()
        }
        findViewById<TextView>(R.id.tv_title)?.text = tittle
        findViewById<BridgeWebView>(R.id.bridge_web_view)?.initWeb(false,false)
        findViewById<BridgeWebView>(R.id.bridge_web_view)?.loadUrl(checkUrl(url))

    }






}
