/*
 * Hosts an H5 page in a bridge WebView and gives it native features through named JavaScript
 * handlers, all registered in registerHandlers before the first URL is handed to
 * SensorsDataAutoTrackHelper.loadUrl. A page call either does its work here or is passed to
 * WebViewModel. Results from other screens come back through EventBus keys and
 * eventViewModel.loginSuccess, and createObserver pushes them into the page with callHandler. The
 * toolbar is driven by one shared ToolbarBlack object that is changed in place and reposted to
 * toolbarLiveData. The banned flag decides whether Back is handled natively or sent to the page,
 * and deleteStorage decides whether web storage is wiped in onDestroy.
 */
package com.fenvolia.train.web.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.PayPlatformBundle
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.address.AddressListResponse
import com.fenvolia.train.commonres.bean.web.WebBeanOrderingPay
import com.fenvolia.train.commonres.bean.web.WebBeanStorage
import com.fenvolia.train.commonres.bean.web.WebShare
import com.fenvolia.train.commonres.bean.web.WebTitle
import com.fenvolia.train.commonres.ext.delCache
import com.fenvolia.train.commonres.ext.fromJson
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isLogin
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.ext.jumpByLogin
import com.fenvolia.train.commonres.ext.loadServiceInit
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.showError
import com.fenvolia.train.commonres.ext.showHead
import com.fenvolia.train.commonres.ext.toJson
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.ext.getUrl
import com.fenvolia.train.commonres.ext.initWeb
import com.fenvolia.train.commonres.share.ShareUtil
import com.fenvolia.train.commonres.utils.openAppStore
import com.fenvolia.train.commonres.utils.NotificationPageHelper
import com.fenvolia.train.commonres.utils.RequestPermissionImpl
import com.fenvolia.train.commonsdk.permission.PermissionUtil
import com.fenvolia.train.commonservice.coupon.bean.CanUse
import com.fenvolia.train.commonservice.good.api.IGoodService
import com.fenvolia.train.commonservice.live.service.ILiveService
import com.fenvolia.train.commonservice.udesk.service.IUDesk
import com.fenvolia.train.commonservice.web.ext.getUserInfo
import com.fenvolia.train.web.R
import com.fenvolia.train.web.app.bean.BarBean
import com.fenvolia.train.web.app.bean.CouponCanUse
import com.fenvolia.train.web.app.bean.LoginLiveBean
import com.fenvolia.train.web.app.bean.NotificationsBean
import com.fenvolia.train.web.app.bean.OpenStoreBean
import com.fenvolia.train.web.app.bean.WebCoupon
import com.fenvolia.train.web.databinding.WebActivityWebBinding
import com.fenvolia.train.web.viewmodel.WebViewModel
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.google.gson.Gson
import com.ishumei.smantifraud.SmAntiFraud
import com.kingja.loadsir.core.LoadService
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tbruyelle.rxpermissions3.RxPermissions
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.network.LoadStatusEntity
import eventbus.EventBus
import java.math.BigDecimal

/**
 * @description h5 webView 页面
 */
@Route(path = "/web/WebViewActivity")
class WebViewActivity : BaseActivityNew<WebViewModel, WebActivityWebBinding>() {
    /**
     * Marked for ARouter injection from the "web_url" key. initView rewrites it through getUrl,
     * applyWebTitle overwrites it when the page shows a header, and onNewIntent replaces it.
     */
    @JvmField
    @Autowired(name = "web_url")
    var webUrl = ""

    /**
     * Initial header visibility. loadUrl reuses it on retry, so a retry restores this starting
     * state rather than any header the page set through callH5Title.
     */
    @JvmField
    @Autowired(name = "web_head_show")
    var showHead = false

    /**
     * Looked up by its ARouter path and nullable. It is only passed on to the view model for order
     * submission and order-detail loading.
     */
    @JvmField
    @Autowired(name = "/good/service/IGoodServiceImpl")
    var goodService: IGoodService? = null

    /**
     * Every use goes through ?., so a missing service turns the chat handler into a no-op.
     */
    @JvmField
    @Autowired(name = "/udsk//service/UDeskImpl")
    var udeskService: IUDesk? = null

    /**
     * Assigned at the start of initView. It must exist before WebPageClient is installed, because
     * onPageStarted, loadUrl and showErrorState all call it, and reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadService: LoadService<Any>

    /**
     * Used for the floating window in initView, for visibility in onPause/onResume, and by the
     * loginLive handler.
     */
    @JvmField
    @Autowired(name = "/live/service/ILiveServiceImpl")
    var liveService: ILiveService? = null

    /**
     * Resolved lazily by id on first use in the toolbarLiveData observer.
     */
    private val titleView by lazy { findViewById<Toolbar>(R.id.public_toolbar) }
    /**
     * A single instance that is mutated by apply and reposted. Fields not reset by a later write
     * keep their old values. For example, showErrorState resets title, rightText and rightResId
     * but leaves the back/right click listeners and rightTextColor from an earlier applyWebTitle.
     */
    private val toolbarBlack by lazy {
        ToolbarBlack()
    }

    /**
     * 判断是否ban
     */
    private var banned = true
    /**
     * Lazy, so it is only built the first time the page invokes callAppShareAction.
     */
    private val shareUtil by lazy {
        ShareUtil(this, "YOUR_WECHAT_APP_ID")
    }

    /**
     * True by default. The page can change it through deleteLocalStorage, and onDestroy reads it.
     */
    private var deleteStorage = true

    override fun layoutId(): Int = R.layout.web_activity_web


    /**
     * Order matters: loadService first, then the web client that uses it, then handlers, then the
     * load. Each handler must exist before the page can call it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        liveService?.initFloatingWindow()
        Log.d(TAG, "w:加载 url :---" + intent.extras)
        // The retry action on the error layout re-runs loadUrl, which checks connectivity again
        // first.
        loadService = mDatabind.webview.loadServiceInit {
            //点击重试时触发的操作
            loadUrl()
        }
        //初始化
        mViewModel.toolbarLiveData.value = toolbarBlack

        mDatabind.webview.initWeb()

        webUrl = webUrl.getUrl("https://web.example")
        showHead.showHead(mDatabind.includeToolbar.publicToolbar, mDatabind.statusBarView, this)
        // Installed after loadService is assigned, since the client's onPageStarted and
        // onReceivedError reach it.
        mDatabind.webview.webViewClient = WebPageClient(mDatabind.webview)
        mDatabind.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Mirrors load progress on the top bar, from 0 to 100.
                mDatabind.progressBarWeb.progress = newProgress
                if (newProgress == 100) {

                    // When loading finishes on a URL that does not contain the web_gaolv string,
                    // the header is forced visible and the toolbar is reset to the app name with
                    // no right action. If view or url is null, null == false is false, so nothing
                    // is reset.
                    if (view?.url?.contains(getString(R.string.web_gaolv)) == false) {
                        true.showHead(mDatabind.includeToolbar.publicToolbar, mDatabind.statusBarView, this@WebViewActivity)
                        mViewModel.toolbarLiveData.value = toolbarBlack.apply {
                            title = getString(R.string.login_app_name)
                            rightText = ""
                            rightResId = 0
                        }
                    }
                    // Hidden at 100 whether or not the toolbar was reset.
                    mDatabind.progressBarWeb.gone()
                }
            }
        }
        //注册js处理
        registerHandlers()
        Log.d(TAG, "initView:webView url $webUrl")
        // Runs after registerHandlers, so the page's first bridge calls find their handlers.
        SensorsDataAutoTrackHelper.loadUrl(mDatabind.webview, webUrl)
    }

    /**
     * js 逻辑处理
     */
    @SuppressLint("LogNotTimber")
    private fun registerHandlers() {
        //注册js处理
        mDatabind.webview.apply {
            // Closes the whole activity at once, without walking the WebView history as
            // goBackOrFinish does.
            registerHandler("callAppClickLeft") { _, _ -> finish() }

            // Sets the shared homeIndex to 0 before routing to the home screen.
            registerHandler("callAppHome") { _, _ ->
                appViewModel.homeIndex.value = 0
                "/home/HomeActivity".navigation(this@WebViewActivity)
            }

            //获取顶部状态高度
            registerHandler("callBarHeight") { _, callBackFunction ->
                val barHeight = BarBean(
                    SizeUtils.px2dp(BarUtils.getStatusBarHeight().toFloat()),
                    SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat()),
                    BarUtils.isNavBarVisible(this@WebViewActivity)
                )
                // Both bar heights are converted from px to dp, then sent to the page as JSON
                // along with the nav-bar visibility flag.
                callBackFunction.onCallBack(GsonUtils.toJson(barHeight))
            }

            //获取当前手机操作系统
            registerHandler("callAppPhoneType") { _, callBackFunction ->
                callBackFunction.onCallBack(DeviceUtils.getModel())
            }

            //打开应用商店
            registerHandler("startAppStore") { data, _ ->
                runCatching {
                    // Parsing is wrapped, so malformed JSON is only printed. A null bean passes a
                    // null url to openAppStore.
                    val openStoreBean = data.fromJson(OpenStoreBean::class.java)
                    openAppStore(this@WebViewActivity, openStoreBean?.url)
                }.onFailure {
                    it.printStackTrace()
                }
            }

            //登录直播间
            registerHandler("loginLive") { data, _ ->
                runCatching {
                    val loginLiveBean = data.fromJson(LoginLiveBean::class.java)
                    // A missing channel id is sent as an empty string, not skipped.
                    liveService?.liveLogin(this@WebViewActivity, loginLiveBean?.channelId ?: "")
                }.onFailure {
                    it.printStackTrace()
                }
            }

            //地址
            registerHandler("callAppAddress") { data, _ ->
                LogUtils.dTag(TAG, "registerHandleMethod:callAppAddress   $data")
                // The reply does not go through this callback. The chosen address returns through
                // the event_address_list_response observer in createObserver.
                mViewModel.callAppAddress(data, this@WebViewActivity)
            }

            //去下单
            registerHandler("callAppOrder") { data, _ ->
                mViewModel.callAppSpuOrder(data, goodService)
            }

            //跳转支付
            registerHandler("callAppToPay") { data, _ ->
                //支付方式
                val platformBundle = runCatching {
                    // A parse failure becomes null, so nothing navigates and the page gets no
                    // reply.
                    GsonUtils.fromJson(data, PayPlatformBundle::class.java)
                }.getOrNull()
                //是否H5支付
                platformBundle?.let {
                    // Marks the parsed bundle as coming from H5 before it is passed to the payment
                    // screen.
                    it.isH5 = true
                    "/pay/PayPlatformActivity".navigation(
                        this@WebViewActivity,
                        bundleOf("bundle_pay_platform" to platformBundle)
                    )
                }
            }

            // Three outcomes. Code "301009" clears the cache, answers null and opens login. A
            // logged-out user is sent to login and answered null. Otherwise the user info is
            // returned. If the payload parses to null, the code check fails and the login check
            // decides. If parsing throws, the callback is never answered.
            registerHandler("callAppLogin") { data, callBackFunction ->
                LogUtils.dTag(TAG, "callAppLogin:  $data")
                runCatching {
                    data.fromJson(WebTitle::class.java)
                }.onSuccess { webTitle ->
                    when {
                        webTitle?.code == "301009" -> {
                            delCache()
                            callBackFunction.onCallBack(null)
                            jumpByLogin { }
                        }
                        !isLogin() -> {
                            jumpByLogin { }
                            callBackFunction.onCallBack(null)
                        }
                        else -> {
                            callBackFunction.onCallBack(getUserInfo())
                        }
                    }
                }
            }

            // Same login gate as callAppLogin but without the code check. The page gets null
            // whenever the user is sent to log in.
            registerHandler("callAppGainToken") { _, callBackFunction ->
                if (!isLogin()) {
                    jumpByLogin { }
                    callBackFunction.onCallBack(null)
                } else {
                    callBackFunction.onCallBack(getUserInfo())
                }
            }

            // Answers null when logged out but, unlike callAppGainToken, does not open login.
            registerHandler("callAppUserInfo") { _, callBackFunction ->
                if (!isLogin()) {
                    callBackFunction.onCallBack(null)
                } else {
                    callBackFunction.onCallBack(getUserInfo())
                }
            }

            //客服咨询
            registerHandler("callAppChat") { _, _ ->
                jumpByLogin {
                    // Chat is only started inside the jumpByLogin block.
                    udeskService?.initUDsk()
                }
            }

            //我的钱包
            registerHandler("callAppCash") { _, _ ->
                "/wallet/WalletActivity".navigation(this@WebViewActivity)
            }

            //消息通知
            registerHandler("callAppNotificationsEnabled") { data, callBackFunction ->
                runCatching {
                    // The page's payload is overwritten with the real enable state. Type 0 replies
                    // with that JSON, and type 1 opens the notification settings page without
                    // replying. Any other type, a null bean or a thrown exception leaves the page
                    // with no reply, and errors are dropped silently.
                    val notificationsBean = data.fromJson(NotificationsBean::class.java)
                    notificationsBean?.enable = NotificationUtils.areNotificationsEnabled()
                    when (notificationsBean?.type) {
                        0 -> callBackFunction.onCallBack(notificationsBean.toJson())
                        1 -> NotificationPageHelper.open(this@WebViewActivity)
                    }
                }
            }

            //优惠券
            registerHandler("callAppCoupon") { data, _ ->
                mViewModel.callAppCoupon(data, this@WebViewActivity)
            }

            //修改h5标题
            registerHandler("callH5Title") { data, callBackFunction ->
                LogUtils.dTag(TAG, "registerHandleMethod:callH5Title    $data ")
                // The status bar view is hidden before parsing, so it stays hidden even when the
                // payload is invalid.
                mDatabind.statusBarView.visibility = View.GONE
                runCatching {
                    data.fromJson(WebTitle::class.java)
                }.onSuccess {
                    it?.run {
                        // "成功" is only sent when parsing gave a non-null WebTitle.
                        applyWebTitle(it)
                        callBackFunction.onCallBack("成功")
                    }
                }
            }

            //立即下单
            registerHandler("callAppImmediately") { data, _ ->
                mViewModel.callAppImmediately(data, this@WebViewActivity)
            }

            //check订单
            registerHandler("callAppOrderDetail") { data, _ ->
                mViewModel.callAppGoodOrder(data, this@WebViewActivity)
            }

            //分享
            registerHandler("callAppShareAction") { data, _ ->
                mViewModel.callAppShare(data, this@WebViewActivity, shareUtil,"YOUR_WECHAT_APP_ID")
            }

            //保存图片
            registerHandler("callSavePicture") { s, _ ->
                PermissionUtil.launchExternal(object : RequestPermissionImpl(this@WebViewActivity) {
                    // Saving happens only in the grant callback, so a denied permission saves
                    // nothing.
                    override fun onRequestPermissionSuccess() {
                        super.onRequestPermissionSuccess()
                        mViewModel.callAppSavePicture(s, this@WebViewActivity)
                    }
                }, RxPermissions(this@WebViewActivity))
            }

            //获取设备id
            registerHandler("callAppDeviceId") { _, callBackFunction ->
                callBackFunction.onCallBack(SmAntiFraud.getDeviceId())
            }

            //下单支付
            registerHandler("callAppOrderingPay") { data, _ ->
                mViewModel.callAppPayPlatform(data, this@WebViewActivity)
            }

            //获取站点信息
            registerHandler("GetStation") { _, callBackFunction ->
                callBackFunction.onCallBack(mViewModel.getStationJson())
            }

            //删除缓存
            registerHandler("deleteLocalStorage") { data, _ ->
                runCatching {
                    // A missing isDelete counts as true, so a payload without the flag keeps
                    // deletion on.
                    data.fromJson(WebBeanStorage::class.java)
                }.onSuccess {
                    it?.run {
                        deleteStorage = isDelete ?: true
                    }
                }
            }

            //酒店搜索列表
            registerHandler("callHotel") { data, _ ->
                mViewModel.callHotelSearch(data, this@WebViewActivity)
            }

            //酒店详情
            registerHandler("callHotelDetail") { data, _ ->
                mViewModel.callHotelInfo(data, this@WebViewActivity)
            }

            //通用路由跳转
            registerHandler("callCommonRouting") { data, _ ->
                mViewModel.callCommonRouting(data, this@WebViewActivity, appViewModel)
            }
        }
    }

    /**
     * Each observer forwards a result produced elsewhere to a fixed page handler name.
     * Serialization failures are printed, and the page gets nothing.
     */
    override fun createObserver() {
        //登录成功处理
        eventViewModel.loginSuccess.observe(this) {
            if (true == it) {
                val userInfo = getUserInfo()
                // Only an explicit true triggers the push. A null or false value is ignored.
                mDatabind.webview.callHandler("callAppGetUserData", userInfo) { }
            }
        }
        //分享返回值
        EventBus.get<WebShare>("event_share_result").observe(this) {
            runCatching {
                Gson().toJson(it)
            }.onSuccess { json ->
                mDatabind.webview.callHandler("callAppGetShareData", json) { }
            }.onFailure {
                it.printStackTrace()
            }
        }
        //优惠券返回值
        EventBus.get<CanUse>("event_can_use_back").observe(this) { couponResult ->
            val discount = couponResult.actualDiscountAmount
            // The && short-circuits, so !! runs only after isNotEmptyObj passes. A discount of
            // 5.00 gives "100000", while 0, a negative value or null gives "100001".
            val code = if (discount.isNotEmptyObj() && discount!! > BigDecimal.ZERO) {
                "100000"
            } else {
                "100001"
            }
            runCatching {
                Gson().toJson(
                    WebCoupon(
                        code = code,
                        data = CouponCanUse(true, couponResult)
                    )
                )
            }.onSuccess {
                mDatabind.webview.callHandler("callAppGetCoupon", it) { }
            }.onFailure {
                it.printStackTrace()
            }
        }
        //地址回参
        EventBus.get<AddressListResponse>("event_address_list_response").observe(this) { response ->
            runCatching {
                Gson().toJson(response)
            }.onSuccess { json ->
                mDatabind.webview.callHandler("callAppGetAddress", json) { }
            }.onFailure {
                it.printStackTrace()
            }
        }

        //下单成功，返回数据
        EventBus.get<WebBeanOrderingPay>("event_pay_ordering").observe(this) {
            runCatching {
                Gson().toJson(it)
            }.onSuccess { json ->
                mDatabind.webview.callHandler("callAppGetOrderingResult", json) { }
            }.onFailure {
                it.printStackTrace()
            }
        }

        //获取订单详情
        mViewModel.titleLiveData.observe(this) {
            // Each new title value starts an order-detail load through goodService.
            mViewModel.loadOrderDetail(it, goodService)
        }
        mViewModel.orderDetailLiveData.observe(this) {
            // When the detail arrives, payment is started and the page steps back in history, or
            // the activity closes if there is none.
            mViewModel.payHotelOrder(it, this)
            goBackOrFinish()
        }

        mViewModel.toolbarLiveData.observe(this) {
            // Applies whichever state of the shared ToolbarBlack was last posted.
            titleView.initBlack(it)
        }
    }

    /**
     * 加载url
     */
    private fun loadUrl() {
        // When offline, the error layout is shown and nothing is loaded.
        if (!NetworkUtils.isConnected()) {
            showErrorState()
            return
        }
        // Restores the initial header, resets progress, hides the error layout, loads webUrl, then
        // reloads the current page.
        showHead.showHead(mDatabind.includeToolbar.publicToolbar, mDatabind.statusBarView, this)
        mDatabind.progressBarWeb.visibility = View.VISIBLE
        mDatabind.progressBarWeb.progress = 0
        loadService.showSuccess()
        SensorsDataAutoTrackHelper.loadUrl(mDatabind.webview, webUrl)
        mDatabind.webview.reload()
    }

    /**
     * 加载网络错误提示
     */
    private fun showErrorState() {
        // Shows the web_jzss message on the error layout. The header is forced visible and the
        // toolbar reset so the screen keeps a title and back control.
        loadService.showError(getString(R.string.web_jzss))
        true.showHead(mDatabind.includeToolbar.publicToolbar, mDatabind.statusBarView, this)
        mViewModel.toolbarLiveData.value = toolbarBlack.apply {
            title = getString(R.string.login_app_name)
            rightText = ""
            rightResId = 0
        }
    }

    /**
     * 回退
     */
    private fun goBackOrFinish() {
        // Walks WebView history first, and closes the activity only when there is none.
        if (mDatabind.webview.canGoBack()) {
            mDatabind.webview.goBack()
        } else {
            finish()
        }
    }

    /**
     * 应用h5标题
     */
    private fun applyWebTitle(it: WebTitle) {
        // true makes onBackPressed navigate natively, while false hands Back to the page.
        banned = it.isBan
        // webScreenFull is passed on to control full-screen layout of the header.
        it.isShow.showHead(mDatabind.includeToolbar.publicToolbar, mDatabind.statusBarView, this, it.webScreenFull)
        if (it.isShow) {
            // The page's url, or "" if null, becomes the target of the right text action below.
            // When isShow is false, neither webUrl nor the toolbar changes.
            webUrl = it.url ?: ""
            // The "share" type shows a share icon whose click asks the page through
            // callAppGetShare. Any other type shows actName as right text.
            if (it.type == "share") {
                mViewModel.toolbarLiveData.value = toolbarBlack.apply {
                    title = it.title.toStrings()
                    rightResId = com.fenvolia.train.web.R.drawable.web_icon_share
                    backOnClickListener = {
                        onBackPressed()
                    }
                    rightOnClickListener = {
                        mDatabind.webview.callHandler("callAppGetShare", "") { }
                    }
                }
            } else {
                mViewModel.toolbarLiveData.value = toolbarBlack.apply {
                    title = it.title ?: ""
                    rightText = it.actName ?: ""
                    rightResId = 0
                    rightTextColor = com.fenvolia.train.web.R.color.text_color
                    backOnClickListener = {
                        onBackPressed()
                    }
                    // Opens a new instance of this activity with webUrl, skipped when the url is
                    // empty or the literal string "null".
                    rightOnClickListener = {
                        if (!TextUtils.isEmpty(webUrl) && "null" != webUrl) {
                            "/web/WebViewActivity".navigation(this@WebViewActivity, bundleOf("web_url" to webUrl))
                        }
                    }
                }
            }
        }
    }

    /**
     * Failures on the order-submission or order-detail request paths clear the view model's
     * submitted flag, so a later submission is not blocked.
     */
    override fun onRequestError(result: LoadStatusEntity) {
        super.onRequestError(result)
        when (result.requestCode) {
            "/v1/mall/app/spu/orders", "/v1/order/app/order/detail/%s/%s" -> {
                mViewModel.setOrderSubmitted(false)
            }
        }
    }

    //失焦
    override fun onPause() {
        super.onPause()
        // Tells the live service the page is no longer in front.
        liveService?.showByCommodityPage(false)
    }

    //获取焦点
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after initView, so the page also
        // receives callAppBackRefresh then.
        liveService?.showByCommodityPage(true)
        //到H5刷新页面
        mDatabind.webview.callHandler("callAppBackRefresh", "") { }
    }

    /**
     * Controlled by banned, which only applyWebTitle changes.
     */
    override fun onBackPressed() {
        if (banned) {
            goBackOrFinish()
        } else {
            mDatabind.webview.callHandler("callAppBack", "") { }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val extras = intent.extras
        // A missing extra or missing extras becomes the string "null" through toString before
        // getUrl. The new URL is loaded in the same WebView, so earlier history stays.
        webUrl = extras?.getString("web_url").toString().getUrl("https://web.example")
        SensorsDataAutoTrackHelper.loadUrl(mDatabind.webview, webUrl)
    }


    /**
     * Storage is cleared before the WebView is torn down. WebStorage.getInstance is app-wide, so
     * this clears web storage for every origin, not just this page. runCatching drops any failure
     * in the teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        runCatching {
            if (deleteStorage) {
                WebStorage.getInstance().deleteAllData()
            }
            mDatabind.webview.stopLoading()
            mDatabind.webview.settings.javaScriptEnabled = false
            mDatabind.webview.clearHistory()
            mDatabind.webview.removeAllViews()
            mDatabind.webview.destroy()
        }
    }

    /**
     * 自定义拦截类
     */
    private inner class WebPageClient(webView: BridgeWebView?) : BridgeWebViewClient(webView) {

        /**
         * Every new page start hides any error layout left from an earlier failure.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            loadService.showSuccess()
        }

        @SuppressLint("NewApi")
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Errors from subresources such as images or scripts are ignored, and only main-frame
            // failures count.
            if (request?.isForMainFrame != true) return
            when (error?.errorCode) {
                // Only host-lookup and timeout errors stop the load and show the error layout with
                // its retry. All other error codes are left to the page.
                ERROR_HOST_LOOKUP, ERROR_TIMEOUT -> {
                    mDatabind.webview.stopLoading()
                    showErrorState()
                }
                else -> {
                }
            }
        }
    }
}
