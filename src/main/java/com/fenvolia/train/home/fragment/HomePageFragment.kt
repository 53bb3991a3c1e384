/*
 * Builds the home tab: a toolbar with city, customer service and scan buttons sits above a
 * RecyclerView whose mixed items are drawn by one binder per bean class. HomePageViewModel makes
 * the requests. The fragment observes its LiveData to fill or trim the list, open screens and add
 * dialogs to DialogManager under DialogHomeEnum keys. The activity-wide appViewModel supplies the
 * chosen city and receives ad data. The nullable service fields go to the view model, homeService
 * and the binders, and home data is requested again on resume, city change, login and load retry.
 */
package com.fenvolia.train.home.fragment

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import bus.MessageBus
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.home.DialogParam
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.jumpByLogin
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonres.ext.setOnclickNoRepeat
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.dismissLoadingExt
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.saveRealCity
import com.fenvolia.train.commonres.ext.getRealCity
import com.fenvolia.train.commonres.ext.isUpdate
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.mText
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.RequestPermissionImpl
import com.fenvolia.train.commonres.widget.dialog.DialogManager
import com.fenvolia.train.commonsdk.permission.PermissionUtil
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.card.ICardService
import com.fenvolia.train.commonservice.home.AdPopViewBean
import com.fenvolia.train.commonservice.live.service.ILiveService
import com.fenvolia.train.commonservice.ticket.service.ITicketService
import com.fenvolia.train.commonservice.travel.bean.ItemTripBean
import com.fenvolia.train.commonservice.udesk.service.IUDesk
import com.fenvolia.train.home.R
import com.fenvolia.train.home.adapter.BannerAdItemBinder
import com.fenvolia.train.home.adapter.CardItemBinder
import com.fenvolia.train.home.adapter.FooterItemBinder
import com.fenvolia.train.home.adapter.ItemTicketBinder
import com.fenvolia.train.home.adapter.KingItemBinder
import com.fenvolia.train.home.adapter.MsgAdItemBinder
import com.fenvolia.train.home.adapter.OperateItemBinder
import com.fenvolia.train.home.adapter.RecommendItemBinder
import com.fenvolia.train.home.adapter.TripItemBinder
import com.fenvolia.train.home.app.bean.DialogHomeEnum
import com.fenvolia.train.home.app.bean.HomeClick
import com.fenvolia.train.home.app.bean.ItemBannerBean
import com.fenvolia.train.home.app.bean.ItemCardBean
import com.fenvolia.train.home.app.bean.ItemFooterBean
import com.fenvolia.train.home.app.bean.ItemImageBean
import com.fenvolia.train.home.app.bean.ItemKingBean
import com.fenvolia.train.home.app.bean.ItemOperateBean
import com.fenvolia.train.home.app.bean.ItemRecommendBean
import com.fenvolia.train.home.app.bean.ItemTicketBean
import com.fenvolia.train.home.app.widget.NoticesDialog
import com.fenvolia.train.home.app.widget.NotificationDialog
import com.fenvolia.train.home.app.widget.TicketSuccessActivityDialog
import com.fenvolia.train.home.component.service.IHomeServiceImpl
import com.fenvolia.train.home.databinding.HomePageFragmentBinding
import com.fenvolia.train.home.viewmodel.HomePageViewModel
import com.fenvolia.train.home.viewmodel.HomeViewModel
import com.fenvolia.train.push.XPush
import com.tbruyelle.rxpermissions3.RxPermissions
import me.hgj.jetpackmvvm.network.LoadStatusEntity

class HomePageFragment :
    BaseFragmentNew<HomePageViewModel, HomePageFragmentBinding>() {

    @JvmField
    @Autowired(name = "/ticket/service/ITicketServiceImpl")
    var ticketService: ITicketService? = null

    @JvmField
    @Autowired(name = "/live/service/ILiveServiceImpl")
    var liveService: ILiveService? = null

    @JvmField
    @Autowired(name = "/advert/service/IAdvertServiceImpl")
    var advertService: IAdvertService? = null

    @JvmField
    @Autowired(name = "/card/service/ICardServiceImpl")
    var cardService: ICardService? = null

    @JvmField
    @Autowired(name = "/udsk//service/UDeskImpl")
    var udeskService: IUDesk? = null

    /**
     * Lazy, so the adapter built in initRecycler is the same instance that the homeResponse and
     * statusCode observers later change.
     */
    private val adapter: BaseBinderAdapter by lazy { BaseBinderAdapter() }

    /**
     * A single IHomeServiceImpl per fragment, shared by the dialogs, the list binders and the
     * click handlers below.
     */
    private val homeService: IHomeServiceImpl by lazy { IHomeServiceImpl() }

    /**
     * Scoped to the activity through activityViewModels, so homeClick values set here can be seen
     * by other fragments of the same activity.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Kept as a field so that onDestroy can remove the same instance that createObserver registers
     * with observeForever.
     */
    private val loginObserver = Observer<Boolean> {
        if (isResumed) {
            mViewModel.requestHome(1)
            mViewModel.requestHomeAd(advertService)
        } else {
            if (it) {
                liveService?.loginSuccess(requireActivity())
            }
        }
    }

    override fun layoutId(): Int = R.layout.home_page_fragment

    override fun initView(savedInstanceState: Bundle?) {
        KeyboardUtils.hideSoftInput(requireActivity())
        // Shows the city saved through saveRealCity right away. The realCityEntity observer can
        // then skip a reload when it emits a name that the toolbar already shows.
        mDatabind.publicToolbar.tvCity.text(getRealCity().regionName)
        initRecycler()
        // Runs before any DialogManager.add in this fragment; the notification entry and the ad
        // entries are added after it.
        DialogManager.clear()
        mViewModel.checkLocationPermission(this, appViewModel)
        mViewModel.requestDialogAd(advertService)
        showNotificationDialog()
    }

    override fun createObserver() {
        MessageBus.get<Int>("event_udesk_chat").observeForever {
            ActivityUtils.getTopActivity().dismissLoadingExt()
        }
        MessageBus.get<Int>("event_close_pop").observe(this) {
            homeService.permissionDismiss()
        }
        MessageBus.get<Boolean>("event_home_dialog").observe(this) {
            DialogManager.show(1, requireContext())
        }
        // Two filters guard the reload. distinctUntilChanged drops an emission equal to the
        // previous one, and the text check drops a city whose name is already on the toolbar.
        // Example: the saved city is shown at start and the same city is emitted; it is saved
        // again, the toolbar is left alone and requestHome is not called.
        appViewModel.realCityEntity.distinctUntilChanged().observe(this) {
            saveRealCity(it)
            if (TextUtils.equals(mDatabind.publicToolbar.tvCity.mText(), it.regionName)) return@observe
            mDatabind.publicToolbar.tvCity.text(it.regionName)
            mViewModel.requestHome(1)
        }
        // Both homeAdList and dialogAdList write into the same appViewModel.adInfo, so the later
        // emission replaces the earlier one.
        mViewModel.homeAdList.observe(this) {
            appViewModel.adInfo.value = it
        }
        // 监听广告弹框数据
        mViewModel.dialogAdList.observe(this) {
            appViewModel.adInfo.value = it
            // A non-empty list goes to showAdDialog together with every service. Otherwise a
            // DialogParam with no dialog is added under HOME_AD, which is the same entry
            // onRequestError adds when the ad request fails.
            if (it.isNotEmptyList()) {
                mViewModel.showAdDialog(requireActivity(), homeService, appViewModel, advertService, it!!, cardService, liveService, udeskService, mViewModel)
            } else {
                DialogManager.add(DialogParam(null, DialogHomeEnum.HOME_AD.key))
            }
        }
        // This is registered with observeForever, so it is not tied to this fragment's lifecycle
        // until it is removed in onDestroy.
        // When resumed, any emission (true or false) reloads the home data and ad. Otherwise only
        // true is passed on to liveService.
        eventViewModel.loginSuccess.observeForever(loginObserver)
        mViewModel.popViewEntry.observe(this) {
            //加载完弹窗
            if (it is AdPopViewBean) {
                // An AdPopViewBean is queued only while homeIndex is 0 or still null, and is
                // dropped otherwise. Any other value is wrapped in a NoticesDialog under
                // HOME_LOCATION, whatever the index.
                if ((appViewModel.homeIndex.value ?: 0) == 0) {
                    DialogManager.add(DialogParam(TicketSuccessActivityDialog(requireContext(),this,it), DialogHomeEnum.HOME_AD.key))
                }
            } else {
                DialogManager.add(DialogParam(NoticesDialog(requireContext(), it), DialogHomeEnum.HOME_LOCATION.key))
            }
        }
        mViewModel.homeResponse.observe(this) {
            //设置数据
            showSuccessUi()
            // The callback receives the list built from the response and replaces the adapter
            // content with it, after the success UI has been shown.
            mViewModel.requestHomeResponse(it) { list ->
                adapter.data.clear()
                adapter.setList(list)
            }
        }
        mViewModel.statusCode.observe(this) {
            // The trip card at this position has no trip left (TripItemBinder posts it then), so
            // it is removed; removeAt sends the removal notice itself.
            adapter.removeAt(it)
        }
        mViewModel.cityName.observe(this) {
            //跳转卡片H5
            homeService.startWebChain(requireActivity(), appViewModel, it, liveService, udeskService) {
                homeService.checkBlePermission(requireActivity(), cardService, mViewModel)
            }
        }
        mViewModel.ticketList.observe(this) {
            //跳转列车详情
            if (it?.trainItemList.isNotEmptyList()) {
                "/ticket/TicketTrainDetailActivity".navigation(requireActivity(), bundleOf(Pair("ticket_train_item", it?.trainItemList!![0])))
            } else {
                // Only the first train item is passed under "ticket_train_item". A null or empty
                // trainItemList shows home_out_time instead of navigating.
                showMessage(getString(R.string.home_out_time))
            }
        }
    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        // One handler serves the three toolbar views and branches on the clicked view's id.
        setOnclickNoRepeat(mDatabind.publicToolbar.tvCity, mDatabind.publicToolbar.customerService, mDatabind.publicToolbar.scan) {
            when (it.id) {
                mDatabind.publicToolbar.tvCity.id -> {
                    //切换城市
                    "/home/CityChoiceActivity".navigation(requireActivity())
                }
                mDatabind.publicToolbar.customerService.id -> {
                    //客服
                    homeViewModel.homeClick.value = HomeClick(it.id, 0)
                    jumpByLogin {
                        udeskService?.initUDsk()
                    }
                }
                mDatabind.publicToolbar.scan.id -> {
                    // If CAMERA is already granted, the scan screen opens at once. Otherwise the
                    // same route opens from onRequestPermissionSuccess after the request made
                    // through RxPermissions for this fragment.
                    if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                        //扫一扫
                        "/scan/ScanByHMSActivity".navigation(requireActivity())
                    } else {
                        PermissionUtil.launchCamera(object : RequestPermissionImpl(requireContext()) {
                            override fun onRequestPermissionSuccess() {
                                super.onRequestPermissionSuccess()
                                //扫一扫
                                "/scan/ScanByHMSActivity".navigation(requireActivity())
                            }
                        }, RxPermissions(this@HomePageFragment))
                    }
                }
            }
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // requestCode holds the request path. A failed layout template request shows the error
        // page, and a failed ad request adds the empty HOME_AD entry. Other failures are handled
        // only by the base class.
        if (loadStatus.requestCode == "/v1/operation/app/api/layout/template") {
            showErrorUi(getString(R.string.home_net_work_error), R.drawable.home_error)
        } else if (loadStatus.requestCode == "/v1/operation/app/api/ad/get") {
            DialogManager.add(DialogParam(null, DialogHomeEnum.HOME_AD.key))
        }
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        // A retry from the error page reloads with the same argument that the login and city paths
        // use.
        mViewModel.requestHome(1)
    }

    override fun getLoadingView(): View = mDatabind.homeRecycleView

    override fun onResume() {
        super.onResume()
        // Every resume reloads home data. The home ad is requested only while adDialogEnabled is
        // false, and onPause clears it, so each resume that follows a pause requests the ad again.
        mViewModel.requestHome()
        if (!mViewModel.adDialogEnabled) {
            mViewModel.requestHomeAd(advertService)
        }
    }

    override fun onPause() {
        super.onPause()
        mViewModel.adDialogEnabled = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the observeForever in createObserver. Without this call the observer would
        // outlive the fragment and still run its body, including requireActivity, after
        // destruction.
        eventViewModel.loginSuccess.removeObserver(loginObserver)
        XPush.unRegister()
    }

    /**
     * 通知权限弹框
     */
    private fun showNotificationDialog() {
        // The notification dialog is queued only when the "notification_per" flag (true by
        // default) is set, system notifications are off and isUpdate() returns false. In every
        // other case an entry with no dialog is still added under HOME_NOTIFICATION.
        if (mmkv.decodeBool("notification_per", true) && !NotificationUtils.areNotificationsEnabled() && !isUpdate()) {
            DialogManager.add(DialogParam(NotificationDialog(requireContext()), DialogHomeEnum.HOME_NOTIFICATION.key))
        } else {
            DialogManager.add(DialogParam(null, DialogHomeEnum.HOME_NOTIFICATION.key))
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecycler() {
        // The adapter picks a binder by the item's class, so the list from requestHomeResponse can
        // mix these nine bean types in any order. Most binders get the view model so they can post
        // results back, such as TripItemBinder posting to statusCode.
        mDatabind.homeRecycleView.init(LinearLayoutManager(context), adapter)
        adapter.addItemBinder(ItemCardBean::class.java, CardItemBinder(mViewModel, cardService))
            .addItemBinder(ItemImageBean::class.java, MsgAdItemBinder(mViewModel, advertService))
            .addItemBinder(ItemTicketBean::class.java, ItemTicketBinder(mViewModel, homeService ,this, ticketService))
            .addItemBinder(ItemTripBean::class.java, TripItemBinder(mViewModel, homeService,this))
            .addItemBinder(ItemKingBean::class.java, KingItemBinder(mViewModel))
            .addItemBinder(ItemOperateBean::class.java, OperateItemBinder(mViewModel))
            .addItemBinder(ItemBannerBean::class.java, BannerAdItemBinder(this, mViewModel, advertService))
            .addItemBinder(ItemRecommendBean::class.java, RecommendItemBinder(mViewModel))
            .addItemBinder(ItemFooterBean::class.java, FooterItemBinder(mViewModel))
        // Only these four child view ids reach the listener. The listener acts just on the two
        // luggage ids of an ItemCardBean, so iv_home_static_ad, btn_to_ticket and clicks on other
        // item types do nothing here.
        adapter.addChildClickViewIds(R.id.tv_electronic_luggage,R.id.lottie_main_luggage, R.id.iv_home_static_ad, R.id.btn_to_ticket)
        adapter.setNbOnItemChildClickListener { adapter1, view, position ->
            val data = adapter1.getItem(position)
            if (data is ItemCardBean) {
                if (view.id == R.id.tv_electronic_luggage) {
                    homeViewModel.homeClick.value = HomeClick(view.id, 0)
                    ScDataAPIUtil.setViewProperties(view, getString(R.string.home))
                    homeService.checkBlePermission(requireActivity(), cardService, mViewModel)
                } else if (view.id == R.id.lottie_main_luggage) {
                    // When isBleActivityOnline is true, the luggage animation opens the mall H5
                    // page with its header hidden. Otherwise it records homeClick and runs the
                    // same BLE check as tv_electronic_luggage.
                    if (data.isBleActivityOnline) {
                        "/web/WebViewActivity".navigation(requireActivity(), bundleOf(
                            Pair("web_url", "/gf-h5-mall/#/chip?"),
                            Pair("web_head_show", false),
                        ))
                    } else {
                        homeViewModel.homeClick.value = HomeClick(view.id, 0)
                        homeService.checkBlePermission(requireActivity(), cardService, mViewModel)
                    }
                }
            }
        }
   }

    companion object {
        const val REQUEST_CODE = 123

        /**
         * A plain factory that sets no arguments bundle, so the fragment gets its data only from
         * the view models and the injected services.
         */
        fun createInstance() = HomePageFragment()
    }

}
