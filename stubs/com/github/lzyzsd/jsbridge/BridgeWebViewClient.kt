// Stand-in for JsBridge's BridgeWebViewClient (com.github.lzyzsd.jsbridge): the WebViewClient of a
// BridgeWebView; pages load in the view itself.
package com.github.lzyzsd.jsbridge

import android.webkit.WebView
import android.webkit.WebViewClient

open class BridgeWebViewClient(private val webView: BridgeWebView?) : WebViewClient() {
    @Deprecated("kept for the pages' own links")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = false
}
