/*
 * Drives the "mine" tab screen: it inflates a layout, fills a four-column grid with six entries,
 * shows the cached user's avatar and masked phone number, and routes each tap to a sub-page
 * through startInHomeFragment. The presenter built by the Dagger component sends results back
 * through the MinePageView callbacks (message count, ad banner, confirm dialog, Bluetooth entry,
 * banner hiding), while EventBus events refresh the avatar and the luggage card label. The
 * BleHistoryBean stored under KEY_BLE_HISTORY_LIST is read in several places and decides both the
 * card's label and which Bluetooth page opens. initView must run before initData, because the list
 * setup and click wiring use the synthetic view references of fragment_mine_page.
 */
package com.fenvolia.train.mvp.ui.fragment.mine

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Priority
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.MineConfig
import com.fenvolia.train.app.entity.MineEnum.*
import com.fenvolia.train.app.entity.ble.BleHistoryBean
import com.fenvolia.train.app.entity.ble.BleToMainPageEvent
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.response.Ad
import com.fenvolia.train.app.entity.response.AdResponse
import com.fenvolia.train.app.entity.response.UserInfo
import com.fenvolia.train.app.utils.BannerUtil
import com.fenvolia.train.app.utils.ChatLauncher
import com.fenvolia.train.commonres.utils.DoubleClickUtils
import com.fenvolia.train.app.utils.PhoneFormatUtils
import com.fenvolia.train.app.widget.ext.contentDescription
import com.fenvolia.train.contract.mvp.MinePageView
import com.fenvolia.train.config.imageloader.ImageLoadConfig
import com.fenvolia.train.data.local.AppHelper as CacheManager
import com.fenvolia.train.di.component.DaggerMineComponent
import com.fenvolia.train.di.module.MineModule
import com.fenvolia.train.mvp.presenter.MinePagePresenter
import com.fenvolia.train.mvp.ui.adapter.MineConfigAdapter
import com.fenvolia.train.mvp.ui.fragment.bleluggage.BleSearchMainFragment
import com.fenvolia.train.mvp.ui.fragment.electron.BluetoothDeviceFragment
import com.fenvolia.train.mvp.ui.fragment.mine.moneybag.MoneyBagFragment
import com.fenvolia.train.mvp.ui.fragment.mine.myaddress.AddressManageFragment
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.CommodityWebViewFragment
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.MyCommodityMainFragment
import com.fenvolia.train.mvp.ui.fragment.mine.mycoupon.CouponFragment
import com.fenvolia.train.mvp.ui.fragment.mine.myservice.FeedBackFragment
import com.fenvolia.train.mvp.ui.fragment.mine.myticket.TicketViewPagerFragment
import com.fenvolia.train.mvp.ui.fragment.mine.selfinfo.SelfInfoFragment
import com.fenvolia.train.mvp.ui.fragment.mine.trip.MyTripFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_mine_page.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能:我的tab
 */
class MinePageFragment : BaseFragment<MinePagePresenter>(), MinePageView {

    companion object {
        /**
         * Creates the fragment with no arguments; all of its state is built later in initData.
         */
        fun newInstance() = MinePageFragment()
    }

    /**
     * Optional listener set by the host through setAdCallback; showAdBanner passes it the result
     * of BannerUtil.pickFirstAdOfType4, which may be null, each time ads arrive.
     */
    private var adCallback: ((AdResponse?) -> Unit)? = null

    /**
     * Filled only in initData and then handed to MineConfigAdapter; reading it before initData
     * throws because it is lateinit.
     */
    lateinit var mDatas: MutableList<MineConfig>

    private var adapter: MineConfigAdapter? = null

    private lateinit var mView: View

    /**
     * Builds the Dagger component with this fragment as the MineModule argument and then injects
     * this fragment's dependencies.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMineComponent
            .builder()
            .appComponent(appComponent)
            .mineModule(MineModule(this))
            .build()
            .inject(this)
    }

    override fun getFragment(): Fragment {
        return this
    }


    /**
     * Inflates with attachToRoot false because the fragment framework adds the returned view to
     * the container itself.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.fragment_mine_page, container, false)
        return mView
    }

    /**
     * Delivered on the main thread, since loadUserInfo touches views; only the code
     * "head_image_update" is acted on and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeIcon(event: EventMessage) {
        when (event.code) {
            "head_image_update" -> loadUserInfo()
        }
    }

    private fun loadUserInfo() {
        // Reads the JSON stored under "user_info" and parses it with the app's Gson into UserInfo.
        val netLogin =
            ArmsUtils.obtainAppComponentFromContext(mContext).gson()
                .fromJson(CacheManager.getInstance().getStorage().getString("user_info"), UserInfo::class.java)
        // Gson returns null for null or empty JSON input, so with no stored user the header keeps
        // its layout defaults.
        if (netLogin != null) {
            // The avatar path from UserInfo is appended to a fixed host prefix and loaded as a
            // circle; the default head drawable shows until the image arrives.
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageLoadConfig.builder()
                    .url("https://img.example" + netLogin.avatar)
                    .priority(Priority.HIGH)
                    .placeholder(R.drawable.icon_mine_default_head)
                    .circle(true)
                    .imageView(iv_head)
                    .build()
            )
            tv_user_name.text = PhoneFormatUtils.Instance.maskPhone(netLogin.telephone)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Four columns, so the six entries added below fill one full row and half of a second.
        ArmsUtils.configRecyclerView(recyclerView, GridLayoutManager(mContext, 4))
        // A new ArrayList is made on each call, so running initData again rebuilds the entries
        // instead of appending duplicates.
        mDatas = ArrayList()
        mDatas.add(
            MineConfig(
                ResourceUtils.getDrawable(R.drawable.mine_goods),
                MINE_GOODS.key,
                MINE_GOODS.value
            )
        )
        mDatas.add(
            MineConfig(
                ResourceUtils.getDrawable(R.drawable.mine_ticket),
                MINE_TICKET.key,
                MINE_TICKET.value
            )
        )
        mDatas.add(
            MineConfig(
                ResourceUtils.getDrawable(R.drawable.mine_trip),
                MINE_TRIP.key,
                MINE_TRIP.value
            )
        )
        mDatas.add(
            MineConfig(
                ResourceUtils.getDrawable(R.drawable.mine_address),
                MINE_ADDRESS.key,
                MINE_ADDRESS.value
            )
        )
        mDatas.add(
            MineConfig(
                ResourceUtils.getDrawable(R.drawable.mine_coupon),
                MINE_COUPON.key,
                MINE_COUPON.value
            )
        )
        mDatas.add(
            MineConfig(
                ResourceUtils.getDrawable(R.drawable.mine_money_bag),
                MINE_MONEY.key,
                MINE_MONEY.value
            )
        )
        // The adapter is created only after all six entries are added, so the grid shows them on
        // its first layout.
        adapter = MineConfigAdapter(mDatas)
        recyclerView.adapter = adapter
        // Draws white dividers between the grid cells, attached after the adapter is set.
        mContext
            .dividerBuilder()
            .color(ColorUtils.getColor(R.color.white))
            .size(20, 1)
            .build()
            .addTo(recyclerView)

        // Taps that fail DoubleClickUtils.isValid are dropped. The item's index is dispatched by
        // openMineItem, so it must match one of the MineEnum values handled there.
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (DoubleClickUtils.isValid(view)) {
                openMineItem((adapter.getItem(position) as MineConfig).index)
            }
        }

        // Called here as well as on the head_image_update event, so the header is filled when the
        // view is first set up.
        loadUserInfo()

        //监听头像点击事件
        addDisposable(iv_head.clicks().subscribe {
            // The avatar and the user name both open the same SelfInfoFragment.
            startInHomeFragment(SelfInfoFragment.newInstance())
        })

        addDisposable(tv_user_name.clicks().subscribe {
            startInHomeFragment(SelfInfoFragment.newInstance())
        })

        // 监听客服点击事件
        addDisposable(tv_customer.clicks().subscribe {
            // Chat opens with the application context only for a logged-in user; otherwise an
            // EVENT_LOGIN_TIME_OUT message is posted on the bus instead.
            if (isLogin()) {
                ChatLauncher.Instance.openChat(mContext.applicationContext)
            } else {
                EventBusManager.getInstance().post(EventMessage("EVENT_LOGIN_TIME_OUT"))
            }
        })

        //监听问题反馈事件
        addDisposable(tv_question.clicks().subscribe {
            startInHomeFragment(FeedBackFragment.newInstance())
        })

        //监听行李卡点击事件
        addDisposable(iv_card_bg.clicks().subscribe {
            // All four of BLUETOOTH, BLUETOOTH_ADMIN, ACCESS_COARSE_LOCATION and
            // ACCESS_FINE_LOCATION must be granted; if any one is missing, the presenter is asked
            // to request them and openBluetoothPage is skipped.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                openBluetoothPage()
            } else {
                mPresenter?.requestBluetoothPermission()
            }
        })

        // Same permission gate as the card image, so tapping either the card image or its text
        // leads to the same outcome.
        addDisposable(tv_card_bg.clicks().subscribe {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                openBluetoothPage()
            } else {
                mPresenter?.requestBluetoothPermission()
            }
        })

        //监听设置点击事件
        addDisposable(iv_setting.clicks().subscribe {
            startInHomeFragment(SettingFragment.createInstance())
        })

        //监听消息点击事件
        addDisposable(iv_message.clicks().subscribe {
            startInHomeFragment(MessageCenterFragment.newInstance())
        })
    }

    override fun showEmpty() {
    }

    /**
     * The enable-Bluetooth request comes first. Only with the adapter on is the cached history
     * consulted: a device list when CollectionUtils.isNotEmpty passes, the search page (mode 0) when no history is
     * stored.
     */
    override fun openBluetoothEntry() {
        val bluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (!bluetoothAdapter.isEnabled) {
            // Shows the system dialog to turn Bluetooth on, using request code 123 as
            // openBluetoothPage does; no page is opened by this call.
            startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 123)
        } else {
            val bleHis: BleHistoryBean? = CacheManager.getInstance().getStorage().getObject("KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java)
            if (bleHis != null) {
                if (CollectionUtils.isNotEmpty(bleHis.bleHistoryList)) {
                    startInHomeFragment(BluetoothDeviceFragment.newInstance())
                }
            } else {
                startInHomeFragment(BleSearchMainFragment.newInstance(0))
            }
        }
    }

    /**
     * Here the cached history is checked before the adapter state. When CollectionUtils.isNotEmpty passes, the device
     * list opens without regard to whether Bluetooth is on. Otherwise the search page opens, or
     * enabling is requested first if Bluetooth is off.
     */
    private fun openBluetoothPage() {
        val bleHis: BleHistoryBean? = CacheManager.getInstance().getStorage().getObject("KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java)
        if (bleHis != null) {
            if (CollectionUtils.isNotEmpty(bleHis.bleHistoryList)) {
                startInHomeFragment(BluetoothDeviceFragment.newInstance())
            } else {
                // 蓝牙已开启则进入搜索页，否则请求开启蓝牙
                val bluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                if (bluetoothAdapter.isEnabled) {
                    startInHomeFragment(BleSearchMainFragment.newInstance(0))
                } else {
                    startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 123)
                }
            }
        } else {
            val bluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (bluetoothAdapter.isEnabled) {
                startInHomeFragment(BleSearchMainFragment.newInstance(0))
            } else {
                startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 123)
            }
        }
    }

    /**
     * Confirm with type 1 calls PermissionUtils.launchAppDetailsSettings(); any other type asks the presenter for the Bluetooth
     * permissions again.
     */
    override fun showConfirmDialog(message: String, type: Int) {
        // The positive action depends on type; the negative button uses the shared no-op listener,
        // so pressing it only dismisses the dialog.
        val builder = AlertDialog.Builder(mContext)
        builder.setMessage(message)
            .setPositiveButton(getString(R.string.confirm)) { dialog: DialogInterface, which: Int ->
                if (type == 1) {
                    PermissionUtils.launchAppDetailsSettings()
                } else {
                    mPresenter?.requestBluetoothPermission()
                }
            }
            .setNegativeButton(getString(R.string.cancel), CancelClickListener.instance)
            .create()
        builder.show()
    }

    /**
     * Stateless listener whose onClick does nothing; AlertDialog dismisses itself when a button is
     * pressed, so cancel needs no action, and one shared instance serves every dialog.
     */
    internal class CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {}

        companion object {
            val instance = CancelClickListener()
        }
    }

    /**
     * Presenter callback that passes the count straight to the messages widget.
     */
    override fun showMessageCount(count: Int) {
        messages.setMessageNumber(count)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
    }

    /**
     * Runs each time the tab becomes visible, so the message count, ads and card label are
     * refreshed on every return to this page, not only once.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        // The message count is requested only for a logged-in user; ads are requested every time
        // with the argument "1".
        if (isLogin()) {
            mPresenter?.loadMessageCount()
        }
        mPresenter?.loadAds("1")
        // Uses the same history rule as openBluetoothPage: a non-empty list sets the label and
        // content description to 进入行李卡 (enter luggage card), and a missing or empty history sets
        // 激活行李卡 (activate luggage card); the ?. calls skip the update when a view reference is
        // null.
        val bleHis: BleHistoryBean? = CacheManager.getInstance().getStorage().getObject("KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java)
        if (bleHis != null) {
            if (CollectionUtils.isNotEmpty(bleHis.bleHistoryList)) {
                tv_card_bg?.text = "进入行李卡"
                iv_card_bg?.contentDescription("进入行李卡")
                tv_card_bg?.contentDescription("进入行李卡")
            } else {
                tv_card_bg?.text = "激活行李卡"
                iv_card_bg?.contentDescription("激活行李卡")
                tv_card_bg?.contentDescription("激活行李卡")
            }
        } else {
            tv_card_bg?.text = "激活行李卡"
            iv_card_bg?.contentDescription("激活行李卡")
            tv_card_bg?.contentDescription("激活行李卡")
        }
    }

    override fun hideBanner() {
        // Presenter callback; the ?. call skips the update when the banner view is null.
        banner_mine?.visibility = View.GONE
    }

    /**
     * Compares the entry's index with each MineEnum value in turn; an index that matches none of
     * them opens nothing.
     */
    private fun openMineItem(index: Int) {
        when (index) {
            MINE_GOODS.value -> startInHomeFragment(MyCommodityMainFragment.create())
            MINE_TICKET.value -> startInHomeFragment(TicketViewPagerFragment.create())
            MINE_TRIP.value -> startInHomeFragment(MyTripFragment.newInstance())
            MINE_ADDRESS.value -> startInHomeFragment(AddressManageFragment.newInstance(-1))
            MINE_COUPON.value -> startInHomeFragment(CouponFragment.newInstance())
            MINE_MONEY.value -> startInHomeFragment(MoneyBagFragment.newInstance())
        }
    }

    /**
     * Shows the banner only when BannerUtil.pickFirstSelectedAd returns a response whose adList is
     * non-empty, and hides it otherwise; in both cases adCallback is then invoked.
     */
    override fun showAdBanner(adResponses: ArrayList<AdResponse>) {
        val banner = BannerUtil.pickFirstSelectedAd(adResponses)
        if (banner != null && CollectionUtils.isNotEmpty(banner.adList)) {
            banner_mine?.visibility = View.VISIBLE
            BannerUtil.initBanner(this,
                banner_mine,
                banner,
                "我的",
                "我的轮播") {
                // The click lambda receives the tapped position, and the banner adapter's item at
                // that position is read as an Ad.
                val ad = banner_mine?.adapter?.getData(it) as Ad
                // The presenter's deleteItem gets the ad id converted to Int, or 0 when id is
                // null; this runs before any navigation.
                mPresenter?.deleteItem(ad.id?.toInt() ?: 0)
                // A jumpUrl that is null or only whitespace, for example "  ", trims to empty and
                // no page opens; otherwise the untrimmed URL string is passed to
                // CommodityWebViewFragment.
                if (!TextUtils.isEmpty(ad.jumpUrl?.trim())) {
                    startInHomeFragment(
                        CommodityWebViewFragment.newInstance(
                            ad.jumpUrl.toString()))
                }
            }
        } else {
            banner_mine?.visibility = View.GONE
        }
        // Runs whether or not the banner was shown, so the host always hears about each ad load,
        // possibly with null.
        val adResponse = BannerUtil.pickFirstAdOfType4(adResponses)
        adCallback?.invoke(adResponse)
    }

    /**
     * Replaces any earlier callback; passing null stops delivery.
     */
    fun setAdCallback(callback: ((AdResponse?) -> Unit)?) {
        adCallback = callback
    }

    /**
     * Main-thread subscriber that sets the label from the event's count instead of the stored
     * history: a number of 3 gives 进入行李卡, while 0 or any negative value gives 激活行李卡.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleNoInitiativeSuccess(event: BleToMainPageEvent) {
        if (event.number > 0) {
            tv_card_bg?.text = "进入行李卡"
            iv_card_bg?.contentDescription("进入行李卡")
            tv_card_bg?.contentDescription("进入行李卡")
        } else {
            tv_card_bg?.text = "激活行李卡"
            iv_card_bg?.contentDescription("激活行李卡")
            tv_card_bg?.contentDescription("激活行李卡")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
