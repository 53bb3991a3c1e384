/*
 * Hosts the four-tab main screen: a ViewPager of home, order, message and mine fragments driven by
 * a bottom navigator, plus a floating ad image and app-wide event handling. appViewModel.homeIndex
 * is the single source of the selected tab. Tab clicks and login results write it, an
 * observeForever observer moves the pager to match, and a lifecycle observer hides the float ad
 * away from tab 0. createObserver wires event-bus, login, push and unread-count streams, and
 * onDestroy removes each observeForever registration made there. The three feature services must
 * be injected before fragments is first read, since the fragment list unwraps them with !!.
 */
package com.fenvolia.train.home.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.clj.fastble.BleManager
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.advert.Ad
import com.fenvolia.train.commonres.bean.advert.AdResponse
import com.fenvolia.train.commonres.bean.card.BleDeviceInfoBean
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.delCache
import com.fenvolia.train.commonres.ext.isLogin
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.jumpByLogin
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.realCity
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.shanyan.ShanYanSuccess
import com.fenvolia.train.commonres.utils.DoubleClickUtils
import com.fenvolia.train.commonres.utils.HeadsUtils
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.BaseCenterSheetView
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.fenvolia.train.commonsdk.sensors.ScFloatClickBean
import com.fenvolia.train.commonservice.advert.BannerUtil
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.card.ICardService
import com.fenvolia.train.commonservice.card.globalBleDeviceList
import com.fenvolia.train.commonservice.home.BottomItemBean
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.login.bean.LoginResponse
import com.fenvolia.train.commonservice.login.service.ILoginService
import com.fenvolia.train.commonservice.message.service.IMessageService
import com.fenvolia.train.commonservice.mine.service.IMineService
import com.fenvolia.train.commonservice.order.service.IOrderService
import com.fenvolia.train.commonservice.udesk.service.IUDesk
import com.fenvolia.train.home.R
import com.fenvolia.train.home.adapter.MyCommonNavigatorAdapter
import com.fenvolia.train.home.adapter.ViewPagerAdapter
import com.fenvolia.train.home.app.bean.HomeClick
import com.fenvolia.train.home.component.service.IHomeServiceImpl
import com.fenvolia.train.home.databinding.HomeActivityBinding
import com.fenvolia.train.home.fragment.HomePageFragment
import com.fenvolia.train.home.viewmodel.HomeViewModel
import com.fenvolia.train.push.XPush
import com.fenvolia.train.push.entity.XPushMsg
import com.taobao.sophix.SophixManager
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import me.hgj.jetpackmvvm.network.LoadStatusEntity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import eventbus.EventBus
import java.util.Date
import kotlin.jvm.JvmField

@Route(path = "/home/HomeActivity")
class HomeActivity : BaseActivityNew<HomeViewModel, HomeActivityBinding>() {
  @JvmField
  @Autowired(name = "/mine/service/MineServiceImpl")
  var mineService: IMineService? = null
  @JvmField
  @Autowired(name = "/order/service/OrderServiceImpl")
  var orderService: IOrderService? = null
  @JvmField
  @Autowired(name = "/message/service/IMessageServiceImpl")
  var messageService: IMessageService? = null
  @JvmField
  @Autowired(name = "/login/service/ILoginServiceImpl")
  var loginService: ILoginService? = null
  @JvmField
  @Autowired(name = "/advert/service/IAdvertServiceImpl")
  var advertService: IAdvertService? = null
  @JvmField
  @Autowired(name = "/card/service/ICardServiceImpl")
  var cardService: ICardService? = null

    /**
     * 初始化UDeskService 实例
     */
    @JvmField
    @Autowired(name = "/udsk//service/UDeskImpl")
    var udeskService: IUDesk? = null

  /**
   * Created on first use; it supplies push-click handling, web-chain navigation and the BLE
   * permission check used below.
   */
  private val homeService: IHomeService by lazy {
    IHomeServiceImpl()
  }

  /**
   * Each feature fragment comes from its injected service, so it is null if that service was not
   * injected.
   */
  private val messageFragment by lazy {
    messageService?.newInstance()
  }
  private val orderFragment by lazy {
    orderService?.newInstance()
  }
  private val mineFragment by lazy {
    mineService?.newInstance()
  }

  /**
   * Time of the previous unconfirmed back press, 0 until the first press; onBackPressed compares
   * it with exitIntervalMillis.
   */
  private var lastBackPressTime = 0L
  private val exitIntervalMillis = 2000L
  private val homeFragment by lazy {
    HomePageFragment.createInstance()
  }
  /**
   * Page order must match bottomItems and the tab indices used elsewhere: 0 home, 1 order, 2
   * message, 3 mine.
   */
  private val fragments by lazy {
    arrayListOf(
      homeFragment,
      orderFragment!!,
      messageFragment!!,
      mineFragment!!
    )
  }
  private val viewPagerAdapter: ViewPagerAdapter by lazy {
    ViewPagerAdapter(supportFragmentManager, fragments)
  }
  /**
   * Index 2 is the message tab; its showPoint flag is the unread dot that updateMessageBadge and
   * onLoginSuccessEvent toggle.
   */
  private val bottomItems = arrayListOf(
    BottomItemBean(
      title = StringUtils.getString(R.string.home_string_home),
      imageJson = "home_home.json"
    ),
    BottomItemBean(
      title = StringUtils.getString(R.string.home_string_order),
      imageJson = "home_order.json"
    ),
    BottomItemBean(
      title = StringUtils.getString(R.string.home_string_message),
      imageJson = "home_message.json"
    ),
    BottomItemBean(
      title = StringUtils.getString(R.string.home_string_mine),
      imageJson = "home_mine.json"
    )
  )
  private val navigatorAdapter by lazy {
    MyCommonNavigatorAdapter(bottomItems)
  }

  /**
   * Observers are kept in fields so that onDestroy can remove the same instances that
   * createObserver registers forever; an inline lambda could not be removed later.
   */
  private val tokenTimeoutObserver = Observer<Int> { onTokenTimeout(it) }
  private val pushMsgObserver = Observer<Any> { handlePushMessage(it) }
  private val homeIndexSyncObserver = Observer<Int?> { onHomeIndexSynced(it) }
  private val oneClickLoginObserver = Observer<ShanYanSuccess> { handleOneClickLogin(it) }
  private val loginResultObserver = Observer<LoginResponse> { onLoginResponse(it) }

  override fun createObserver() {
    EventBus.get<Int>("event_token_time_out").observeForever(tokenTimeoutObserver)
    EventBus.get<Any>("event_push_msg").observeStickyForever(pushMsgObserver)
    appViewModel.homeIndex.observe(this) {
      onHomeIndexChanged(it)
    }
    appViewModel.adInfo.observe(this) {
      showFloatAd(it)
    }
    // This second homeIndex observer is registered forever and drives the pager page, while the
    // lifecycle-bound one above only hides the float ad.
    appViewModel.homeIndex.observeForever(homeIndexSyncObserver)
    eventViewModel.loginSuccess.observe(this) {
      onLoginSuccessEvent(it)
    }
    EventBus.get<ShanYanSuccess>("event_to_login").observeForever(oneClickLoginObserver)
    mViewModel.loginResult.observeForever(loginResultObserver)
    mViewModel.channel.observe(this) {
      saveLastOpenTime(it)
    }
    mViewModel.message.observe(this) {
      updateMessageBadge(it)
    }

  }

  /**
   * Stores the one-click login result on the view model and starts the quick login; the outcome
   * arrives through loginResult and onLoginResponse.
   */
  private fun handleOneClickLogin(it: ShanYanSuccess) {
    mViewModel.shanYanResult.value = it
    mViewModel.quickLogin(it, loginService)
  }

  /**
   * The channel value is ignored; each channel emission stores today's date, formatted by
   * YYYY_MM_DD, under last_open_time.
   */
  private fun saveLastOpenTime(it: String) {
    val time = YYYY_MM_DD.format(Date())
    mmkv.encode("last_open_time", time)
  }

  /**
   * Shows the dot on the message tab when the count parses above zero; an empty or zero count
   * leaves the current dot state as it is.
   */
  private fun updateMessageBadge(it: String?) {
    if (it.isNotEmpty()) {
      if (it!!.toInt() > 0) {
        bottomItems[2].showPoint = true
        navigatorAdapter.notifyDataSetChanged()
      }
    }
  }

  /**
   * Acts only while a token is stored: it clears cached data, disconnects any connected BLE
   * devices and empties the shared device list, then routes through jumpByLogin.
   */
  private fun onTokenTimeout(it: Int?) {
    if (!TextUtils.isEmpty(mmkv.decodeString("key_token", ""))) {
      delCache()
      if (BleManager.getInstance().getAllConnectedDevice().isNotEmptyList()) {
        BleManager.getInstance().disconnectAllDevice()
        (globalBleDeviceList.value as java.util.ArrayList<BleDeviceInfoBean>?)?.clear()
      }
      jumpByLogin {}
    }
  }

  /**
   * An XPushMsg goes to pushClick, and a String is opened as a web chain with the BLE permission
   * check as its callback; any other type is ignored.
   */
  private fun handlePushMessage(it: Any?) {

    if (it is XPushMsg) {
      homeService.pushClick(this, appViewModel, it)
    } else if (it is String) {
      homeService.startWebChain(
        activity = this,
        viewModel = appViewModel,
        chain = it,
        udesk = udeskService
      ) {
        homeService.checkBlePermission(this, cardService, mViewModel)
      }
    }
  }

  /**
   * Only the first entry of the float ad's list is used, and nothing is shown unless it has a
   * non-empty jumpUrl. The image is visible only on tab 0, with a null index counting as 0.
   */
  private fun showFloatAd(list: ArrayList<AdResponse>) {
    val floatAd = BannerUtil.getFloatAd(list)
    if (CollectionUtils.isNotEmpty(floatAd?.adList)) {
      val jumpUrl = floatAd?.adList?.get(0)?.jumpUrl
      val ad1 = floatAd?.adList?.get(0)
      if (!TextUtils.isEmpty(jumpUrl)) {
        Log.d(TAG, "createObserver: homeactivity  " + appViewModel.homeIndex.value)
        mDatabind.imgNewUser.visibleOrGone((appViewModel.homeIndex.value ?: 0) == 0)
        val pic = floatAd?.adList?.get(0)?.adPic
        pic?.apply {
          // GIF loading is chosen when the lowercased picture path contains the home_GIF string.
          val GIF = this.lowercase().contains(getString(R.string.home_GIF))
          loadImage(
            mDatabind.imgNewUser,
            "https://img.example" + pic,
            placeholder = mDatabind.imgNewUser.drawable,
            asGif = GIF
          )
        }
        bindFloatAdCallback(ad1)
      }
    }
  }

  /**
   * On true, reports an open count, hides the float ad and, if the pending click came from the
   * pager, opens the tab tapped before login. On false, returns to tab 0, records tab 0 as the
   * pending click and clears the message dot.
   */
  private fun onLoginSuccessEvent(it: Boolean) {
    if (it) {
      mViewModel.reportOpenCount()
      mDatabind.imgNewUser.gone()
      if (mViewModel.homeClick.value != null && mViewModel.homeClick.value?.viewId == mDatabind.viewPager.id) {
        appViewModel.homeIndex.value = mViewModel.homeClick.value?.index ?: 0
      }
    } else {
      appViewModel.homeIndex.value = 0
      mViewModel.homeClick.value = HomeClick(mDatabind.viewPager.id, 0)
      bottomItems[2].showPoint = false
      navigatorAdapter.notifyDataSetChanged()
    }
  }

  private fun setupBottomBar() {

    mDatabind.viewPager.adapter = viewPagerAdapter
    // A limit equal to fragments.size (4) keeps every page alive instead of recreating pages as
    // the user moves between them.
    mDatabind.viewPager.offscreenPageLimit = fragments.size

    val navigator = CommonNavigator(this)
    navigator.isAdjustMode = true
    navigator.adapter = navigatorAdapter

    // Tabs 1 to 3 require login. The tapped index is first stored as a HomeClick, so
    // onLoginSuccessEvent can restore it after login, and the jumpByLogin callback sets it
    // directly. Tab 0 is set without any login check.
    navigatorAdapter.setOnTabClickListener {
      mDatabind.imgNewUser.gone()
      if (it == 1 || it == 2 || it == 3) {
        mViewModel.homeClick.value = HomeClick(mDatabind.viewPager.id, it)
        jumpByLogin {
          appViewModel.homeIndex.value = it
        }
      } else {
        appViewModel.homeIndex.value = it
      }
    }
    mDatabind.magicIndicator.navigator = navigator
    // Binds indicator and pager so page changes move the indicator; tab switches made through
    // homeIndex reach the pager via setCurrentPage.
    ViewPagerHelper.bind(
      mDatabind.magicIndicator,
      mDatabind.viewPager
    )
  }

  override fun initView(savedInstanceState: Bundle?) {
    udeskService?.first()
    mViewModel.registerPushReceiver()
    setupBottomBar()
    // The app channel is requested only when HeadsUtils.isCheckFirst returns true; its reply
    // reaches saveLastOpenTime through the channel observer.
    if (HeadsUtils.isCheckFirst()) {
      mViewModel.requestAppChannel()
    }
  }

  override fun layoutId(): Int =R.layout.home_activity

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == 123) {
      EventBus.get<Int>("event_close_pop").post(1)
    }
  }

  /**
   * Two presses within exitIntervalMillis end the process. Example: a press at 10000 ms stores
   * that time and shows the hint. A second press at 11500 ms gives 1500 < 2000 and exits, while
   * one at 12500 ms gives 2500, so it stores the new time and shows the hint again.
   */
  override fun onBackPressed() {
    if (System.currentTimeMillis() - lastBackPressTime < exitIntervalMillis) {
      SophixManager.getInstance().killProcessSafely()
    } else {
      lastBackPressTime = System.currentTimeMillis()
      showMessage(getString(R.string.home_string_exit))
    }
  }

  /**
   * Removes the forever observers registered in createObserver; the lifecycle-bound ones are
   * dropped by LiveData when the activity is destroyed.
   */
  override fun onDestroy() {
    super.onDestroy()
    EventBus.get<Int>("event_token_time_out").removeObserver(tokenTimeoutObserver)
    EventBus.get<Any>("event_push_msg").removeObserver(pushMsgObserver)
    appViewModel.homeIndex.removeObserver(homeIndexSyncObserver)
    EventBus.get<ShanYanSuccess>("event_to_login").removeObserver(oneClickLoginObserver)
    mViewModel.loginResult.removeObserver(loginResultObserver)
    XPush.unRegister()
  }


    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // After the base handling, a tips popup is shown for this one error code on the login
        // request only.
        if (loadStatus.requestCode == "/v1/user_center/login" && loadStatus.errorCode == 301021) {
            BaseCenterSheetView(
                this,
                BasePopViewEntry(
                    titleText = getString(R.string.tips),
                    messageText = getString(R.string.cancel_log_des_tips)
                )
            ).showPopupView(this)
                .toggle()
        }
    }


  /**
   * On each resume while logged in, the unread count is written to mViewModel.message, which
   * updateMessageBadge observes. initSwitch runs on every resume whether logged in or not.
   */
  override fun onResume() {
    super.onResume()
    if (isLogin()) {
      messageService?.onMessageUnread(mViewModel, mViewModel.message)
    }
    mViewModel.initSwitch()
  }

  private fun onLoginResponse(it: LoginResponse) {
    mViewModel.handleLoginResponse(
      this,
      it,
      loginService,
      appViewModel,
      eventViewModel
    )
  }

  /**
   * Hides the float ad on any tab other than 0, including a null index.
   */
  private fun onHomeIndexChanged(it: Int?) {
    if (it != 0) {
      mDatabind.imgNewUser.gone()
    }
  }

  private fun onHomeIndexSynced(it: Int?) {
    setCurrentPage(it)
  }

  /**
   * A null index falls back to page 0, and false switches pages without a scroll animation.
   */
  private fun setCurrentPage(it: Int?) {
    mDatabind.viewPager.setCurrentItem(it ?: 0, false)
  }

  private fun bindFloatAdCallback(ad: Ad?) {
    mDatabind.imgNewUser.setCallback {
      onFloatAdClick(ad)
    }
  }

  /**
   * Runs only when the double-click check accepts the click. It sends an analytics event tagged
   * with the mine tab name on tab 3 and the home name otherwise, reports the click when the ad has
   * an id, and opens its jumpUrl as a web chain. Missing numeric fields are sent as 0.
   */
  private fun onFloatAdClick(ad: Ad?) {
    if (DoubleClickUtils.isValid(mDatabind.imgNewUser)) {
      val city = realCity
      val tabName = getString(
        if (appViewModel.homeIndex.value == 3) {
          R.string.home_string_mine
        } else {
          R.string.home_string_home
        }
      )
      ScDataAPIUtil.floatSensorsData(
        ScFloatClickBean(
          tabName, BannerUtil.getBannerType(ad?.bizType.toStrings()), ad?.id
            ?: 0, city.regionCode.toLong(), city.regionName,
          ad?.bizName.toStrings(), ad?.bizId ?: 0, ad?.jumpUrl
        )
      )
      ad?.id?.let { id ->
        advertService?.onClickBanner(mViewModel, id)
      }
      ad?.jumpUrl?.let { url ->
        homeService.startWebChain(
          activity = this,
          viewModel = appViewModel,
          chain = url,
          udesk = udeskService
        )
      }
    }
  }

}
