/*
 * Hosts a JsBridge WebView that shows a web page inside a fragment and links it to native screens
 * for addresses, coupons, orders, payment, sharing, login data and image saving. onLazyInitView
 * builds the page URL from the fragment arguments and adds the stored token and member id for
 * hosts accepted by isAppPage. setupWebView then configures the WebView, installs PageClient and
 * registers all bridge handlers before the first load. The page calls native handlers by name, and
 * results go back to it through callHandler in one of three ways: directly, from onFragmentResult
 * for screens started with request codes 100 and 120, or from EventBus share and login events.
 * Flags set by bridge calls (banBack, rightButtonType, actionUrl, orderSubmitting, errorShown) are
 * read by the title buttons, back handling and error display, while LoadSir swaps the WebView with
 * an error layout.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.DeviceUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.throttleClicks
import com.fenvolia.train.app.callback.CustomCallback
import com.fenvolia.train.app.callback.EmptyCallback
import com.fenvolia.train.app.callback.ErrorCallback
import com.fenvolia.train.app.callback.LoadingCallback
import com.fenvolia.train.app.callback.NetWorkCallback
import com.fenvolia.train.app.callback.TimeoutCallback
import com.fenvolia.train.app.callback.WebLoadingCallback
import com.fenvolia.train.app.entity.Data
import com.fenvolia.train.app.entity.PayBean
import com.fenvolia.train.app.entity.WebBean
import com.fenvolia.train.app.entity.WebCouPonCheck
import com.fenvolia.train.app.entity.WebCoupon
import com.fenvolia.train.app.entity.WebNoticeBean
import com.fenvolia.train.app.entity.WebSavePicture
import com.fenvolia.train.app.entity.WebShare
import com.fenvolia.train.app.entity.WebTitle
import com.fenvolia.train.app.entity.WebUser
import com.fenvolia.train.app.entity.address.AddressListResponse
import com.fenvolia.train.app.entity.event.EventLoginState
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.grabvotes.RobTicketPara
import com.fenvolia.train.app.entity.request.MerchantReq
import com.fenvolia.train.app.entity.request.QueryCouponRequest
import com.fenvolia.train.app.entity.request.SpuOrderRequest
import com.fenvolia.train.app.entity.request.TicketPayRequest
import com.fenvolia.train.app.entity.response.CanUse
import com.fenvolia.train.app.entity.response.OrderDetailResponse
import com.fenvolia.train.app.entity.response.UserInfo
import com.fenvolia.train.app.entity.ticket.ToTrainListEntry
import com.fenvolia.train.app.utils.AlbumPermissionUtils
import com.fenvolia.train.app.utils.ChatLauncher
import com.fenvolia.train.app.utils.PhoneFormatUtils
import com.fenvolia.train.app.utils.setEndDrawableImage
import com.fenvolia.train.app.utils.setEndText
import com.fenvolia.train.app.utils.wechat.WeChatShareHelper
import com.fenvolia.train.app.utils.share.ShareUtil
import com.fenvolia.train.app.widget.ShareDialog
import com.fenvolia.train.mvp.contract.CommodityWebViewContract.CommodityWebView
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.di.component.DaggerCommodityWebViewComponent
import com.fenvolia.train.di.module.CommodityWebViewModule
import com.fenvolia.train.mvp.presenter.CommodityWebViewPresenter
import com.fenvolia.train.mvp.ui.fragment.MyHomeFragment
import com.fenvolia.train.mvp.ui.fragment.home.pay.PayDetailsFragment
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TrainTicketListFragment
import com.fenvolia.train.mvp.ui.fragment.mine.moneybag.MoneyBagFragment
import com.fenvolia.train.mvp.ui.fragment.mine.myaddress.AddressManageFragment
import com.fenvolia.train.mvp.ui.fragment.mine.myaddress.AddressUpdateFragment
import com.fenvolia.train.mvp.ui.fragment.mine.mycoupon.CouponCheckFragment
import com.fenvolia.train.mvp.ui.fragment.rob.RobTicketFragment
import com.fenvolia.traintravel.R
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.ishumei.smantifraud.SmAntiFraud
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.functions.Consumer
import java.math.BigDecimal
import kotlinx.android.synthetic.main.fragment_commodity_web_view.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @desc 商品webview
 */
class CommodityWebViewFragment : BaseFragment<CommodityWebViewPresenter>(), CommodityWebView {
    /**
     * 加载layout的管理类
     */
    private lateinit var loadSir: LoadSir

    /**
     * Full URL the WebView loads, set in onLazyInitView after prefixing and token appending;
     * setupWebView and onReload2 both load this value.
     */
    private var commodityUrl = ""
    /**
     * Target of the right title button when rightButtonType is "0"; set from the url sent with
     * callH5Title, and ignored while empty or equal to the text "null".
     */
    private var actionUrl = ""
    /**
     * When true, back (hardware or title button) goes through goBackOrPop; when false, back is
     * handed to the page via callAppBack. Starts true and is replaced by each callH5Title's isBan.
     */
    private var banBack = true
    /**
     * Selects what btn_right does: "share" asks the page for share data and "0" opens actionUrl.
     * Only callH5Title changes it, and only for those two type values.
     */
    private var rightButtonType = "0"
    /**
     * 分享组件
     */
    private lateinit var shareUtil: ShareUtil
    /**
     * 保存图片
     */
    private var savePicture: WebSavePicture? = null
    /**
     * Mirrors the headHide argument; when false, the native title is hidden and the status bar
     * spacer is shown on init and on reload.
     */
    private var headerHidden = true
    /**
     * Guard against duplicate orders. It is set after submitSpuOrder is called and cleared by
     * onFail, goBackOrPop or an exception in callAppOrder. While it is true, callAppOrder returns
     * without doing anything.
     */
    private var orderSubmitting = false
    /**
     * Keeps showErrorState from running twice for one load; setupWebView and onReload2 clear it
     * before a new load.
     */
    private var errorShown = false

    companion object {
        /**
         * Stores the raw URL under COMMODITY_URL and the header flag under headHide. The URL is
         * only completed in onLazyInitView, so a relative path is accepted here.
         */
        fun newInstance(url: String, headHide: Boolean = true):
                CommodityWebViewFragment {
            return CommodityWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("COMMODITY_URL", url)
                    putBoolean("headHide", headHide)
                }
            }
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this fragment as the view passed to
        // CommodityWebViewModule and injects the presenter; presenter calls such as submitSpuOrder
        // depend on this having run.
        DaggerCommodityWebViewComponent
            .builder()
            .appComponent(appComponent)
            .commodityWebViewModule(CommodityWebViewModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds the LoadSir with every callback layout this screen may switch to; initData
        // registers commodity_web against it, so it must exist before initData runs.
        loadSir = LoadSir.beginBuilder()
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .addCallback(LoadingCallback())
            .addCallback(WebLoadingCallback())
            .addCallback(TimeoutCallback())
            .addCallback(CustomCallback())
            .addCallback(NetWorkCallback())
            .build()
        return inflater.inflate(R.layout.fragment_commodity_web_view, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        //需要注册需要反馈的View
        loadService = loadSir.register(commodity_web) { view -> onReload2(view) }
        // ShareUtil is bound to the host activity and is used by callAppShareAction for the WeChat
        // targets.
        shareUtil = ShareUtil(_mActivity)
    }

    override fun setData(data: Any?) {

    }

    /**
     * Retry path from the error layout. errorShown is cleared first so that a new failure can show
     * the error again. When offline it stops after showing the error state. Otherwise it restores
     * the header layout, resets progress to 0, shows the page, loads commodityUrl and then
     * reloads.
     */
    override fun onReload2(v: View) {
        super.onReload2(v)
        errorShown = false
        if (!NetworkUtils.isConnected()) {
            showOfflineState()
            return
        }
        if (!headerHidden) {
            web_title?.visibility = View.GONE
            status_barView?.visibility = View.VISIBLE
            ImmersionBar.setStatusBarView(_mActivity, status_barView)
        }
        progress_bar_web?.visibility = View.VISIBLE
        progress_bar_web?.progress = 0
        loadService?.showSuccess()
        commodity_web?.let { SensorsDataAutoTrackHelper.loadUrl(it, commodityUrl) }
        commodity_web?.reload()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun getFragment(): Fragment {
        return this
    }

    /**
     * Returns true in every case, so the back press is always consumed here; exceptions from the
     * WebView calls are swallowed.
     */
    override fun onBackPressedSupport(): Boolean {
        try {
            if (banBack) {
                goBackOrPop()
            } else {
                commodity_web?.callHandler("callAppBack", "") { s -> }
            }
        } catch (el: Exception) {
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears all data through the shared WebStorage instance, then stops, disables JavaScript,
        // clears and destroys the WebView. The try keeps a failing step from escaping onDestroy,
        // and any steps after it are skipped.
        try {
            WebStorage.getInstance().deleteAllData()
            commodity_web?.stopLoading()
            commodity_web?.settings?.javaScriptEnabled = false
            commodity_web?.clearHistory()
            commodity_web?.clearView()
            commodity_web?.removeAllViews()
            commodity_web?.destroy()
        } catch (el: Exception) {
        }
    }

    override fun onFail(baseResponse: String) {
        // Clearing the guard lets the page send callAppOrder again after a failed submission.
        orderSubmitting = false
        showMessage(baseResponse)
    }

    override fun killMyself() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives results from screens started by bridge handlers. Request 100 (callAppAddress)
     * expects result code 100 and passes the selected address as JSON to callAppGetAddress.
     * Request 120 (callAppCoupon) expects RESULT_OK and passes the coupon to callAppGetCoupon.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (100 == resultCode && requestCode == 100) {
            val address: AddressListResponse? = data?.getParcelable("ADDRESS_SELECT")
            val json = Gson().toJson(address)
            commodity_web?.callHandler("callAppGetAddress", json) { s -> }
        } else if (Activity.RESULT_OK == resultCode && requestCode == 120) {
            val canUse: CanUse? = data?.getParcelable("ADDRESS_SELECT")
            // Code "100000" when the returned coupon has an id, "100001" when it does not.
            val code = if (canUse?.id != null) {
                "100000"
            } else {
                "100001"
            }
            val s = Gson().toJson(WebCoupon(code, Data(true, canUse!!)))
            commodity_web?.callHandler("callAppGetCoupon", s) { str -> }
        }
    }

    @SuppressLint("LogNotTimber")
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Arguments are read here, at lazy init, and a missing URL becomes an empty string.
        commodityUrl = arguments!!.getString("COMMODITY_URL", "")
        headerHidden = arguments!!.getBoolean("headHide")
        // Example: a relative path such as /goods/1 is prefixed with the fixed https base; a URL
        // that is already full is left unchanged.
        if (!PhoneFormatUtils.isFullUrl(commodityUrl)) {
            commodityUrl = "https://ad.railtrip.example" + commodityUrl
        }
        // Only hosts passing isAppPage get the credentials. Example: a URL ending ?id=5 becomes
        // ?id=5&token=T&memberId=M, and one without ? gets ?token=T&memberId=M. Stored values that
        // are missing are decoded as empty strings.
        if (isAppPage(commodityUrl)) {
            val token = AppHelper.instance().storage().decodeString("key_token", "")
            val memberId = AppHelper.instance().storage().decodeString("member_id", "")
            if (commodityUrl.contains("?")) {
                commodityUrl += "&token=$token&memberId=$memberId"
            } else {
                commodityUrl += "?token=$token&memberId=$memberId"
            }
        }
        // 不输出查询参数，避免日志中出现登录凭证
        Log.e("webview", "onLazyInitView: ${commodityUrl.substringBefore("?")}")
        if (!headerHidden) {
            web_title?.visibility = View.GONE
            status_barView?.visibility = View.VISIBLE
            ImmersionBar.setStatusBarView(_mActivity, status_barView)
        }
        // setupWebView configures and loads the page, and bindTitleButtons then wires btn_back and
        // btn_right. Both rely on the views inflated in initView.
        setupWebView()
        bindTitleButtons()
    }

    /**
     * Handles a new COMMODITY_URL when this fragment instance is reused, completing it as
     * onLazyInitView does. A missing argument becomes the text "null" through toString. The page
     * is loaded only when the result differs from commodityUrl. commodityUrl is not reassigned, so
     * onReload2 still loads the first URL.
     */
    override fun onNewBundle(args: Bundle?) {
        super.onNewBundle(args)
        var url = args?.getString("COMMODITY_URL").toString()
        if (!PhoneFormatUtils.isFullUrl(url)) {
            url = "https://ad.railtrip.example" + url
        }
        if (isAppPage(url)) {
            val token = AppHelper.instance().storage().decodeString("key_token", "")
            val memberId = AppHelper.instance().storage().decodeString("member_id", "")
            if (url.contains("?")) {
                url += "&token=$token&memberId=$memberId"
            } else {
                url += "?token=$token&memberId=$memberId"
            }
        }
        if (commodityUrl != url) {
            commodity_web?.let { SensorsDataAutoTrackHelper.loadUrl(it, url) }
        }

    }

    /**
     * Relays share outcomes posted on the EventBus to the page through callAppGetShareData. The
     * last WebShare field carries the status ("1" success, "2" cancel, "0" error), and the type
     * comes from ShareUtil.shareType(). Other event codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShare(event: EventMessage) {
        when (event.code) {
            "event_share_success" -> {
                val result = Gson().toJson(WebShare(ShareUtil.shareType(), null, null, null, null, null, null, "1"))
                commodity_web?.callHandler("callAppGetShareData", result) { s1 ->  }
            }
            "event_share_cancel" -> {
                val result = Gson().toJson(WebShare(ShareUtil.shareType(), null, null, null, null, null, null, "2"))
                commodity_web?.callHandler("callAppGetShareData", result) { s1 ->  }
            }
            "event_share_error" -> {
                val result = Gson().toJson(WebShare(ShareUtil.shareType(), null, null, null, null, null, null, "0"))
                commodity_web?.callHandler("callAppGetShareData", result) { s1 ->  }
            }
        }
    }

    /**
     * On a login event, sends token, member id and an old-user flag to the page, but only when the
     * current page passes isAppPage. The flag is 1 when the stored user_info parses with olderFlag
     * true, and 0 otherwise. Values returned as null become the text "null" through the string
     * templates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: EventLoginState) {
        val token = AppHelper.instance().storage().getString("key_token", null)
        val memberId = AppHelper.instance().storage().getString("member_id", null)
        val userInfo = AppHelper.instance().storage().readString("user_info")
        val isOld = ArmsUtils.obtainAppComponentFromContext(mContext).gson().fromJson(userInfo, UserInfo::class.java)
        var isOldUSer = 0
        if (isOld.olderFlag) {
            isOldUSer = 1
        }
        val result = Gson().toJson(
            WebUser(
                "$token",
                "$memberId", isOldUSer
            )
        )
        if (isAppPage(commodity_web?.url)) {
            commodity_web?.callHandler("callAppGetUserData", result) { s -> }
        }
    }

    /**
     * Host check used before credentials go to the page. It is true only when the parsed host
     * equals the fixed domain or ends with a dot followed by it. A null URL or a URL with no host
     * returns false, and so does a host that holds the domain text with anything appended after
     * it.
     */
    private fun isAppPage(url: String?): Boolean {
        val host = url?.let { Uri.parse(it).host } ?: return false
        return host == "railtrip.example" || host.endsWith(".railtrip.example")
    }

    /**
     * Shows the native title with the app name, hides the progress bar and the spacer, and
     * switches LoadSir to ErrorCallback. Later calls are ignored until errorShown is reset.
     */
    private fun showErrorState() {
        if (errorShown) return
        errorShown = true
        web_title?.visibility = View.VISIBLE
        progress_bar_web?.visibility = View.GONE
        titleBar?.text = StringUtils.getString(R.string.login_app_name)
        status_barView?.visibility = View.GONE
        loadService?.showCallback(ErrorCallback::class.java)
    }

    /**
     * Being offline uses the same error layout as a failed main-frame load.
     */
    private fun showOfflineState() {
        showErrorState()
    }

    /**
     * throttleClicks limits rapid repeated taps, and addDisposable ties both subscriptions to this
     * fragment's disposables. Back follows the same banBack rule as onBackPressedSupport.
     */
    private fun bindTitleButtons() {
        addDisposable(
            btn_back.throttleClicks().subscribe(Consumer<Unit> {
                if (banBack) {
                    goBackOrPop()
                } else {
                    commodity_web?.callHandler("callAppBack", "") { s -> }
                }
            })
        )
        addDisposable(
            btn_right.throttleClicks().subscribe(Consumer<Unit> {
                when (rightButtonType) {
                    "share" -> {
                        commodity_web?.callHandler("callAppGetShare", "") { s -> }
                    }
                    "0" -> {
                        if (!TextUtils.isEmpty(actionUrl) && actionUrl != "null") {
                            // Opens actionUrl in a new instance of this fragment with the header
                            // hidden by default.
                            start(newInstance(actionUrl))
                        }
                    }
                }

            })
        )
    }

    /**
     * Configures the WebView, attaches both clients and all bridge handlers, and only then loads
     * the page, so handlers exist once page scripts run. When offline, setup still completes but
     * nothing loads and the error layout is shown.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        errorShown = false
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw()
        }
        val webSetting = commodity_web?.settings
        webSetting?.javaScriptCanOpenWindowsAutomatically = true
        webSetting?.javaScriptEnabled = true
        webSetting?.cacheMode = -1
        webSetting?.blockNetworkImage = false
        webSetting?.useWideViewPort = true
        webSetting?.savePassword = false
        webSetting?.setLoadWithOverviewMode(true)
        webSetting?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSetting?.pluginState = WebSettings.PluginState.ON
        webSetting?.setAppCacheEnabled(true)
        webSetting?.domStorageEnabled = true
        webSetting?.databaseEnabled = true
        // Example: 1024 * 1024 * 20 = 20,971,520 bytes of app cache, stored under the context's
        // cache directory.
        webSetting?.setAppCacheMaxSize((1024 * 1024 * 20).toLong())
        val cacheDirPath = this.mContext.cacheDir.absolutePath
        webSetting?.setAppCachePath(cacheDirPath)
        webSetting?.allowFileAccess = true
        // Pages receive the WebView's default agent followed by the fixed marker text and the app
        // version name.
        webSetting?.userAgentString = webSetting?.userAgentString + "; android_OS,gaolvapp," + com.blankj.utilcode.util.AppUtils.getAppVersionName()
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webSetting?.setSupportZoom(true)
        webSetting?.builtInZoomControls = true
        // PageClient runs BridgeWebViewClient's own handling through super before its own; the
        // cast requires commodity_web to be a BridgeWebView.
        commodity_web?.setWebViewClient(PageClient(commodity_web as BridgeWebView))
        commodity_web?.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progress_bar_web?.progress = newProgress
                // At 100 percent, a page whose URL lacks the domain text gets the native title
                // with the app name and an empty right button. This is a substring test on the
                // whole URL, unlike the host test in isAppPage. A null URL leaves the title as it
                // is, because null is not equal to false.
                if (newProgress == 100) {
                    // 不输出查询参数，避免日志中出现登录凭证
                    Log.d(TAG, "onProgressChanged: ${view?.url?.substringBefore("?")}")
                    if (view?.url?.contains("railtrip.example") == false) {
                        status_barView?.visibility = View.GONE
                        web_title?.visibility = View.VISIBLE
                        titleBar?.text = StringUtils.getString(R.string.login_app_name)
                        btn_right?.setEndText("", R.color.text_color)
                    }
                    progress_bar_web?.visibility = View.GONE
                }
            }
        })
        registerJsHandlers()

        if (!NetworkUtils.isConnected()) {
            showOfflineState()
            return
        }
        commodity_web?.let { SensorsDataAutoTrackHelper.loadUrl(it, commodityUrl) }
    }

    /**
     * Shows the WebView content at each page start. On main-frame errors with the WebViewClient
     * codes -2 (host lookup) or -8 (timeout), it stops loading and shows the error layout.
     */
    inner class PageClient(webView: BridgeWebView) : BridgeWebViewClient(webView) {

        override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
            super.onPageStarted(webView, url, bitmap)
            loadService?.showSuccess()
        }

        /**
         * This onReceivedError overload is only delivered on API 23 and later.
         */
        @SuppressLint("NewApi")
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Failed images, scripts or other sub-resources never replace the page with the error
            // layout, and other main-frame error codes are ignored too.
            if (request?.isForMainFrame != true) return
            val code = error?.errorCode
            if (code == -2 || code == -8) {
                commodity_web?.stopLoading()
                showErrorState()
            }
        }
    }

    @SuppressLint("LogNotTimber")
    private fun registerJsHandlers() {
        // Back requested by the page ignores banBack and always goes through goBackOrPop.
        commodity_web?.registerHandler("callAppClickLeft", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                goBackOrPop()
            }
        })

        // 返回手机类型
        commodity_web?.registerHandler("callAppPhoneType", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                // Replies with the device model string.
                function?.onCallBack(DeviceUtils.getModel())
            }
        })
        // 地址选择
        commodity_web?.registerHandler("callAppAddress", object : BridgeHandler {
            // Starts AddressUpdateFragment when the page's address JSON has no address text, and
            // AddressManageFragment with the given id otherwise. Both use request 100, which is
            // answered in onFragmentResult. Empty data does nothing.
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    if (!isLogin()) {
                        EventBusManager.getInstance().post(
                            EventMessage(
                                "EVENT_LOGIN_TIME_OUT"
                            )
                        )
                        return
                    }
                    if (!TextUtils.isEmpty(data)) {
                        val addressListResponse =
                            Gson().fromJson(data, AddressListResponse::class.java)
                        if (TextUtils.isEmpty(addressListResponse?.address)) {
                            startForResult(
                                AddressUpdateFragment.newWithType(1L),
                                100
                            )
                        } else {
                            startForResult(
                                AddressManageFragment.newInstance(0, addressListResponse.id),
                                100
                            )
                        }
                    }
                } catch (e: Exception) {

                }
            }

        })
        //校验地址并提交订单
        commodity_web?.registerHandler("callAppOrder", object : BridgeHandler {
            // Validates consignee data, builds one MerchantReq from the page's merchant, SKU and
            // coupon fields, and asks the presenter to submit. The outcome arrives in
            // onOrderSubmitted or onFail. orderSubmitting is set only after submitSpuOrder
            // returns, and the check at the top drops repeat calls until it is cleared.
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    if (orderSubmitting) {
                        return
                    }
                    if (!TextUtils.isEmpty(data)) {
                        val webNoticeBean = Gson().fromJson(data, WebNoticeBean::class.java)
                        if (webNoticeBean?.consigneeReq != null) {
                            if (webNoticeBean.consigneeReq?.consigneeName.isNullOrEmpty() || webNoticeBean.consigneeReq?.consigneeAddress.isNullOrEmpty() || webNoticeBean.consigneeReq?.consigneeName.isNullOrEmpty()) {
                                // A missing name or address shows a toast and submits nothing; the
                                // guard stays clear.
                                ToastUtils.showShort("请选择地址")
                            } else {
                                val merchantReq = MerchantReq(
                                    webNoticeBean?.merchantId,
                                    webNoticeBean?.merchantName,
                                    webNoticeBean?.skus?.toMutableList(),
                                    webNoticeBean?.couponId,
                                    webNoticeBean?.memberCouponId
                                )
                                // deviceId comes from the SmAntiFraud SDK and source is fixed at
                                // 1.
                                mPresenter?.submitSpuOrder(
                                    SpuOrderRequest(
                                        webNoticeBean?.consigneeReq,
                                        merchantReqs = listOf(merchantReq),
                                        type = webNoticeBean?.type,
                                        deviceId = SmAntiFraud.getDeviceId(),
                                        source = 1
                                    )
                                )
                                orderSubmitting = true
                            }
                        } else {
                            ToastUtils.showShort("收货地址不能为空")
                        }
                    }
                } catch (e: Exception) {
                    System.out.print(e)
                    orderSubmitting = false
                }
            }

        })
        //获取登录数据
        commodity_web?.registerHandler("callAppLogin", object : BridgeHandler {
            // Replies with the stored token and member id as WebUser JSON, but only for pages
            // passing isAppPage and when logged in; otherwise it replies null. The special code in
            // data instead clears the stored session keys, sets key_baggage_status to false and
            // posts EVENT_LOGIN_TIME_OUT without replying.
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    Log.d(TAG, "callAppLogin:  $data")
                    val codeBean = Gson().fromJson(data, WebTitle::class.java)
                    // 登录失效：清除本地登录信息
                    if (codeBean?.code == "301009"){
                        AppHelper.instance().storage().remove("key_token")
                        AppHelper.instance().storage().remove("phone_num")
                        AppHelper.instance().storage().remove("member_id")
                        AppHelper.instance().storage().remove("user_info")
                        AppHelper.instance().storage().remove("KEY_BLE_HISTORY_LIST")
                        AppHelper.instance().storage().putBoolean("key_baggage_status", false)
                        EventBusManager.getInstance().post(
                            EventMessage(
                                "EVENT_LOGIN_TIME_OUT"
                            )
                        )
                        return
                    }
                    if (!isAppPage(commodity_web?.url)) {
                        function?.onCallBack(null)
                        return
                    }
                    if (isLogin()) {
                        val token = AppHelper.instance().storage().getString("key_token", null)
                        val memberId = AppHelper.instance().storage().getString("member_id", null)
                        val result = Gson().toJson(WebUser("$token", "$memberId"))
                        function?.onCallBack(result)
                    } else {
                        EventBusManager.getInstance().post(
                            EventMessage(
                                "EVENT_LOGIN_TIME_OUT"
                            )
                        )
                        function?.onCallBack(null)
                    }

                } catch (e: Exception) {

                }
            }

        })
        commodity_web?.registerHandler("callAppGainToken", object : BridgeHandler {
            // Same reply as callAppLogin, without the code check and without a try block.
            override fun handler(data: String?, function: CallBackFunction?) {
                if (!isAppPage(commodity_web?.url)) {
                    function?.onCallBack(null)
                    return
                }
                if (isLogin()) {
                    val token = AppHelper.instance().storage().getString("key_token", null)
                    val memberId = AppHelper.instance().storage().getString("member_id", null)
                    val result = Gson().toJson(WebUser("$token", "$memberId"))
                    function?.onCallBack(result)
                } else {
                    EventBusManager.getInstance().post(
                        EventMessage(
                            "EVENT_LOGIN_TIME_OUT"
                        )
                    )
                    function?.onCallBack(null)
                }
            }
        })

        // 在线咨询
        commodity_web?.registerHandler("callAppChat", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                // Chat is opened with the application context, not the fragment's context.
                if (isLogin()){
                    ChatLauncher.openChat(mContext.applicationContext)
                } else {
                    EventBusManager.getInstance().post(
                        EventMessage(
                            "EVENT_LOGIN_TIME_OUT"
                        )
                    )
                }

            }

        })
        // 查看钱包
        commodity_web?.registerHandler("callAppCash", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                // Opens the wallet screen with no login check.
                start(MoneyBagFragment.newInstance())
            }

        })
        // 选择优惠券
        commodity_web?.registerHandler("callAppCoupon", object : BridgeHandler {
            // Parses brand, category, price and SPU into a QueryCouponRequest and starts
            // CouponCheckFragment for request 120. It passes the current member coupon id, or an
            // empty string when there is none. The chosen coupon comes back in onFragmentResult.
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    if (!isLogin()) {
                        EventBusManager.getInstance().post(
                            EventMessage(
                                "EVENT_LOGIN_TIME_OUT"
                            )
                        )
                        return
                    }
                    val webCouPonCheck = Gson().fromJson(data, WebCouPonCheck::class.java)
                    startForResult(
                        CouponCheckFragment.newInstance(
                            QueryCouponRequest(
                                webCouPonCheck?.brandId,
                                webCouPonCheck?.categoryId,
                                webCouPonCheck?.originalPrice,
                                webCouPonCheck?.spuId
                            ),
                            webCouPonCheck.memberCouponId ?: "", 0
                        ), 120
                    )
                } catch (e: Exception) {

                }
            }

        })
        //动态改变标题栏 右菜单
        commodity_web?.registerHandler("callH5Title", object : BridgeHandler {
            // Applies title settings from the page, and banBack always follows isBan. When isShow
            // is true, the native title shows the given title and actionUrl is replaced. Type "0"
            // or "share" then sets the right button's text or share icon, and other types keep the
            // previous rightButtonType. When isShow is false, the native title is hidden and the
            // spacer restored. The page gets a reply only when parsing succeeds.
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    Log.d(TAG, "registerHandleMethoder:$data ")
                    status_barView?.visibility = View.GONE
                    val webTitle = Gson().fromJson(data, WebTitle::class.java)
                    banBack = webTitle.isBan
                    if (webTitle.isShow) {
                        web_title?.visibility = View.VISIBLE
                        titleBar?.text = webTitle?.title ?: ""
                        actionUrl = webTitle?.url ?: ""
                        when (webTitle.type) {
                            "0" -> {
                                rightButtonType = webTitle.type
                                btn_right?.setEndText(webTitle?.actName ?: "", R.color.text_color)
                            }
                            "share" -> {
                                rightButtonType = webTitle.type
                                btn_right?.setEndDrawableImage(R.drawable.icon_share)
                            }
                        }
                    } else {
                        web_title?.visibility = View.GONE
                        status_barView?.visibility = View.VISIBLE
                        ImmersionBar.setStatusBarView(_mActivity, status_barView)
                    }
                    function?.onCallBack("成功")

                } catch (e: Exception) {
                    Log.d(TAG, "registerHandleMethoder: $e")
                }
            }
        })
        //立即跳转
        commodity_web?.registerHandler("callAppImmediately", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    val toTrainListEntry = Gson().fromJson(data, ToTrainListEntry::class.java)
                    // "buyTickets" opens the ticket list without a login check; "grabTickets"
                    // requires login and passes date and cities to RobTicketFragment; other types
                    // do nothing.
                    when (toTrainListEntry?.type) {
                        "buyTickets" -> {
                            start(TrainTicketListFragment.getInstance(toTrainListEntry));
                        }
                        "grabTickets" -> {
                            if (!isLogin()) {
                                EventBusManager.getInstance().post(
                                    EventMessage(
                                        "EVENT_LOGIN_TIME_OUT"
                                    )
                                )
                                return
                            }
                            start(
                                RobTicketFragment.newInstance(
                                    robTicketPara =
                                    RobTicketPara(
                                        toTrainListEntry.ticketDate,
                                        toTrainListEntry.startCity,
                                        toTrainListEntry.endCity
                                    )
                                )
                            )
                        }
                        else -> {

                        }
                    }
                } catch (e: Exception) {

                }
            }
        })
        //订单详情
        commodity_web?.registerHandler("callAppOrderDetail", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    val webBean = Gson().fromJson(data, WebBean::class.java)
                    // Opens WaitPaymentFragment with orderType 1 only when the page sends an
                    // orderId; otherwise nothing happens.
                    webBean?.orderId?.let {
                        start(
                            WaitPaymentFragment.newInstance(
                                orderType = 1,
                                orderStatus = it.toLong()
                            )
                        )
                    }
                } catch (e: Exception) {

                }
            }
        })
        //h5调起微信分享
        commodity_web?.registerHandler("callAppShareAction", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {

                    // WeChat must be installed for every share path, including the share dialog
                    // path below.
                    if (!WeChatShareHelper.isWxInstalled(mContext)){
                        showMessage(getString(R.string.no_wx))
                        return
                    }
                    val webShare = Gson().fromJson(data, WebShare::class.java)
                    // "wechat" and "wechatGroup" share directly through ShareUtil; any other type
                    // opens ShareDialog with the same WebShare.
                    when (webShare.type) {
                        "wechat" -> {
                            shareUtil.shareToWechat(webShare)
                        }
                        "wechatGroup" -> {
                            shareUtil.shareToWechatGroup(webShare)
                        }
                        else -> {
                            val builder = XPopup.Builder(mContext)
                            val popupView = ShareDialog(mContext, _mActivity, webShare)
                            builder.asCustom(popupView)
                            popupView.show()
                        }
                    }


                } catch (e: Exception) {

                }
            }

        })
        //保存图片
        commodity_web?.registerHandler("callSavePicture", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    // Keeps the picture request and asks the presenter to check album permission;
                    // saveImage later reads this stored value.
                    savePicture = Gson().fromJson(data, WebSavePicture::class.java)
                    mPresenter?.checkAlbumPermission()
                } catch (e: Exception) {

                }
            }

        })
        //设备编码回调
        commodity_web?.registerHandler("callAppDeviceId", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                // Replies with the same SmAntiFraud device id that is sent with orders.
                val deviceId = SmAntiFraud.getDeviceId()
                function?.onCallBack(deviceId)
            }
        })
    }

    /**
     * Shared exit path. It clears orderSubmitting and steps back in WebView history when possible.
     * Otherwise it pops to an existing MyHomeFragment, or replaces this fragment with a new one.
     */
    private fun goBackOrPop() {
        orderSubmitting = false
        if (commodity_web?.canGoBack() == true) {
            commodity_web?.goBack()
        } else {
            if (findFragment(MyHomeFragment::class.java) != null) {
                pop()
            } else {
                startWithPop(MyHomeFragment.newInstance())
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Each time the fragment becomes visible again, for example after returning from the
        // address, coupon or payment screens, the page is notified through callAppBackRefresh.
        commodity_web?.callHandler("callAppBackRefresh", "") { s -> }
    }

    override fun saveImage() {
        // Does nothing when no picture request was stored or it has no pictureData.
        savePicture?.pictureData?.let { AlbumPermissionUtils.savePicture(mContext, it) }
    }

    override fun onOrderSubmitted(order: OrderDetailResponse) {
        // PayBean gets orderType 1, the order's deadline as payCountdown, payAmount and
        // preferentialAmount as BigDecimal values, an empty TicketPayRequest and luggageType 0.
        val payBean = PayBean(
            orderType = 1,
            orderId = order.orderId,
            payCountdown = order.payDeadlineMillis,
            payAccount = BigDecimal(order.payAmount),
            ticketPayRequest = TicketPayRequest(),
            luggageType = 0,
            couponAmount = BigDecimal(order.preferentialAmount)
        )
        // The pay screen is started first; goBackOrPop then clears the submit guard and moves away
        // from the order page.
        start(PayDetailsFragment.newInstance(payBean))
        goBackOrPop()
    }
}
