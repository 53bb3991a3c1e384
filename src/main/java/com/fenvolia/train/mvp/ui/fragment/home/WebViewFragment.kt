/*
 * Shows a web page in an embedded bridge web view, with a title bar, a back button and a progress
 * bar. newInstance stores the address in the arguments, and initData reads it back. initData then
 * makes the back button step back through the page history before leaving the fragment, prepares
 * the view through initWeb and attaches a chrome client that drives the progress bar. It loads the
 * address last.
 */
package com.fenvolia.train.mvp.ui.fragment.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.fenvolia.train.R
import com.fenvolia.traintravel.R as TravelR
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.widget.ext.initWeb
import com.fenvolia.train.core.contract.WebViewView
import com.fenvolia.train.di.component.DaggerWebViewComponent
import com.fenvolia.train.di.module.WebViewModule
import com.fenvolia.train.mvp.presenter.WebViewPresenter
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

class WebViewFragment : BaseFragment<WebViewPresenter>(), WebViewView {

    /**
     * Address to load, filled from the arguments in initData.
     */
    private var url = ""

    companion object {
        fun newInstance(url : String): WebViewFragment {
            val dptFrg = WebViewFragment()
            val bundle = Bundle()
            bundle.putString("WEB_URL",url)
            dptFrg.arguments = bundle
            return dptFrg
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWebViewComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .webViewModule(WebViewModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(TravelR.layout.fragment_web_view, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Throws if the arguments are missing, because ?. then gives null before !!; a missing key
        // gives the empty default instead.
        url = arguments?.getString("WEB_URL","")!!
        requireView().findViewById<TextView>(R.id.titleBar)?.text = getString(TravelR.string.gao_lv)
        addDisposable(requireView().findViewById<Button>(R.id.btn_back).clicks().subscribe {
            // The back button walks back through the web view's history first and pops the
            // fragment only when there is no earlier page.
            if(requireView().findViewById<BridgeWebView>(R.id.other_webView) != null
                && requireView().findViewById<BridgeWebView>(R.id.other_webView)!!.canGoBack()){
                requireView().findViewById<BridgeWebView>(R.id.other_webView)?.goBack()
            } else {
                pop()
            }
        })
        requireView().findViewById<BridgeWebView>(R.id.other_webView).initWeb()
        // Set after initWeb, so this is the chrome client in effect on the view from here on.
        requireView().findViewById<BridgeWebView>(R.id.other_webView)?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Reads the fragment's nullable view instead of calling requireView, so a progress
                // callback after the view is gone does nothing. Once progress reaches 100 the bar
                // is hidden, and nothing here shows it again.
                this@WebViewFragment.view?.findViewById<ProgressBar>(R.id.other_progress_bar_web)?.progress = newProgress
                if (newProgress == 100) {
                    this@WebViewFragment.view?.findViewById<ProgressBar>(R.id.other_progress_bar_web)?.visibility = View.GONE
                }
            }
        }
        // Loading comes last, so the back handler and the progress client are already in place
        // when the first progress callback arrives.
        requireView().findViewById<BridgeWebView>(R.id.other_webView)?.loadUrl(url)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
    }
}
