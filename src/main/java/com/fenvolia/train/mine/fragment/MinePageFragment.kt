/*
 * Builds the profile page: two four-column grids of config items, a banner ad, the user's avatar
 * and name, and a card entry. Services are nullable @Autowired fields that ARouter looks up by
 * name, and every call on them uses a safe call. createObserver wires the ad list, an EventBus
 * event and header changes to the views. onResume reloads ads through the view model, rereads the
 * stored user and sets the card label. Taps on grid items pass the item's index to
 * navigateToMineItem, which picks a route.
 */
package com.fenvolia.train.mine.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.dividerLine
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.ext.replaceWithStar
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.fenvolia.train.commonservice.advert.BannerUtil
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.card.ICardService
import com.fenvolia.train.commonservice.card.globalBleDeviceList
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.login.bean.UserInfo
import com.fenvolia.train.commonservice.udesk.service.IUDesk
import com.fenvolia.train.mine.R
import com.fenvolia.train.mine.adapter.MineConfigAdapter
import com.fenvolia.train.mine.app.bean.MineConfig
import com.fenvolia.train.mine.app.bean.MineEnum
import com.fenvolia.train.mine.databinding.MinePageFragmentBinding
import com.fenvolia.train.mine.viewmodel.MinePageViewModel

import eventbus.EventBus

import me.hgj.jetpackmvvm.ext.view.visibleOrGone

/**
 * 我的页面
 */
class MinePageFragment : BaseFragmentNew<MinePageViewModel, MinePageFragmentBinding>() {

    /**
     * Stays null unless ARouter fills it, in which case banner setup and click tracking are
     * skipped.
     */
    @Autowired(name = "/advert/service/IAdvertServiceImpl")
    @JvmField
    var advertService: IAdvertService? = null

    @Autowired(name = "/home/service/HomeServiceImpl")
    @JvmField
    var homeService: IHomeService? = null

    @Autowired(name = "/card/service/ICardServiceImpl")
    @JvmField
    var cardService: ICardService? = null

    @Autowired(name = "/udsk//service/UDeskImpl")
    @JvmField
    var uDeskService: IUDesk? = null

    /**
     * 我的 Adapter
     */
    private val mineAdapter by lazy { MineConfigAdapter(arrayListOf()) }

    /**
     * 服务 Adapter
     */
    private val serviceAdapter by lazy { MineConfigAdapter(arrayListOf()) }

    /**
     * Plain factory; it passes no arguments or Bundle to the new fragment.
     */
    companion object {
        fun create() = MinePageFragment()
    }

    override fun createObserver() {
        super.createObserver()
        // Acts only on a non-empty list. BannerUtil picks one banner, and the banner view is shown
        // only when that banner is non-empty. A click first reports the banner id through
        // onClickBanner and then opens its jumpUrl.
        mViewModel.ads.observe(this) { result ->
            if (result.isNotEmptyList()) {
                val banner = BannerUtil.getBannerAd(result!!)
                mDatabind.bannerMine.visibleOrGone(banner.isNotEmptyObj())
                if (banner.isNotEmptyObj()) {
                    advertService?.initBanner(
                        this@MinePageFragment,
                        mDatabind.bannerMine,
                        banner,
                        getString(R.string.mine_wd),
                        getString(R.string.mine_lb)
                    ) { it, _ ->
                        advertService?.onClickBanner(mViewModel, it.id)
                        // When jumpUrl is null the click is still reported but nothing is opened.
                        it.jumpUrl?.let { url ->
                            homeService?.startWebChain(
                                requireActivity(),
                                appViewModel,
                                url,
                                udesk = uDeskService
                            ) {
                                // The callback given to startWebChain runs the same permission
                                // check as tapping the card image.
                                requestBlePermission()
                            }
                        }
                    }
                }
            }
        }
        // The Int payload is ignored; any post of this event just dismisses the home service's
        // permission prompt.
        EventBus.get<Int>("event_close_pop")
            .observe(this) {
                homeService?.permissionDismiss()
            }

        // The new header value is not read here; refreshUserInfo rereads the whole user record
        // from MMKV instead.
        appViewModel.headerUrl.observe(this) {
            refreshUserInfo()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        Log.d(TAG, "lazyLoadData: ${MinePageFragment::class.java.name}")
        //初始化 recyclerView
        mDatabind.rvConfig.init(
            GridLayoutManager(requireContext(), 4),
            mineAdapter,
            false
        )
        // Both grids share the same setup, so four items fill one row before wrapping.
        mDatabind.serviceRv.init(
            GridLayoutManager(requireContext(), 4),
            serviceAdapter,
            false
        )
        // Both grids get the same white divider with the value 20, applied after init has attached
        // the adapter.
        mDatabind.rvConfig.dividerLine(
            R.color.white,
            20
        )
        mDatabind.serviceRv.dividerLine(
            R.color.white,
            20
        )
        //默认加载
        mineAdapter.setList(mViewModel.dates)
        // Both adapters are filled once from the view model's lists here; onResume does not reload
        // them.
        serviceAdapter.setList(mViewModel.serviceDates)
        //点击事件
        mineAdapter.setNbOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as MineConfig).apply {
                // The item's own index decides the route, not its position, so reordering the list
                // does not change where a tap leads.
                navigateToMineItem(index)
            }
        }
        serviceAdapter.setNbOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as MineConfig).apply {
                navigateToMineItem(index)
            }
        }

        // Views reached through ?. can be null in the binding, and then no click handler is set.
        mDatabind.settingImage?.onClick {
            "/setting/SettingActivity".navigation(requireActivity())
        }
        mDatabind.ivHead?.onClick {
            "/setting/SelfInfoActivity".navigation(requireActivity())
        }

        // Records the view for analytics with the page name, then calls checkBlePermission
        // directly; the image below does the same through requestBlePermission.
        mDatabind.tvCardBg?.onClick {
            ScDataAPIUtil.setViewProperties(mDatabind.tvCardBg, "我的页面")
            homeService?.checkBlePermission(requireActivity(), cardService, mViewModel)
        }

        mDatabind.ivCardBg?.onClick {
            ScDataAPIUtil.setViewProperties(mDatabind.ivCardBg, "我的页面")
            requestBlePermission()
        }
    }

    /**
     * Runs on every return to the page, so ads, user info and the card label are all refreshed
     * each time.
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        mViewModel.loadAds(advertService)
        refreshUserInfo()
        // Example: one connected device in globalBleDeviceList shows mine_jrxlk; a null or empty
        // list shows mine_jhxlk.
        if (CollectionUtils.isNotEmpty(globalBleDeviceList.value)) {
            mDatabind.tvCardBg?.text(getString(R.string.mine_jrxlk))
        } else {
            mDatabind.tvCardBg?.text(getString(R.string.mine_jhxlk))
        }
    }

    private fun requestBlePermission() {
        homeService?.checkBlePermission(requireActivity(), cardService, mViewModel)
    }

    private fun refreshUserInfo() {
        // The default is an empty string, so with no stored user nothing is updated and the views
        // keep their previous content.
        val userStr = mmkv.decodeString("user_info", "")
        if (userStr.isNotEmpty()) {
            // The stored avatar value is appended to a fixed prefix to build the image URL, with a
            // round crop and a default-head placeholder.
            val userInfo = GsonUtils.fromJson(userStr, UserInfo::class.java)
            loadImage(
                mDatabind.ivHead,
                "https://img.example" + userInfo.avatar,
                placeholder = R.drawable.icon_mine_default_head,
                isCircle = true
            )
            // When memberName is empty, the telephone is shown through replaceWithStar instead.
            if (TextUtils.isEmpty(userInfo.memberName)) {
                mDatabind.userNameText?.text(userInfo.telephone.replaceWithStar())
            } else {
                mDatabind.userNameText?.text(userInfo.memberName)
            }
        }
    }

    /**
     * Compares the index with each MineEnum value in turn; the first match wins, and an index that
     * matches none does nothing.
     */
    private fun navigateToMineItem(index: Int) {
        if (index == MineEnum.MINE_GOODS.value) {
            "/good/GoodActivity".navigation(requireActivity())
        } else if (index == MineEnum.MINE_TICKET.value) {
            "/ticket_order/TicketOrderActivity".navigation(requireActivity())
        } else if (index == MineEnum.MINE_TRIP.value) {
            "/travel/TravelActivity".navigation(requireActivity())
        } else if (index == MineEnum.MINE_ADDRESS.value) {
            "/address/AddressManagerActivity".navigation(requireActivity())
        } else if (index == MineEnum.MINE_COUPON.value) {
            "/coupon/CouponManagerActivity".navigation(requireActivity())
        } else if (index == MineEnum.MINE_MONEY.value) {
            "/wallet/WalletActivity".navigation(requireActivity())
        } else if (index == MineEnum.MINE_SERVICE.value) {
            // Does not navigate; it only calls initUDsk, and nothing happens if the service is
            // null.
            uDeskService?.initUDsk()
        } else if (index == MineEnum.MINE_HELP.value) {
            "/mine/FeedBackActivity".navigation(requireActivity())
        } else if (index == MineEnum.MINE_ORDERING.value) {
            "/web/WebViewActivity".navigation(
                requireActivity(), bundleOf(
                    "web_url" to "/gf-h5-order/#/mine/order"
                )
            )
        }
    }

    /**
     * Supplies the layout that BaseFragmentNew inflates into mDatabind.
     */
    override fun layoutId(): Int = R.layout.mine_page_fragment

    /**
     * Does nothing beyond calling the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
