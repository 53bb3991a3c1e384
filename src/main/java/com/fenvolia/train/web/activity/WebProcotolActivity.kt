/*
 * Shows a web page whose URL and title come from the launching intent, using a bridge WebView with
 * a progress bar and a toolbar. initView puts the intent title into the view model's protocolUrl
 * LiveData and loads the WebView only when a URL is present. The observer set up in createObserver
 * redraws the toolbar whenever protocolUrl changes, including when the page sends its own title
 * through the "callH5Title" handler. The toolbar's back action steps back through the WebView
 * history before closing the activity.
 */
package com.fenvolia.train.web.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.web.WebTitle
import com.fenvolia.train.commonres.ext.appendUrl
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.initWeb
import com.fenvolia.train.web.R
import com.fenvolia.train.web.databinding.WebActivityWebProcotolBinding
import com.fenvolia.train.web.viewmodel.WebProcotolViewModel
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.google.gson.Gson
import me.hgj.jetpackmvvm.ext.util.loge

@Route(path = "/web/WebProcotolActivity")
class WebProcotolActivity : BaseActivityNew<WebProcotolViewModel, WebActivityWebProcotolBinding>() {
    /**
     * Lazy, so the intent is read on first use; a missing extra gives an empty title.
     */
    private val pageTitle: String by lazy { intent.extras?.getString("web_title") ?: "" }
    private val pageUrl: String by lazy {
        // appendUrl runs only on a supplied, non-empty URL; otherwise the result stays empty.
        intent.extras?.getString("web_url")?.takeIf { it.isNotEmpty() }?.appendUrl() ?: ""
    }

    /**
     * Rebuilds the toolbar on every call, so each new title also re-attaches the back listener.
     */
    private fun applyTitle(titleText: String) {
        val toolbar = findViewById<Toolbar>(R.id.public_toolbar)
        toolbar.initBlack(
            ToolbarBlack(
                title = titleText,
                backOnClickListener = { goBackOrFinish() }
            )
        )
    }

    private fun goBackOrFinish() {
        if (mDatabind.webView.canGoBack()) {
            mDatabind.webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * Both overrides only call super, so this client behaves like BridgeWebViewClient for the
     * given WebView.
     */
    inner class BridgeWebClient(webView: BridgeWebView?) : BridgeWebViewClient(webView) {
        override fun onPageStarted(
            webView: WebView?,
            url: String?,
            favicon: Bitmap?
        ) {
            super.onPageStarted(webView, url, favicon)
        }


        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
        }
    }

    /**
     * The handler and both clients are attached before loadUrl, so they are in place for the first
     * page's events.
     */
    private fun initWebView() {
        mDatabind.webView.initWeb()
        // The page reports its title as JSON; without one the intent's title is used
        mDatabind.webView.registerHandler("callH5Title") { data, _ ->
            try {
                // For data {"title":"Terms"} the toolbar shows "Terms", and {} falls back to
                // pageTitle; malformed or null data throws, the catch swallows it, and the title
                // stays unchanged.
                val jsonToWeb = Gson().fromJson(data, WebTitle::class.java)
                Log.d(TAG, "registerHandleMethoder:$jsonToWeb ")
                // Setting the LiveData value triggers the observer in createObserver, which calls
                // applyTitle.
                mViewModel.protocolUrl.value = jsonToWeb.title ?: pageTitle
            } catch (e: Exception) {
            }
        }
        mDatabind.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                mDatabind.progressWeb.progress = newProgress
                // The bar is hidden at 100 and never shown again, so later page loads show no
                // progress.
                if (newProgress == 100) {
                    mDatabind.progressWeb.visibility = View.GONE
                }
            }
        }
        mDatabind.webView.webViewClient = BridgeWebClient(mDatabind.webView)
        mDatabind.webView.loadUrl(pageUrl)
    }

    /**
     * The title is set before the URL check, so the toolbar shows it even when no page is loaded.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.protocolUrl.value = pageTitle
        if (pageUrl.isEmpty()) {
            "WebProcotolActivity---url is null".loge("wp")
            return
        }
        initWebView()
    }

    override fun createObserver() {
        mViewModel.protocolUrl.observe(this) {
            applyTitle(it)
        }
    }

    override fun layoutId(): Int = R.layout.web_activity_web_procotol
}
