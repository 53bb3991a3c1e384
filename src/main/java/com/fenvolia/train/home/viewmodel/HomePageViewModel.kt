/*
 * Drives the home page: it loads the layout template and ads for the current city, turns layout
 * modules into list item beans, handles the location permission and city-change prompts, queries
 * tickets, runs a minute countdown and rebuilds the shared BLE device list. Results go out through
 * LiveData fields that the page observes. Each dialog step either posts an entry to popViewEntry
 * or, when nothing is to be shown, adds a DialogParam with its priority to DialogManager.
 * City-dependent requests read realCity when they are called, so they follow the city set most
 * recently. requestHomeResponse expects homeResponse to have been filled by onHome, and calls
 * onHome itself when it is empty.
 */
package com.fenvolia.train.home.viewmodel

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.StringUtils
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.commonres.bean.advert.AdResponse
import com.fenvolia.train.commonres.bean.advert.HomeResponse
import com.fenvolia.train.commonres.bean.card.BleDeviceEntity
import com.fenvolia.train.commonres.bean.card.BleDeviceInfoBean
import com.fenvolia.train.commonres.bean.home.DialogParam
import com.fenvolia.train.commonres.event.AppViewModel
import com.fenvolia.train.commonres.ext.countDownTimer
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.realCity
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.network.AppConstant
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonres.utils.LocationManager
import com.fenvolia.train.commonres.utils.LocationUtils
import com.fenvolia.train.commonres.widget.dialog.DialogManager
import com.fenvolia.train.commonservice.advert.BannerUtil
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.advert.bean.AdRequest
import com.fenvolia.train.commonservice.card.ICardService
import com.fenvolia.train.commonservice.card.globalBleDeviceList
import com.fenvolia.train.commonservice.home.AdPopViewBean
import com.fenvolia.train.commonservice.home.HomeRequest
import com.fenvolia.train.commonservice.live.service.ILiveService
import com.fenvolia.train.commonservice.repository.HomeRepository
import com.fenvolia.train.commonservice.repository.TravelRepository
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse
import com.fenvolia.train.commonservice.travel.bean.ItemTripBean
import com.fenvolia.train.commonservice.udesk.service.IUDesk
import com.fenvolia.train.home.R
import com.fenvolia.train.home.app.widget.NoticesDialog
import com.fenvolia.train.commonres.utils.RequestPermissionImpl
import com.fenvolia.train.commonsdk.permission.PermissionUtil
import com.tbruyelle.rxpermissions3.RxPermissions
import com.fenvolia.train.home.app.bean.DialogHomeEnum
import com.fenvolia.train.home.app.bean.ItemBannerBean
import com.fenvolia.train.home.app.bean.ItemCardBean
import com.fenvolia.train.home.app.bean.ItemFooterBean
import com.fenvolia.train.home.app.bean.ItemImageBean
import com.fenvolia.train.home.app.bean.ItemKingBean
import com.fenvolia.train.home.app.bean.ItemOperateBean
import com.fenvolia.train.home.app.bean.ItemRecommendBean
import com.fenvolia.train.home.app.bean.ItemTicketBean
import com.fenvolia.train.home.component.service.IHomeServiceImpl
import com.fenvolia.train.home.fragment.HomePageFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.util.Date
import rxhttp.tryAwait

class HomePageViewModel : BaseViewModel() {
    /**
     * Read only by showAdDialog: when false, the ad popup is skipped and its HOME_AD slot is
     * released as if there were no ad.
     */
    var adDialogEnabled: Boolean = true

    /**
     * 广告列表信息
     */
    val homeAdList = MutableLiveData<ArrayList<AdResponse>>()
    /**
     * Filled by requestDialogAd, while homeAdList is filled by requestHomeAd; the two requests are
     * identical apart from the LiveData they target.
     */
    val dialogAdList = MutableLiveData<ArrayList<AdResponse>>()

    val statusCode = MutableLiveData<Int>()

    /**
     * Filled by queryTicket with the journey ticket query result.
     */
    val ticketList = MutableLiveData<TicketListResponse>()

    val cityName = MutableLiveData<String>()

    /**
     * Set by onHome with the layout template; requestHomeResponse reads it back as its input.
     */
    val homeResponse = MutableLiveData<HomeResponse>()

    //弹窗相关
    val popViewEntry: MutableLiveData<BasePopViewEntry> = MutableLiveData()

    /**
     * 倒计时
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Reached only from a successful location fix. On the very first fix, key_first_location
     * decodes as its default true, so the city is adopted at once and the flag is cleared. After
     * that, a different city is offered through the city_change prompt, and in every other case
     * the HOME_LOCATION slot is released. An empty city does nothing at all.
     */
    private fun handleLocation(
        city: String?,
        mActivityViewModel: AppViewModel,
        bdLocation: BDLocation,
    ) {
        if (city.isNotEmpty()) {
            // 首次定位时直接使用定位城市
            if (mmkv.decodeBool("key_first_location", true)) {
                mActivityViewModel.realCityEntity.value = RealCityEntity(
                    regionName = city!!,
                    regionCode = bdLocation.adCode,
                    isAutoString = "自动定位",
                )
                mmkv.encode("key_first_location", false)
                DialogManager.add(DialogParam(priority = DialogHomeEnum.HOME_LOCATION.key))
            } else {
                // A prompt needs both a changed city and a gap of at least 7 days since
                // key_city_change. A key that was never written decodes as 0 (the epoch), so the
                // first differing city is prompted. Declining stores the current time, which holds
                // back the next prompt for 7 days. Accepting writes no timestamp but makes the
                // city equal to the located one.
                val isNew = city != realCity.regionName &&
                        DateUtil.daysBetween(Date(mmkv.decodeLong("key_city_change")), Date()) >= 7
                if (isNew) {
                    // 与上次定位不同城市则弹框询问是否切换
                    popViewEntry.value = BasePopViewEntry(
                        titleText = "city_change",
                        messageText = city,
                        leftClickListener = {
                            mmkv.encode("key_city_change", Date().time)
                        },
                        rightClickListener = {
                            mActivityViewModel.realCityEntity.value = RealCityEntity(
                                regionName = city!!,
                                regionCode = bdLocation.adCode,
                                isAutoString = "自动定位",
                            )
                        },
                    )
                } else {
                    DialogManager.add(DialogParam(priority = DialogHomeEnum.HOME_LOCATION.key))
                }
            }
        }
    }

    /**
     * 弹出广告dialog弹窗
     */
    fun showAdDialog(
        mActivity: Activity,
        iHomeService: IHomeServiceImpl,
        appViewModel: AppViewModel,
        advertService: IAdvertService?,
        adList: ArrayList<AdResponse>,
        cardService: ICardService?,
        liveService: ILiveService? = null,
        udesk: IUDesk? = null,
        mViewModel: BaseViewModel,
    ) {
        // getDialogAd chooses the popup ad from the list; the popup appears only when one is
        // returned with a non-empty adList.
        val ad = BannerUtil.getDialogAd(adList)
        if (adDialogEnabled && ad?.adList.isNotEmptyList()) {
            // autoCloseSec is a seconds string converted to milliseconds, so "5" gives 5000 and a
            // missing value gives 0. A non-numeric string makes toLong throw.
            popViewEntry.value =
                AdPopViewBean(advertService,
                    ad,
                    StringUtils.getString(R.string.home_sy),
                    timeShow = (ad?.autoCloseSec ?: "0").toLong() * 1000,
                    onBannerItemClickListener = {
                        advertService?.onClickBanner(this@HomePageViewModel, it.id)
                        if (it.jumpUrl.isNotEmpty()) {
                            // Opens the ad's jump chain and passes a callback that runs
                            // checkBlePermission with the card service and the caller's view
                            // model.
                            iHomeService.startWebChain(mActivity,
                                appViewModel,
                                it.jumpUrl!!,
                                liveService,
                                udesk) {
                                iHomeService.checkBlePermission(mActivity, cardService, mViewModel)
                            }
                        } else {
                            // An ad with no jump URL only shows the unavailable-service message.
                            showMessage(StringUtils.getString(R.string.home_fwbky))
                        }
                    })
        } else {
            // Adding the HOME_AD priority with nothing to show lets the dialog queue carry on
            // without an ad popup.
            DialogManager.add(DialogParam(priority = DialogHomeEnum.HOME_AD.key))
        }
    }

    fun requestDialogAd(advertService: IAdvertService?) {
        advertService?.onAdBanner(this,
            request = AdRequest("0", realCity.regionName, realCity.regionCode),
            false,
            data = dialogAdList)
    }

    fun requestHomeAd(advertService: IAdvertService?) {
        advertService?.onAdBanner(this,
            request = AdRequest("0", realCity.regionName, realCity.regionCode),
            false,
            data = homeAdList)
    }

    //首页获取定位信息
    fun checkLocationPermission(
        homePageFragment: HomePageFragment,
        appViewModel: AppViewModel,
    ) {
        // Three outcomes: with the permission and location switched on, a fix is requested; with
        // the switch off, the slot is released; without the permission, the 7-day rule below
        // applies.
        if (ContextCompat.checkSelfPermission(
                homePageFragment.requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            //有定位权限
            if (LocationUtils.isLocationEnabled()) {
                //定位开关是开启的
                //请求定位
                LocationManager.startService {
                    // The city is cut just before the first occurrence of the home_s marker
                    // string; if the marker starts at index 2, the first two characters remain.
                    // When the marker is absent, indexOf gives -1 and substring throws, and
                    // runCatching sends that to onFailure. A null city succeeds with null and is
                    // ignored.
                    runCatching {
                        it.city?.substring(0, it.city.indexOf(StringUtils.getString(R.string.home_s)))
                    }.onSuccess { city ->
                        city?.run {
                            handleLocation(this,
                                appViewModel,
                                it)
                        }
                    }.onFailure { //定位失败弹窗询问是否同意授权定位
                        // A failed trim shows the error message and still releases the
                        // HOME_LOCATION slot, so the queue is not left waiting on the location
                        // step.
                        showMessage("获取位置信息失败")
                        DialogManager.add(DialogParam(priority = DialogHomeEnum.HOME_LOCATION.key))
                    }
                }
            } else {
                //定位开关未开启
                DialogManager.add(DialogParam(priority = DialogHomeEnum.HOME_LOCATION.key))
            }
        } else {
            //没有定位权限
            //距key_location记录的时间不足7天时加入定位弹窗
            val isDialog =
                DateUtil.daysBetween(Date(mmkv.decodeLong("key_location")),
                    Date()) >= 7
            // At most once in 7 days (and on the first start) the location notice asks for the
            // permission; otherwise an empty entry keeps the dialog queue moving.
            if (!isDialog) {
                DialogManager.add(DialogParam(priority = DialogHomeEnum.HOME_LOCATION.key))
            } else {
                // The time is stored before the notice appears, so the next 7-day window starts
                // whether or not the user accepts; the right button starts the location permission
                // request.
                mmkv.encode("key_location", Date().time)
                popViewEntry.value = BasePopViewEntry(titleText = NoticesDialog.LOCATION, rightClickListener = {
                    PermissionUtil.callLocation(RequestPermissionImpl(homePageFragment.requireContext()), RxPermissions(homePageFragment))
                })
            }
        }
    }

    /**
     * Reloads the template for the current realCity; the resulting layout arrives in homeResponse.
     */
    fun requestHome(loadingType: Int = 0) {
        onHome(request = HomeRequest(realCity.regionName, realCity.regionCode),
            loadingType = loadingType)
    }

    /**
     * Any running timer is cancelled first, so at most one countdown ever calls back. The total is
     * padded by one minute: minutes = 5 passes 360 with a step of 60. Every tick value is divided
     * by 60 before onTick, so 300 is reported as 5.
     */
    fun startCountDown(minutes: Long, onTick: (Long) -> Unit) {
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer =
            countDownTimer((minutes + 1) * 60, 60L) {
                onTick(it / 60)
            }
    }

    /**
     * 首页接口数据
     */
    fun requestHomeResponse(
        homeResponse: HomeResponse?,
        onHome: (List<Any>) -> Unit,
    ) {
        // With an empty homeResponse, this loads the template for the city stored under
        // key_real_city (or AppConstant.realCityDefault) through onHome and does not invoke the
        // onHome callback. The result then comes back only through the homeResponse LiveData.
        rxHttpRequestNew {
            onRequest = {
                if (!homeResponse.isNotEmptyObj()) {
                    val home = mmkv.decodeParcelable("key_real_city",
                        RealCityEntity::class.java,
                        AppConstant.realCityDefault)
                    this@HomePageViewModel.onHome(request = HomeRequest(regionName = home.regionName,
                        regionCode = home.regionCode), loadingType = 0)
                } else {
                    val items = mutableListOf<Any>()
                    // Modules keep their order. Types 0, 2 and 7 carry their module index. Types 1
                    // and 3–6 are added only when adList is non-null, although it may be empty.
                    // Any other moduleType is skipped.
                    homeResponse?.appLayoutModuleList?.forEachIndexed { index, appLayoutModule ->
                        when (appLayoutModule.moduleType) {
                            0 -> items += ItemCardBean(index)
                            1 -> appLayoutModule.adAppListRes?.adList?.let {
                                items += ItemImageBean(appLayoutModule.adAppListRes)
                            }
                            2 -> items += ItemTicketBean(index, appLayoutModule = appLayoutModule)
                            3 -> appLayoutModule.adAppListRes?.adList?.let {
                                items += ItemKingBean(appLayoutModule)
                            }
                            4 -> appLayoutModule.adAppListRes?.adList?.let {
                                items += ItemOperateBean(appLayoutModule)
                            }
                            5 -> appLayoutModule.adAppListRes?.adList?.let {
                                items += ItemBannerBean(appLayoutModule)
                            }
                            6 -> appLayoutModule.adAppListRes?.adList?.let {
                                items += ItemRecommendBean(appLayoutModule)
                            }
                            7 -> {
                                // The trip request is awaited inside the loop, so the trip item
                                // keeps its place. tryAwait yields null on error, so a failed trip
                                // request only drops this item and the rest of the page is still
                                // built.
                                TravelRepository.getHomeTrip().tryAwait { }?.data?.let {
                                    items += ItemTripBean(index, it)
                                }
                            }
                        }
                    }
                    // A footer is appended only after at least one item; an empty layout is
                    // delivered as an empty list.
                    if (items.size != 0) items.add(ItemFooterBean())
                    onHome.invoke(items)
                }
            }
            requestCode = "/v1/user_center/app/trip/home_page"
        }
    }

    /**
     * The loading mode is passed straight through to the request: requestHome and
     * requestHomeResponse use 0 here, and queryTicket uses 1 for its own call.
     */
    fun onHome(request: HomeRequest, loadingType: Int = 0) {
        rxHttpRequestNew {
            onRequest = {
                homeResponse.value = HomeRepository.onHome(request).await().data
            }
            requestCode = "/v1/operation/app/api/layout/template"
            this.loadingType = loadingType
        }
    }

    /**
     * The parameter shadows the ticketList field, so the result is assigned through
     * this@HomePageViewModel.
     */
    fun queryTicket(ticketList: TicketListRequest) {
        rxHttpRequestNew {
            onRequest = {
                this@HomePageViewModel.ticketList.value =
                    HomeRepository.onTripQueryTicket(ticketList).await().data
            }
            requestCode = "/v1/train/app/api/train_query/left_ticket/journey"
            loadingType = 1
        }
    }

    /**
     * Asks the card service for devices without refreshing BLE info, then rebuilds
     * globalBleDeviceList. For each device, scene model, battery and alarm data come from the
     * current global list, matched by mac. The connected BleDevice and the connection state come
     * from BleManager. A null or empty result leaves the global list unchanged.
     */
    fun scanBleDevices(context: Context, cardService: ICardService?) {
        cardService?.let {
            it.getDevicesFromService(
                viewModel = this,
                context = context,
                refreshBleInfo = false) { it.run {
                if (this.isNotEmptyList()) {
                    val list = mutableListOf<BleDeviceInfoBean>()
                    this?.forEach { bleDeviceEntity ->
                        val netDevice: BleDeviceEntity? = globalBleDeviceList.value
                            ?.singleOrNull { bleDevice -> bleDevice.netEntity?.mac == bleDeviceEntity.mac }
                            ?.netEntity
                        // The entity is changed in place: with no single match by mac, its
                        // sceneModel becomes null.
                        bleDeviceEntity.sceneModel = netDevice?.sceneModel
                        // singleOrNull gives null both for no match and for more than one match,
                        // so duplicate macs lose their merged data.
                        val bleDevice: BleDevice? = BleManager.getInstance().allConnectedDevice
                            .singleOrNull { bleDevice -> bleDevice.mac == bleDeviceEntity.mac }
                        val battery =
                            globalBleDeviceList.value?.singleOrNull { bleDevice -> bleDevice.netEntity?.mac == bleDeviceEntity.mac }?.battery
                        list.add(BleDeviceInfoBean(bleDeviceEntity,
                            bleDevice,
                            battery = battery,
                            isConnect = BleManager.getInstance()
                                .isConnected(bleDeviceEntity.mac),
                            isDeviceAlarm = globalBleDeviceList.value?.singleOrNull { bleDevice -> bleDevice.netEntity?.mac == bleDeviceEntity.mac }?.isDeviceAlarm
                                ?: false,
                            isModeAlarm = false,
                            hasModeAlarm = false))
                    }
                    // The whole list is replaced in one assignment, so observers see one update
                    // per scan. isModeAlarm and hasModeAlarm restart as false on every scan.
                    globalBleDeviceList.value = ArrayList(list)
                }
            } }
        }
    }
}
