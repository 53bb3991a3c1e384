/*
 * Shows a web page in a bottom sheet and links it to the app's login state. onCreate sets up the
 * BridgeWebView, registers the JavaScript handlers the page calls to close the sheet, ask for
 * login or fetch user data, and then loads the stored URL. setUrl can also load a page directly.
 * loginSuccess sends user data back to the page, and onDestroy shuts the web view down.
 */
package com.fenvolia.train.hotel.app.widget

import android.content.Context
import android.util.Log
import android.webkit.WebStorage
import com.fenvolia.train.commonres.bean.web.WebTitle
import com.fenvolia.train.commonres.ext.delCache
import com.fenvolia.train.commonres.ext.fromJson
import com.fenvolia.train.commonres.ext.getUrl
import com.fenvolia.train.commonres.ext.initWeb
import com.fenvolia.train.commonres.ext.isLogin
import com.fenvolia.train.commonres.ext.jumpByLogin
import com.fenvolia.train.commonres.widget.base.BaseBottomPopupView
import com.fenvolia.train.commonservice.web.ext.getUserInfo
import com.fenvolia.train.hotel.R
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.lxj.xpopup.util.XPopupUtils

class HotelBottomCouponPopView(context: Context) : BaseBottomPopupView(context) {
    private var mUrl: String? = null

    override fun getImplLayoutId(): Int {
        return R.layout.hotel_bottom_coupon_popview
    }

    override fun getMaxHeight(): Int {
        // Limits the sheet to 65% of the screen height, so a 2000 px screen gives 1300 px.
        return (XPopupUtils.getScreenHeight(context) * 0.65f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<BridgeWebView>(R.id.bridgeWebView)?.initWeb()
        // getUrl only rewrites a URL that setUrl stored earlier. If none was set, mUrl stays null
        // and nothing is loaded below.
        mUrl = mUrl?.getUrl("https://ad.example")
        // The page calls this handler to close the sheet; its data and reply callback are ignored.
        findViewById<BridgeWebView>(R.id.bridgeWebView)?.registerHandler("callAppClickDismiss") { data, function ->
            dismiss()
        }
        findViewById<BridgeWebView>(R.id.bridgeWebView)?.registerHandler("callAppLogin") { data, function ->
            Log.d("TAG", "onCreate:  $data")
            // If the data cannot be parsed into WebTitle, isSuccess is false and the page gets no
            // reply.
            kotlin.runCatching {
                data.fromJson(WebTitle::class.java)
            }.apply {
                if (isSuccess) {
                    getOrNull()?.let {
                        if (it.code == "301009"){
                            // 301009：清除缓存并重新登录
                            delCache()
                            function.onCallBack(null)
                            jumpByLogin {

                            }
                            // Returning here skips the login check below, so the page gets exactly
                            // one null reply.
                            return@registerHandler
                        }
                    }
                    // A logged-out user is sent to login and the page gets null. The page can
                    // receive user data later through loginSuccess.
                    if (!isLogin()) {
                        jumpByLogin {

                        }
                        function.onCallBack(null)
                    } else {
                        function.onCallBack(getUserInfo())
                    }

                }
            }
        }
        // 获取用户信息
        findViewById<BridgeWebView>(R.id.bridgeWebView)?.registerHandler("callAppUserInfo") { data, function ->
            if (!isLogin()) {
                // Unlike callAppLogin, this handler never starts a login; it just answers null
                // when the user is logged out.
                function.onCallBack(null)
            } else {
                function.onCallBack(getUserInfo())
            }
        }
        Log.d("TAG_WEB", "onCreate: $mUrl")
        mUrl?.apply {
            findViewById<BridgeWebView>(R.id.bridgeWebView)?.loadUrl(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // deleteAllData clears web storage for every WebView in the app, not only this one.
        WebStorage.getInstance().deleteAllData()
        findViewById<BridgeWebView>(R.id.bridgeWebView)?.stopLoading()
        findViewById<BridgeWebView>(R.id.bridgeWebView)?.settings?.javaScriptEnabled = false
        findViewById<BridgeWebView>(R.id.bridgeWebView)?.clearHistory()
        findViewById<BridgeWebView>(R.id.bridgeWebView)?.removeAllViews()
        // destroy must come last, because the WebView cannot be used after it.
        findViewById<BridgeWebView>(R.id.bridgeWebView)?.destroy()
    }

    fun setUrl(url: String?) {
        // Storing the URL lets onCreate rewrite and load it later. When the web view is found now,
        // the raw url loads at once without passing through getUrl.
        this.mUrl = url
        if (url != null) {
            findViewById<BridgeWebView>(R.id.bridgeWebView)?.loadUrl(url)
        }

    }

    fun loginSuccess(isSuccess: Boolean) {
        // A false result sends nothing. On success, the current user info goes to the page's
        // callAppGetUserData handler with an empty response callback.
        if (isSuccess) {
            val userInfo = getUserInfo()
            findViewById<BridgeWebView>(R.id.bridgeWebView)?.callHandler(
                "callAppGetUserData",
                userInfo
            ) {
            }
        }
    }


}
