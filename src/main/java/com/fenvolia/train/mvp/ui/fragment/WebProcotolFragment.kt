/*
 * Shows a web page inside a JsBridge BridgeWebView, under a title bar and a progress bar.
 * newInstance passes in the title and URL as arguments. initData adds a timestamp to the URL,
 * registers the "callH5Title" handler so the page can rename the title bar, attaches the clients
 * and only then loads the URL. Back presses and the back button both step back through the WebView
 * history before popping the fragment.
 */
package com.fenvolia.train.mvp.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.WebTitle
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.widget.ext.initWeb
import com.fenvolia.train.core.contract.WebProcotolView as WebProcotolContract2
import com.fenvolia.train.di.component.WebProcotolComponent
import com.fenvolia.train.di.module.WebProcotolModule
import com.fenvolia.train.mvp.presenter.WebProcotolPresenter
import com.fenvolia.traintravel.R
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.google.gson.Gson
import com.jess.arms.di.component.AppComponent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.fragment_web_procotol.*

class WebProcotolFragment : BaseFragment<WebProcotolPresenter>(), WebProcotolContract2 {

    // Lazily reads the title, or an empty string if it is missing. It is shown at start and used
    // again when the page sends a null title.
    val title: String by lazy { arguments?.getString("title") ?: "" }
    private var url: String = ""

    @SuppressLint("LogNotTimber")
    override fun initData(savedInstanceState: Bundle?) {
        url = arguments?.getString("url") ?: ""
        btn_back?.run { setSafeOnClick { goBackOrPop() } }
        titleBar?.run { text = title }
        // Appends an "android" query parameter holding TimeUtils.getNowMills(). It is joined with "&" when
        // the URL already has a query and "?" otherwise. A missing url becomes just
        // "?android=...".
        url = if (url.contains("?")) {
            url + "&android=${TimeUtils.getNowMills()}"
        } else {
            url + "?android=${TimeUtils.getNowMills()}"
        }
        Log.d(TAG, "initData: $url")
        webView?.initWeb(false)

        // The page sends JSON that Gson maps to WebTitle. Inside the lambda, title refers to the
        // parsed object, so the fragment's title needs an explicit this@ qualifier.
        webView?.registerHandler("callH5Title") { data, _ ->
            try {
                val title = Gson().fromJson<WebTitle>(data, WebTitle::class.java)
                Log.d(
                    TAG, "registerHandleMethoder:$title "
                )
                // A WebTitle whose title field is null brings back the title given in the
                // arguments, not the previous page title.
                titleBar?.run { text = title.title ?: this@WebProcotolFragment.title }
            } catch (e: Exception) {
                // malformed title data from the page is ignored
            }
        }
        webView?.run {
            // The progress bar tracks each progress callback and is hidden once loading reaches
            // 100.
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    progress_web?.progress = newProgress
                    if (newProgress == 100) {
                        progress_web?.visibility = View.GONE
                    }
                }
            }
        }

        // The client is built around the same BridgeWebView so the JsBridge messages reach
        // handlers such as callH5Title.
        webView?.run { webViewClient = JsBridgeWebViewClient(webView) }

        // Loads through the analytics helper only after the handler and both clients are attached,
        // so the first page load already uses them.
        SensorsDataAutoTrackHelper.loadUrl(webView, url)

    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_web_procotol, container, false)
    }

    // Returns true on every path, so the fragment always consumes the back press, either by going
    // back in the WebView or by popping.
    override fun onBackPressedSupport(): Boolean {
        goBackOrPop()
        return true
    }

    // Page history comes first: the fragment is popped only when the WebView has no previous page.
    fun goBackOrPop() {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            pop()
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        WebProcotolComponent.builder()
            .appComponent(appComponent)
            .webProcotolModule(WebProcotolModule(this))
            .build()
            .inject(this)
    }

    // Both overrides only call super, so behaviour matches BridgeWebViewClient. They are places to
    // add page-start or load-error handling.
    inner class JsBridgeWebViewClient(view: BridgeWebView?) : BridgeWebViewClient(view) {

        /**
         * 页面开始加载
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        /**
         * 页面加载错误
         */
        @SuppressLint("NewApi")
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
        }
    }

    companion object {
        /**
         * The url given here is changed again in initData, which adds the "android" timestamp
         * parameter before loading.
         */
        fun newInstance(title: String, url: String): WebProcotolFragment {
            val fragment = WebProcotolFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("url", url)
            fragment.arguments = bundle
            return fragment
        }
    }
}
