/*
 * Hosts a three-tab bottom bar and routes actions that need login, Bluetooth or the camera, plus
 * EventBus and push messages, to pages started above it. onActivityCreated fills the fragments
 * array with the home, lost-and-found and mine child pages, and initData builds the tabs and sets
 * callbacks on those children, so it needs that array filled. Actions that need login record
 * pendingAction and post EVENT_LOGIN_TIME_OUT; errorDialog then stores a back page and starts the
 * login prefetch, and onLoginSuccess replays a pending push or action. Ad callbacks from two
 * children share jumpUrl and adId, which drive the floating img_new_user view.
 */
package com.fenvolia.train.mvp.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.ble.BleEvent
import com.fenvolia.train.app.entity.ble.BleHistoryBean
import com.fenvolia.train.app.entity.event.EventLoginState
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.request.QueryInfoByPhoneReq
import com.fenvolia.train.app.entity.response.SeatResponse
import com.fenvolia.train.app.entity.response.UserInfo
import com.fenvolia.train.app.entity.ticket.ToTrainListEntry
import com.fenvolia.train.app.utils.AppConfigHelper
import com.fenvolia.train.app.utils.AppStartupHelper
import com.fenvolia.train.app.utils.EventTracker
import com.fenvolia.train.app.utils.loadImage
import com.fenvolia.train.app.widget.DragFrameLayout
import com.fenvolia.train.app.widget.SpecialTab
import com.fenvolia.train.app.widget.SpecialTabRound
import com.fenvolia.train.app.widget.ext.checkUrl4Dynamic
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.di.component.DaggerMyHomeComponent
import com.fenvolia.train.di.module.MyHomeModule
import com.fenvolia.train.contract.mvp.MyHomeView
import com.fenvolia.train.mvp.presenter.MyHomePresenter
import com.fenvolia.train.mvp.ui.activity.LoginOtherActivity
import com.fenvolia.train.mvp.ui.fragment.about12306.login.Login12306Fragment
import com.fenvolia.train.mvp.ui.fragment.about12306.passenger.PassengerAddNew12306Fragment
import com.fenvolia.train.mvp.ui.fragment.about12306.passenger.PassengerMain12306Fragment
import com.fenvolia.train.mvp.ui.fragment.baggage.QRCodeScanFragment
import com.fenvolia.train.mvp.ui.fragment.bleluggage.BleSearchMainFragment
import com.fenvolia.train.mvp.ui.fragment.electron.BluetoothDeviceFragment
import com.fenvolia.train.mvp.ui.fragment.found.LostAndFoundFragment
import com.fenvolia.train.mvp.ui.fragment.home.MainPageFragment
import com.fenvolia.train.mvp.ui.fragment.home.passepart.StationSelectFragment
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketDetailsFragment
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketInformationFragment
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketOrderDetailFragment
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TrainTicketListFragment
import com.fenvolia.train.mvp.ui.fragment.mine.MessageCenterFragment
import com.fenvolia.train.mvp.ui.fragment.mine.MinePageFragment
import com.fenvolia.train.mvp.ui.fragment.mine.moneybag.MoneyBagFragment
import com.fenvolia.train.mvp.ui.fragment.mine.myaddress.AddressManageFragment
import com.fenvolia.train.mvp.ui.fragment.mine.myaddress.AddressUpdateFragment
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.CommodityWebViewFragment
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.MyCommodityMainFragment
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.RefundDetailsFragment
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.WaitPaymentFragment
import com.fenvolia.train.mvp.ui.fragment.mine.mycoupon.CouponFragment
import com.fenvolia.train.mvp.ui.fragment.mine.myservice.CustomerServiceFragment
import com.fenvolia.train.mvp.ui.fragment.mine.myticket.TicketViewPagerFragment
import com.fenvolia.train.mvp.ui.fragment.mine.trip.MyTripFragment
import com.fenvolia.train.mvp.ui.fragment.mine.trip.TripDetailsFragment
import com.fenvolia.train.mvp.ui.fragment.rob.GrabVotesListFragment
import com.fenvolia.train.mvp.ui.fragment.rob.RobTicketFragment
import com.fenvolia.train.push.entity.PushMessage
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MyHomeFragment : BaseFragment<MyHomePresenter>(), MyHomeView {
    private lateinit var navigationController: NavigationController
    /**
     * Index of the tab picked last in the tab listener. It is set even when the tab's page could
     * not open because login was needed, so event_login_success and pending action 4 can select it
     * again.
     */
    var currentTab = 0
    /**
     * Tab that was selected before currentTab. EVENT_CREATE_LOST selects it again, and pending
     * action 4 hides its child page.
     */
    var lastTab = 0
    /**
     * Jump URL of the first ad from whichever ad callback, home or mine, ran last. When it is null
     * or empty, the floating view is hidden.
     */
    private var jumpUrl: String? = null
    /**
     * Id of that same first ad, or 0 when it has none. The floating view's click passes it to
     * loadBanner.
     */
    private var adId = 0

    companion object {
        fun newInstance(): MyHomeFragment = MyHomeFragment()
    }

    /**
     * Child root pages indexed by tab position: 0 home, 1 lost-and-found, 2 mine. The tab listener
     * calls showHideFragment only for positions 0 and 2.
     */
    private val fragments = arrayOfNulls<SupportFragment>(3)
    // 登录后继续执行的操作：1、2 蓝牙入口；3 抢票；4 我的；5 抢票入口/悬浮广告
    private var pendingAction = -1
    /**
     * Stores in AppConfigHelper a back-page key that names the page on top when login expired.
     * Pages not listed get "backHome". errorDialog calls this before startLogin, so the key
     * reflects the page the user was on.
     */
    @SuppressLint("LogNotTimber")
    private fun backToHomeByTopFragment() {
        val topFragment = topFragment
        Log.d(TAG, "loginByToken: " + topFragment.javaClass.name)
        when (topFragment.javaClass) {
            CustomerServiceFragment::class.java -> {
                AppConfigHelper.instance.setBackPage("CustomerServiceFragment")
            }
            RobTicketFragment::class.java -> {
                AppConfigHelper.instance.setBackPage("RobTicketFragment")
            }
            GrabVotesListFragment::class.java -> {
                AppConfigHelper.instance.setBackPage("GrabVotesListFragment")
            }
            CommodityWebViewFragment::class.java -> {
                AppConfigHelper.instance.setBackPage("CommodityWebViewFragment")
            }
            PassengerMain12306Fragment::class.java -> {
                AppConfigHelper.instance.setBackPage("PassengerMain12306Fragment")
            }
            AddPassengerAddressFragment::class.java -> {
                AppConfigHelper.instance.setBackPage("AddPassengerAddressFragment")
            }
            PassengerAddNew12306Fragment::class.java -> {
                AppConfigHelper.instance.setBackPage("PassengerAddNew12306Fragment")
            }
            // The address pages keep their key only when a CommodityWebViewFragment is somewhere
            // in the stack. Otherwise the user goes back home. AddressUpdateFragment below stores
            // the same "AddressManageFragment" key.
            AddressManageFragment::class.java->{
                val findFragment = findFragment(CommodityWebViewFragment::class.java)
                if (findFragment!=null){
                    AppConfigHelper.instance.setBackPage("AddressManageFragment")
                }else{
                    AppConfigHelper.instance.setBackPage("backHome")
                }
            }
            AddressUpdateFragment::class.java->{
                val findFragment = findFragment(CommodityWebViewFragment::class.java)
                if (findFragment!=null){
                    AppConfigHelper.instance.setBackPage("AddressManageFragment")
                }else{
                    AppConfigHelper.instance.setBackPage("backHome")
                }
            }
            StationSelectFragment::class.java -> {
                AppConfigHelper.instance.setBackPage("StationSelectFragment")
            }
            TicketDetailsFragment::class.java -> {
                AppConfigHelper.instance.setBackPage("TicketDetailsFragment")

            }
            TicketInformationFragment::class.java -> {
                AppConfigHelper.instance.setBackPage("TicketInformationFragment")

            }
            // For trip details, the stack is first popped down to MyTripFragment, which stays, and
            // then "backHome" is stored.
            TripDetailsFragment::class.java -> {
                Log.d(TAG, "loginByToken: GaoLvHttpLog")
                popTo(MyTripFragment::class.java, false)
                AppConfigHelper.instance.setBackPage("backHome")
            }
            else -> {
                AppConfigHelper.instance.setBackPage("backHome")
            }
        }
    }

    /**
     * 创建特殊按钮
     */
    private fun createSpecialTab(
        defaultIcon: Int,
        selectedIcon: Int,
        title: String
    ): BaseTabItem {
        // Reads mContext, so it can only run once the fragment has a context. The default and
        // checked text colors differ, so the selected tab's title changes color.
        val tab = SpecialTab(mContext)
        tab.initialize(
            defaultIcon,
            selectedIcon,
            title
        )
        tab.setTextDefaultColor(ArmsUtils.getColor(mContext, R.color.color_text_un_press))
        tab.setTextCheckedColor(ArmsUtils.getColor(mContext, R.color.color_text_press))
        return tab
    }

    /**
     * 创建突出的按钮
     */
    private fun createRoundTab(
        defaultIcon: Int,
        selectedIcon: Int,
        title: String
    ): BaseTabItem {
        val roundTab = SpecialTabRound(mContext)
        roundTab.initialize(
            defaultIcon,
            selectedIcon,
            title
        )
        // Both the default and the checked text use color_text_un_press, so the round tab's title
        // keeps one color whether it is selected or not.
        roundTab.setTextDefaultColor(ArmsUtils.getColor(mContext, R.color.color_text_un_press))
        roundTab.setTextCheckedColor(ArmsUtils.getColor(mContext, R.color.color_text_un_press))
        return roundTab
    }

    /**
     * Builds the Dagger component from the app component and a MyHomeModule that is given this
     * fragment. It then injects this fragment's dependencies.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMyHomeComponent.builder()
            .appComponent(appComponent)
            .myHomeModule(MyHomeModule(this))
            .build()
            .inject(this)
    }

    override fun getFragment(): Fragment = this

    /**
     * attachToRoot is false because the fragment machinery adds the returned view to the
     * container.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_home,container,false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A MainPageFragment child already exists when the fragment is rebuilt from saved state.
        // In that case the existing children are reused, so a second set is not loaded into
        // fl_container.
        val homeFragment = findChildFragment(MainPageFragment::class.java)
        if (null == homeFragment) {
            fragments[0] = MainPageFragment.newInstance()
            fragments[1] = LostAndFoundFragment.newInstance()
            fragments[2] = MinePageFragment.newInstance()
            // Loads all three roots into fl_container and shows position 0, the home page. The
            // other two stay hidden until a tab switch calls showHideFragment.
            loadMultipleRootFragment(
                R.id.fl_container, 0,
                fragments[0],
                fragments[1],
                fragments[2]
            )
        } else {
            // Only the home child is checked for existence. The other two slots take whatever
            // findChildFragment returns.
            fragments[0] = homeFragment
            fragments[1] = findChildFragment(LostAndFoundFragment::class.java)
            fragments[2] = findChildFragment(MinePageFragment::class.java)
        }
    }

    /**
     * Builds the tab bar and sets every child callback. It casts fragments[0] and fragments[2], so
     * onActivityCreated must have filled them first.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val builder = tab.custom()
        var title = getString(R.string.tab_main_home)
        val mainHomeTab: BaseTabItem =
            createSpecialTab(
                R.drawable.tab_home_home_un_press,
                R.drawable.tab_home_home_press,
                title
            )

        // The round middle tab uses the same drawable when pressed and unpressed.
        // layoutConfigCallback may later replace both drawables and the title with a downloaded
        // icon.
        val findTab2: BaseTabItem = createRoundTab(
            R.drawable.tab_home_found_press,
            R.drawable.tab_home_found_press,
            "抢票"
        )
        title = resources.getString(R.string.tab_main_mine)
        val findTab: BaseTabItem = createSpecialTab(
            R.drawable.tab_home_mine_unpress,
            R.drawable.tab_home_mine_press,
            title
        )


        // The order of addItem fixes the indexes the listener sees: 0 is the home tab, 1 is the
        // round tab and 2 is the mine tab.
        builder.addItem(mainHomeTab)
        builder.addItem(findTab2)
        builder.addItem(findTab)
        navigationController = builder.build()
        // Tab 0 always switches the child page. Tabs 1 and 2 first record a pendingAction and
        // check login.
        navigationController.addTabItemSelectedListener(object : OnTabItemSelectedListener {
            override fun onSelected(index: Int, old: Int) {
                when(index){
                    0->{
                        // The home tab hides the floating gift view before it swaps children.
                        img_new_user?.visibility = View.GONE
                        showHideFragment(fragments[index],fragments[old])
                    }
                    1->{
                        AppConfig.getInstance().setNewUserFlag(false)
                        // The round tab never swaps the visible child, so the current page stays.
                        // When logged in, it pushes GrabVotesListFragment, but only if this
                        // fragment is the visible one, so a tab change while another page is on
                        // top pushes nothing.
                        pendingAction = 3
                        if (!isLogin()) {
                            EventBusManager.getInstance().post(EventMessage("EVENT_LOGIN_TIME_OUT"))
                        } else {
                            if (isSupportVisible) {
                                start(GrabVotesListFragment.newInstance())
                            }
                        }
                    }
                    2->{
                        img_new_user?.visibility = View.GONE
                        AppConfig.getInstance().setNewUserFlag(false)
                        // Mine is shown only when logged in. Otherwise pendingAction 4 lets
                        // onLoginSuccess show it after login.
                        pendingAction = 4
                        if (!isLogin()) {
                            EventBusManager.getInstance().post(EventMessage("EVENT_LOGIN_TIME_OUT"))
                        } else {
                            showHideFragment(fragments[index],fragments[old])
                        }
                    }
                }
                // Both fields change for every index, including blocked ones. Example: on tab 0,
                // tapping mine while logged out gives currentTab=2 and lastTab=0. After login,
                // action 4 selects 2 and shows fragments[2] while hiding fragments[0].
                currentTab = index
                lastTab = old
            }

            // Tapping the tab that is already selected does nothing.
            override fun onRepeat(index: Int) {
            }

        })

        (fragments[0] as MainPageFragment).onRightClick = {
            if (ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Without CAMERA permission, only the presenter's request runs here and no page is
                // started.
                mPresenter?.requestCameraPermission()
            } else {
                start(QRCodeScanFragment.newInstance())
            }
        }

        (fragments[0]  as MainPageFragment).onAddCardClick = {
            AppConfig.getInstance().setNewUserFlag(false)
            pendingAction = 1
            if (!isLogin()) {
                // Not logged in: the event goes to errorDialog in this fragment, which stores the
                // back page and starts the login prefetch. pendingAction keeps 1.
                EventBusManager.getInstance().post(EventMessage("EVENT_LOGIN_TIME_OUT"))
            } else {
                //已经授权过，直接跳转
                if (ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.BLUETOOTH
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.BLUETOOTH_ADMIN
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Opens the page only when BLUETOOTH, BLUETOOTH_ADMIN and coarse and fine
                    // location are all granted. If any one is missing, the presenter requests
                    // them.
                    openBluetoothPage()
                } else {
                    mPresenter?.requestBluetoothPermission()
                }
            }
        }

        (fragments[0]  as MainPageFragment).onCardClick = {
            AppConfig.getInstance().setNewUserFlag(false)
            pendingAction = 2
            if (!isLogin()) {
                // Same flow as onAddCardClick. Only the recorded pendingAction differs, 2 instead
                // of 1.
                EventBusManager.getInstance().post(EventMessage("EVENT_LOGIN_TIME_OUT"))
            } else {
                //已经授权过，直接跳转
                if (ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.BLUETOOTH
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.BLUETOOTH_ADMIN
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    openBluetoothPage()
                } else {
                    mPresenter?.requestBluetoothPermission()
                }
            }
        }
        (fragments[0]  as MainPageFragment).onRobTicketClick = {
            AppConfig.getInstance().setNewUserFlag(false)
            pendingAction = 5
        }

        // Click on the floating gift view: it reports a FloatClick event, refreshes the banner
        // and, when a jump URL is set, opens it in the commodity web page.
        img_new_user.setCallback(object:DragFrameLayout.Callback{
            override fun onClick() {
                pendingAction = 5
                // Only tabs 0 and 2 have their own names. Example: currentTab=1 falls to else and
                // reports the home tab's name.
                val pageName = when(currentTab){
                    0-> getString(R.string.tab_main_home)
                    2->getString(R.string.tab_main_mine)
                    else->getString(R.string.tab_main_home)
                }
                val pro = JSONObject()
                pro.put("page_type", pageName)
                pro.put("float_name", getString(R.string.my_home_new_comer_gift))
                // The tracked properties are the page type and the fixed new-comer gift name.
                EventTracker.instance.track("FloatClick", pro)

                // loginFlag is 0 when StringUtils.isEmpty holds for the stored "key_token". Otherwise it follows
                // the saved UserInfo.olderFlag: 1 when true, 0 when false.
                val loginFlag = if(StringUtils.isEmpty(AppConfig.getInstance().getMmkv().decodeString("key_token",""))){
                    0
                }else{
                    val userInfo = ArmsUtils.obtainAppComponentFromContext(mContext).gson()
                        .fromJson(AppConfig.getInstance().getMmkv().decodeString("user_info"), UserInfo::class.java)
                    if(userInfo.olderFlag){
                        1
                    }else{
                        0
                    }
                }


                // loadBanner runs on every click, with the current adId, before the jump URL is
                // checked.
                mPresenter?.loadBanner(adId)
                val jumpUrl = this@MyHomeFragment.jumpUrl
                // The trim check skips null, empty and blank URLs. The opened URL always gets
                // "&olderFlag=" appended. Example: jumpUrl "page?id=7" with a saved olderFlag true
                // opens "page?id=7&olderFlag=1".
                if(!TextUtils.isEmpty(jumpUrl?.trim())) start(
                    CommodityWebViewFragment.newInstance(
                        "${this@MyHomeFragment.jumpUrl}&olderFlag=$loginFlag"
                    )
                )
            }
        })
        (fragments[0]  as MainPageFragment).adCallback = { adResponse ->
            if (adResponse !=null) {
                // Only the first ad is used. jumpUrl and adId are overwritten here and in the mine
                // callback, so the later response wins.
                if (CollectionUtils.isNotEmpty(adResponse.adList)){
                    jumpUrl = adResponse.adList?.get(0)?.jumpUrl
                    adId = adResponse.adList?.get(0)?.id?.toInt() ?: 0
                    // isEmpty does not trim, so a blank jumpUrl makes the view visible, but the
                    // click's trim check then opens nothing.
                    if (TextUtils.isEmpty(jumpUrl)) {
                        img_new_user?.visibility = View.GONE
                    } else{
                        img_new_user?.visibility = View.VISIBLE
                        adResponse.adList?.get(0)?.adPic?.let {
                            loadImage(it, img_new_user)
                        }
                    }
                }else{
                    img_new_user?.visibility = View.GONE
                }
            }else{
                img_new_user?.visibility = View.GONE
            }
        }
        // 宫格排则和配置
        (fragments[0]  as MainPageFragment).layoutConfigCallback = { response ->
            val list = response?.moduleConfigList
            if (CollectionUtils.isNotEmpty(list)) {
                // singleOrNull yields an entry only when the list has exactly one. Two or more
                // entries leave the round tab unchanged.
                val info = list?.singleOrNull()
                // The icon is fetched only when that single entry has a non-null icon. Otherwise
                // the tab keeps its default drawable and title.
                if (info != null && info.icon != null) {
                    launch {
                        // Glide's submit().get() blocks, so it runs on IO. Any failure falls back
                        // to ResourceUtils.getDrawable with the default tab icon.
                        val drawable = withContext(Dispatchers.IO) {
                            try {
                                Glide.with(mContext).load(checkUrl4Dynamic(info.icon))
                                    .placeholder(R.drawable.tab_home_found_press)
                                    .error(R.drawable.tab_home_found_press).submit().get()

                            } catch (e: Exception) {
                                e.printStackTrace()
                                ResourceUtils.getDrawable(R.drawable.tab_home_found_press)
                            }
                        }
                        // Runs after withContext returns. The same drawable is set as both
                        // selected and default, so the icon does not change on selection. A null
                        // title falls back to "抢票".
                        navigationController.setSelectedDrawable(1, drawable)
                        navigationController.setDefaultDrawable(1, drawable)
                        navigationController.setTitle(1, info.title ?: "抢票")
                    }
                }
            }
        }

        (fragments[2] as MinePageFragment).setAdCallback { adResponse->
            if (adResponse !=null) {
                // Same handling as the home ad callback, writing the same jumpUrl and adId fields
                // and driving the same floating view.
                if (CollectionUtils.isNotEmpty(adResponse.adList)){
                    jumpUrl = adResponse.adList?.get(0)?.jumpUrl
                    adId = adResponse.adList?.get(0)?.id?.toInt() ?: 0
                    if (TextUtils.isEmpty(jumpUrl)) {
                        img_new_user?.visibility = View.GONE
                    } else{
                        img_new_user?.visibility = View.VISIBLE
                        adResponse.adList?.get(0)?.adPic?.let {
                            loadImage(it, img_new_user)
                        }
                    }
                }else{
                    img_new_user?.visibility = View.GONE
                }
            }else{
                img_new_user?.visibility = View.GONE
            }
        }

        // The last open time is saved only on the first open of the day.
        if (AppStartupHelper.instance.isFirstOpenToday() ){
            mPresenter?.saveLastOpenTime()
        }
    }
    /**
     * If the stored history passes CollectionUtils.isNotEmpty, the device page opens directly. Otherwise Bluetooth must
     * be on first: the enable request uses code 123, and when Bluetooth is already on the search
     * page opens with 0.
     */
    private fun openBluetoothPage() {
        val bleBean =
            AppConfig.getInstance()
                .getMmkv()
                .decodeParcelable("KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java)
        // A missing history and an empty history end in the same branch: ask to enable Bluetooth,
        // or open the search page when it is already on.
        if (bleBean != null) {
            if (CollectionUtils.isNotEmpty(bleBean.bleHistoryList)) {
                start(BluetoothDeviceFragment.newInstance())
            } else {
                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                // When the enable prompt is shown, no page is opened in this call. The outcome
                // comes back under request code 123.
                if (!bluetoothAdapter.isEnabled) {
                    val intentBtEnable = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(
                        intentBtEnable,
                        123
                    )
                } else {
                    start(BleSearchMainFragment.newInstance(0))
                }
            }
        }else{
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (!bluetoothAdapter.isEnabled) {
                val intentBtEnable = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(
                    intentBtEnable,
                    123
                )
            } else {
                start(BleSearchMainFragment.newInstance(0))
            }
        }
    }

    /**
     * Checks the adapter state before the history, unlike openBluetoothPage. When a history exists
     * but CollectionUtils.isNotEmpty rejects it, nothing is started.
     */
    override fun openBluetoothEntry() {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (bluetoothAdapter.isEnabled) {
                val bleBean =
                    AppConfig.getInstance()
                        .getMmkv()
                        .decodeParcelable("KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java)
                // A missing history goes straight to the search page with 0, because this branch
                // has already found the adapter enabled.
                if (bleBean != null) {
                    if (CollectionUtils.isNotEmpty(bleBean.bleHistoryList)) {
                        start(BluetoothDeviceFragment.newInstance())
                    }
                } else {
                    start(BleSearchMainFragment.newInstance(0))
                }
            } else {
                // With Bluetooth off, the history is not read and only the enable prompt is
                // started.
                val intentBtEnable = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(intentBtEnable, 123)
            }

    }

    /**
     * Type 1 calls PermissionUtils.launchAppDetailsSettings(); any other type asks for Bluetooth permission again. Cancel only reports
     * the click.
     */
    override fun showConfirmDialog(message: String, type: Int) {
        AlertDialog.Builder(mContext)
            .setMessage(message)
            .setPositiveButton(getString(R.string.confirm)) { dialog, which ->
                when (type) {
                    1 -> {
                        PermissionUtils.launchAppDetailsSettings()
                    }
                    else -> {
                        mPresenter?.requestBluetoothPermission()
                    }
                }
                // The positive button runs its action first and then reports the click through
                // trackDialog.
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .setNegativeButton(getString(R.string.cancel), TrackOnlyClickListener)
            .create()
            .show()
    }

    /**
     * Works like showConfirmDialog, but types other than 1 ask the presenter for camera permission
     * again. Cancel uses TrackOnlyCancelListener.
     */
    override fun showMessageDialog(message: String, type: Int) {
        AlertDialog.Builder(mContext)
            .setMessage(message)
            .setPositiveButton(getString(R.string.confirm)) { dialog, which ->
                when (type) {
                    1 -> {
                        PermissionUtils.launchAppDetailsSettings()
                    }
                    else -> {
                        mPresenter?.requestCameraPermission()
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .setNegativeButton(getString(R.string.cancel), TrackOnlyCancelListener)
            .create()
            .show()
    }

    /**
     * Opens the scanner without checking permission itself.
     */
    override fun openQrScan() {
        start(QRCodeScanFragment.newInstance())
    }

    override fun refreshData() {
    }

    /**
     * Any BleEvent opens the device page with launch mode 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleSuccess(bleEvent: BleEvent) {
        start(BluetoothDeviceFragment.newInstance(), 2)
    }

    /**
     * Routes EventMessage codes posted through EventBus. Codes not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun errorDialog(message: EventMessage) {
        when (message.code) {
            "event_login_success" -> {
                // After login, the tab that was blocked is selected again, so its listener branch
                // can run now that login holds.
                navigationController.setSelect(currentTab, true)
            }
            "event_login_fail", "event_change_station" -> {
                // Failed login and a station change both return to the home tab.
                navigationController.setSelect(0, true)
            }
            "EVENT_CREATE_LOST" -> {
                navigationController.setSelect(lastTab, true)
            }
            "event_pay_success" -> {
                // After payment, the saved user_info is marked olderFlag true and written back.
                // Only then is a fresh query sent for that telephone. This flag is what makes the
                // floating view's loginFlag 1.
                val gson = ArmsUtils.obtainAppComponentFromContext(mContext).gson()
                val userInfo = gson
                    .fromJson(AppConfig.getInstance().getMmkv().decodeString("user_info"), UserInfo::class.java)
                userInfo.olderFlag = true
                AppConfig.getInstance().getMmkv().encode("user_info", ArmsUtils.obtainAppComponentFromContext(mContext).gson().toJson(userInfo))
                mPresenter?.queryUserInfo(QueryInfoByPhoneReq(userInfo.telephone))
            }
            "event_12306_login" -> {
                // Not started when Login12306Fragment is already on top, so repeated events do not
                // stack login pages.
                if (topFragment !is Login12306Fragment) start(
                    Login12306Fragment.newInstance(isAuto=true),
                    2
                )
            }
            "event_login_back" -> {
                // Pops every page above this fragment, keeping it, and returns to the home tab.
                popTo(MyHomeFragment::class.java, false)
                navigationController.setSelect(0, true)
            }
            "EVENT_LOGIN_TIME_OUT" -> {
                Log.d(TAG, "loginByToken  EVENT_LOGIN_TIME_OUT : GaoLvHttpLog")
                // The back page must be recorded first, while the expired page is still on top.
                // startLogin then runs its steps after a delay.
                backToHomeByTopFragment()
                startLogin(0)
            }
        }
    }

    /**
     * type 1 comes from onPushMessage and marks a push as pending. 0 comes from a login timeout.
     */
    private fun startLogin(type:Int) {
        // GlobalScope is not tied to the fragment, so the delayed steps still run if it is
        // destroyed. Without a dispatcher, launch runs them on Dispatchers.Default.
        GlobalScope.launch {
            delay(300)
            AppConfigHelper.instance.setPendingPush(type==1)
            LoginOtherActivity.prefetchPhoneNumber(mContext)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(eventLoginState: EventLoginState) {
        // A pending push takes priority. It is replayed through onPushMessage and the flag is
        // cleared, and pendingAction is not used.
        if (AppConfigHelper.instance.hasPendingPush()){
            AppConfigHelper.instance.getPendingPush()?.let { onPushMessage(
                it
            ) }
            AppConfigHelper.instance.setPendingPush(false)
        } else{
            if (AppConfig.getInstance().isLoggedIn()){
                AppConfig.getInstance().isLoggedIn()
            }else{
                // Only actions 3 and 4 are replayed here, and only when AppConfig's isLoggedIn
                // returns false.
                when(pendingAction){
                    3->{
                        launch {
                            // Opens the grab-votes list after 500 ms.
                            delay(500)
                            start(GrabVotesListFragment.newInstance())
                        }
                    }
                    4->{
                        launch {
                            delay(300)
                            // After 300 ms, selects the tab recorded in currentTab and swaps from
                            // lastTab's child to currentTab's child.
                            navigationController.setSelect(currentTab)
                            showHideFragment(fragments[currentTab],fragments[lastTab])
                        }
                    }
                }
            }
        }

    }

    /**
     * Sticky, so a push posted before this fragment registered is still delivered. Routing waits
     * 500 ms and then picks a page by path.
     */
    @SuppressLint("LogNotTimber")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPushMessage(pushMessageBean: PushMessage) {
        Log.d(TAG, "onPushMessage: $pushMessageBean" )
        // The push is saved before routing, so AppConfigHelper holds it even if routing fails or
        // waits for login.
        AppConfigHelper.instance.savePushEvent(pushMessageBean)
        try {
            launch {
                delay(500)
                try {
                // The home page, the commodity web page and the ticket list open without login.
                // Every other path needs isLogin, or the push is deferred through startLogin(1).
                when (pushMessageBean.path) {
                    "/home/HomePageFragment" -> {
                        popTo(MyHomeFragment::class.java, false)
                        EventBusManager.getInstance().post(EventMessage("event_login_fail"))
                    }
                    "/web/CommodityWebViewActivity" -> {//商城webView跳转
                        when(pushMessageBean.source){
                            "jpush" ->{
                                // jpush pushes carry JSON in uri. Other sources embed the URL
                                // after "&mUrl=" in uri.
                                val jsonObject = JSONObject(pushMessageBean.uri)
                                val mUrl = jsonObject.optString("mUrl")
                                start(CommodityWebViewFragment.newInstance(mUrl),
                                    2
                                )
                            }
                            else ->{
                                val url = pushMessageBean.uri!!
                                // Example: uri "a=1&mUrl=page?x=2" gives the substring
                                // "&mUrl=page?x=2", which becomes "page?x=2". When "&mUrl=" is
                                // absent, indexOf returns -1, substring throws, and the catch
                                // below removes the sticky push.
                                val index = url.indexOf("&mUrl=")
                                val substring = url.substring(index)
                                val mUrl = substring.replace("&mUrl=", "")
                                start(CommodityWebViewFragment.newInstance(mUrl),
                                    2
                                )
                            }
                        }

                    }
                    "/ticket/TicketListActivity" -> { //火车票列表
                        when(pushMessageBean.source){
                            "jpush"->{
                                try {
                                    val jsonObject = JSONObject(pushMessageBean.uri)
                                    val fromStation = jsonObject.optString("fromStation")
                                    val to = jsonObject.optString("toStation")
                                    val date = jsonObject.optString("ticketDate")
                                    // optString returns "" for a missing key, so each flag is true
                                    // when its field is absent or empty.
                                    val passengerType = jsonObject.optString("passengerType") == ""
                                    val trainType = jsonObject.optString("trainType") == ""
                                    val bean = ToTrainListEntry(
                                        fromStation, to, date, passengerType, trainType
                                    )
                                    start(TrainTicketListFragment.getInstance(bean), 1)
                                }catch (e:Exception){
                                    e.printStackTrace()
                                }
                            }
                            else->{
                                // Map lookups return null for missing keys. Here each flag is true
                                // only for an exact "", so a missing passengerType gives false,
                                // unlike the jpush branch.
                                val data = pushMessageBean.params
                                val fromStation = data["fromStation"]
                                val to = data["toStation"]
                                val date = data["ticketDate"]
                                val passengerType = data["passengerType"] == ""
                                val trainType = data["trainType"] == ""
                                val bean = ToTrainListEntry(
                                    fromStation, to, date, passengerType, trainType
                                )
                                start(TrainTicketListFragment.getInstance(bean), 1)
                            }
                        }

                    }
                    else -> {
                        // Pages below require login.
                        if (isLogin()) {
                            when (pushMessageBean.path) {
                                "/travel/TravelActivity" -> {
                                    start(MyTripFragment.newInstance(), 1)
                                }
                                "/coupon/CouponActivity" -> {
                                    start(CouponFragment.newInstance(), 1)
                                }
                                "/mticket/AllTicketActivity" -> { //全部车票 =  电子车票
                                    start(TicketViewPagerFragment.create(), 1)
                                }
                                "/mine/MinePageFragment" -> { //个人中心
                                    // Pops back to this fragment and selects tab 2. Login already
                                    // holds here, so the listener shows the mine child.
                                    popTo(MyHomeFragment::class.java, false)
                                    navigationController.setSelect(2,true)
                                }
                                "/message/MessageActivity" -> { //消息列表
                                    start(
                                        MessageCenterFragment.newInstance(),
                                        1
                                    )
                                }
                                //购票订单
                                "/ticket/TicketOrderDetailActivity" -> {
                                    // The order id reaches the detail page wrapped in a
                                    // SeatResponse.
                                    when(pushMessageBean.source){
                                        "jpush" ->{
                                            val jsonObject = JSONObject(pushMessageBean.uri)
                                            val orderId = jsonObject.optString("orderId")
                                            start(TicketOrderDetailFragment.newInstance(SeatResponse(orderId)), 1)
                                        }
                                        else ->{
                                            val data = pushMessageBean.params
                                            start(TicketOrderDetailFragment.newInstance(SeatResponse(data["orderId"])), 1)
                                        }
                                    }
                                }
                                "/good/GoodOrderDetailsActivity" -> { //等待付款
                                    when(pushMessageBean.source){
                                        "jpush" ->{
                                            val jsonObject = JSONObject(pushMessageBean.uri)
                                            val orderId = jsonObject.optString("orderId")
                                            // toLongOrNull turns a bad id into 0. Example: "12a"
                                            // opens the page with 0.
                                            start(WaitPaymentFragment.newInstance(1,orderId.toLongOrNull() ?: 0L), 1)
                                        }
                                        else ->{
                                            val data = pushMessageBean.params
                                            // Here toLong throws on a non-numeric id such as
                                            // "12a", and the catch removes the sticky push. A
                                            // missing key gives 0.
                                            start(WaitPaymentFragment.newInstance(1,data["orderId"]?.toLong() ?: 0L), 1)
                                        }
                                    }
                                }
                                "/good/GoodRefundDetailsActivity" -> {
                                    when(pushMessageBean.source){
                                        "jpush" ->{
                                            val jsonObject = JSONObject(pushMessageBean.uri)
                                            val returnCode = jsonObject.optString("returnCode")
                                            // Same parsing as the payment case: a bad returnCode
                                            // gives 0 on jpush and throws on other sources.
                                            start(RefundDetailsFragment.newInstance(returnCode.toLongOrNull() ?: 0L), 1)
                                        }
                                        else ->{
                                            val data = pushMessageBean.params
                                            start(RefundDetailsFragment.newInstance(data["returnCode"]?.toLong() ?: 0L), 1)
                                        }
                                    }
                                }
                                "/good/GoodActivity" -> {// 我的订单
                                    start(
                                        MyCommodityMainFragment.create(),
                                        1
                                    )
                                }
                                "/rob/RobCreateTaskActivity" -> { //创建抢票任务
                                    start(RobTicketFragment.newInstance(), 1)
                                }
                                "/wallet/WalletActivity" -> {
                                    start(MoneyBagFragment.newInstance(), 1)
                                }
                                else -> {
                                }
                            }
                        } else {
                            // Not logged in: a pending push is recorded, and onLoginSuccess
                            // replays the saved push after login. The sticky event is still
                            // removed below.
                            startLogin(1)
                        }
                    }
                }
                // Removed after routing so the sticky push is not delivered again. The catches
                // remove it too if launching or routing fails.
                EventBusManager.getInstance().removeStickyEvent(PushMessage::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    EventBusManager.getInstance().removeStickyEvent(PushMessage::class.java)
                }
            }
        } catch (e: Exception) {
            // Covers only exceptions thrown while launching. Failures inside the coroutine are
            // handled by the inner catch.
            EventBusManager.getInstance().removeStickyEvent(PushMessage::class.java)
        }
    }
}
