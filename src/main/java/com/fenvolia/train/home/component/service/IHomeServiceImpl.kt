/*
 * Wraps the home module's network calls, popups and navigation behind one service that callers
 * look up by route path. Network methods hand a request block to the caller's view model through
 * rxHttpRequestNew, and that block writes the awaited data into the caller's LiveData or callback.
 * checkBlePermission runs a permission-then-login-then-adapter flow that ends in handleBleDevices,
 * which merges server devices with the shared globalBleDeviceList before opening the device search
 * screen. Push messages and chain, live or web URLs are turned into routed screen launches. The
 * permission popup and its enable flag are shared between checkBlePermission, its callbacks and
 * permissionDismiss.
 */
package com.fenvolia.train.home.component.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.AppUtils
import com.clj.fastble.BleManager
import com.fenvolia.train.commonres.bean.HotelDateBean
import com.fenvolia.train.commonres.bean.NewCity
import com.fenvolia.train.commonres.bean.StationResponse
import com.fenvolia.train.commonres.bean.TripInfoRe
import com.fenvolia.train.commonres.bean.advert.HomeResponse
import com.fenvolia.train.commonres.bean.card.BleDeviceEntity
import com.fenvolia.train.commonres.bean.card.BleDeviceInfoBean
import com.fenvolia.train.commonres.bean.ticket.SeatResponse
import com.fenvolia.train.commonres.event.AppViewModel
import com.fenvolia.train.commonres.ext.homeUrlClick
import com.fenvolia.train.commonres.ext.isLogin
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.jumpByLogin
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonres.utils.RequestPermissionImpl
import com.fenvolia.train.commonres.utils.showPermissionPopupView
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.PermissionPopView
import com.fenvolia.train.commonsdk.permission.PermissionUtil
import com.fenvolia.train.commonservice.card.BleSearchFragmentTypeEnum
import com.fenvolia.train.commonservice.card.BleSearchMainBundle
import com.fenvolia.train.commonservice.card.ICardService
import com.fenvolia.train.commonservice.card.globalBleDeviceList
import com.fenvolia.train.commonservice.home.AdPopViewBean
import com.fenvolia.train.commonservice.home.HomeRequest
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import com.fenvolia.train.commonservice.live.service.ILiveService
import com.fenvolia.train.commonservice.repository.HomeRepository
import com.fenvolia.train.commonservice.repository.HotelRepository
import com.fenvolia.train.commonservice.ticket.bean.PassengerType
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse
import com.fenvolia.train.commonservice.udesk.service.IUDesk
import com.fenvolia.train.home.activity.city.popview.CityBottomPopView
import com.fenvolia.train.home.app.bean.UrlCLickEnum
import com.fenvolia.train.home.app.bean.WebPushEnum
import com.fenvolia.train.home.app.widget.TicketSuccessActivityDialog
import com.fenvolia.train.push.entity.XPushMsg
import com.lxj.xpopup.core.BasePopupView
import com.tbruyelle.rxpermissions3.RxPermissions
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.json.JSONObject
import java.util.Date

/**
 * ARouter registers this class under this path, so other modules get the service by the path
 * string rather than by a class reference.
 */
@Route(path = "/home/service/HomeServiceImpl")
class IHomeServiceImpl : IHomeService {

  /**
   * Nothing to set up: the service's only state is the two permission fields below.
   */
  override fun init(context: Context?) {
  }

  override fun onHome(
    baseViewModel: BaseViewModel,
    liveData: MutableLiveData<HomeResponse>,
    homeRequest: HomeRequest,
    showLoading: Boolean
  ) {
    // The block runs inside baseViewModel's request wrapper; only the response's data field is
    // passed on, so the LiveData gets whatever the repository returned, null included.
    baseViewModel.rxHttpRequestNew {
      onRequest = {
        val data = HomeRepository.onHome(homeRequest).await().data
        liveData.value = data
      }
      // The wrapper receives 1 when the caller wants a loading indicator and 0 otherwise.
      loadingType = if (showLoading) {
        1
      } else {
        0
      }
      // Labels this request with its endpoint path for the request wrapper.
      requestCode = "/v1/operation/app/api/layout/template"
    }
  }

  override fun onTripQueryTicketReq(
    baseViewModel: BaseViewModel,
    ticketListRequest: TicketListRequest,
    liveData: MutableLiveData<TicketListResponse>,
    showLoading: Boolean
  ) {
    // No loadingType is set here, so the wrapper's own default applies whatever showLoading is.
    baseViewModel.rxHttpRequestNew {
      onRequest = {
        val resp = HomeRepository.onTripQueryTicket(ticketListRequest).await()
        liveData.value = resp.data
      }
      requestCode = "/v1/train/app/api/train_query/left_ticket/journey"
    }
  }

  /**
   * Popup explaining why location and Bluetooth are needed; it is rebuilt on every
   * checkBlePermission call and later closed by the permission callbacks or permissionDismiss.
   */
  var permissionPopView: BasePopupView? = null

  /**
   * Set to false after a denial marked never-ask-again, so later checks skip the explicit show
   * while location stays ungranted; success or an ordinary denial sets it back to true.
   */
  var permissionPopEnabled: Boolean = true

  /**
   * 检测蓝牙权限
   */
  override fun checkBlePermission(
      activity: Activity,
      leaseService: ICardService?,
      baseViewModel: BaseViewModel,
  ) {
    // A new popup replaces the reference on each call, so dismiss calls only reach the most recent
    // one.
    permissionPopView = PermissionPopView(
        activity,
        "行李卡需要使用位置和蓝牙",
        "行李卡功能需要位置、蓝牙权限，来连接行李卡以及连接后使用防丢预警功能，查看行李卡位置。"
    ).showPermissionPopupView(activity)
    // isGranted with several permissions is true only when all are granted, so the popup is shown
    // when either location permission is missing and the flag still allows it.
    if (!PermissionUtils.isGranted(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) && permissionPopEnabled
    ) {
      permissionPopView?.show()
    }
    // The RxPermissions instance needs a FragmentActivity, so the activity must be one; any other
    // Activity makes this cast throw before the request starts.
    PermissionUtil.launchBluetooth(object : RequestPermissionImpl(activity) {
      override fun onRequestPermissionFailure(permissions: List<String>) {
        // Ordinary denial: hide the explanation and allow it to be shown again next time.
        super.onRequestPermissionFailure(permissions)
        permissionPopView?.dismiss()
        permissionPopEnabled = true
      }

      override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
        // Permanent denial: hide the explanation and stop showing it on later checks.
        super.onRequestPermissionFailureWithAskNeverAgain(permissions)
        permissionPopView?.dismiss()
        permissionPopEnabled = false
      }

      @SuppressLint("MissingPermission")
      override fun onRequestPermissionSuccess() {
        super.onRequestPermissionSuccess()

        permissionPopEnabled = true
        permissionPopView?.dismiss()
        if (isLogin()) {
          runCatching {
            // getDefaultAdapter returns null on hardware without Bluetooth, and reading isEnabled
            // then throws; runCatching turns that into the onFailure message instead of a crash.
            BluetoothAdapter.getDefaultAdapter().isEnabled
          }.onSuccess { enabled ->
            if (enabled) {
              // The service fetches the user's devices from the server and passes the list to
              // handleBleDevices, which chooses the search screen mode.
              leaseService?.getDevicesFromService(baseViewModel, activity, false) {
                handleBleDevices(it, activity)
              }
            } else {
              // With Bluetooth off, the popup is shown again and the system enable screen is
              // started; its result goes back to the calling activity's onActivityResult.
              permissionPopView?.show()
              activity.startActivityForResult(
                  Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 123
              )
            }
          }.onFailure {
            showMessage("未检测到蓝牙模块")
          }
        } else {
          // Not logged in: the login jump runs with an empty follow-up, so nothing resumes after
          // login.
          jumpByLogin {
          }
        }

      }
    }, RxPermissions(activity as FragmentActivity))
  }

  /**
   * A non-empty list is merged with the live connection state and opens the search screen in
   * device mode; a null or empty list opens it in the pre-pairing mode instead.
   */
  private fun handleBleDevices(list: ArrayList<BleDeviceEntity>?, activity: Activity) {
    if (list.isNotEmptyList()) {
      val result = arrayListOf<BleDeviceInfoBean>()
      list?.forEach {
        // singleOrNull yields null when no entry, or more than one entry, in the shared list has
        // this mac, so duplicated macs lose their scene model, battery and alarm state.
        it.sceneModel = globalBleDeviceList.value?.singleOrNull { dn ->
          dn.netEntity?.mac == it.mac
        }?.netEntity?.sceneModel
        // Each entry combines the server record, the matching connected BleManager device, battery
        // and device alarm carried over from the old shared entry (alarm defaults to false), and
        // mode alarms reset to false.
        result.add(
            BleDeviceInfoBean(
                netEntity = it,
                bleDevice = BleManager.getInstance().allConnectedDevice.singleOrNull { device ->
                  device.mac == it.mac
                },
                battery = globalBleDeviceList.value?.singleOrNull { dn ->
                  dn.netEntity?.mac == it.mac
                }?.battery,
                isConnect = BleManager.getInstance().isConnected(it.mac),
                isDeviceAlarm = globalBleDeviceList.value?.singleOrNull { dn ->
                  dn.netEntity?.mac == it.mac
                }?.isDeviceAlarm ?: false,
                isModeAlarm = false,
                hasModeAlarm = false
            )
        )
      }
      // Replaced only after the loop, so every lookup above still reads the previous list's
      // values.
      globalBleDeviceList.value = result
      // The search activity reads its fragment type from this bundle key.
      val bundle = Bundle().also { bd ->
        bd.putParcelable(
            "key_card_fragment_type_bundle",
            BleSearchMainBundle(
                BleSearchFragmentTypeEnum.BLE_TYPE_DEVICE,
            )
        )
      }
      "/card/BleSearchMainActivity".navigation(
          activity,
          bundle,
      )
    } else {
      // No devices on the server: the same activity opens in the pre-pairing mode.
      val bundle = Bundle().also { bd ->
        bd.putParcelable(
            "key_card_fragment_type_bundle",
            BleSearchMainBundle(
                BleSearchFragmentTypeEnum.BLE_TYPE_PRE,
            )
        )
      }
      "/card/BleSearchMainActivity".navigation(
          activity,
          bundle,
      )
    }
  }

  /**
   * Closes the most recently created permission popup; does nothing before the first
   * checkBlePermission call.
   */
  override fun permissionDismiss() {
    permissionPopView?.dismiss()
  }

  override fun showCityPickerView(
    context: Context,
    baseViewModel: BaseViewModel,
    rxPermissions: RxPermissions,
    needOpenCity: Boolean,
    isShowSearch: Boolean,
    action: (NewCity) -> Unit
  ) {
    // The chosen city is forwarded unchanged to the caller's action.
    val cityBottomPopView = CityBottomPopView(
        context,
        baseViewModel,
        rxPermissions,
        needOpenCity,
        isShowSearch
    ) { action.invoke(it) }
    // Wraps the view in a popup for this context and toggles its visibility.
    cityBottomPopView.showPopupView(context).toggle()
  }

  override fun showTicketSuccessPopView(
    context: Context,
    owner: LifecycleOwner,
    adPopViewBean: AdPopViewBean,
    onDismiss: () -> Unit
  ) {
    // Dialog bound to the caller's lifecycle owner and filled from the ad bean.
    val ticketSuccessActivityDialog = TicketSuccessActivityDialog(
        context,
        owner,
        adPopViewBean
    )
    // The caller's onDismiss runs when the popup closes.
    ticketSuccessActivityDialog.showPopupView(context, onDismiss = {
      onDismiss.invoke()
    }).toggle()
  }

  override fun searchStationAllReq(
    baseViewModel: BaseViewModel,
    live: MutableLiveData<StationResponse>,
    errorAction: ((Throwable) -> Unit)?,
    showLoading: Boolean
  ) {
    // Fetches every station by passing an empty search string to the repository.
    baseViewModel.rxHttpRequestNew {
      onRequest = {
        val resp = HomeRepository.searchStationAll("").await()
        live.value = resp.data
      }
      loadingType = if (showLoading) {
        1
      } else {
        0
      }
      requestCode = "/v1/train/app/api/address/selector/search_station_all"
      // Failures are also passed to errorAction when the caller gives one; without it only the
      // wrapper's own error handling runs.
      onErrorNew = {
        errorAction?.invoke(it)
      }
    }
  }

  /**
   * Dispatches on msg.msg; a contentType of "push" means extraMsg holds JSON, otherwise fields
   * come from extraMsg text or the keyValue map. Any unmatched value just relaunches the app.
   */
  override fun pushClick(activity: Activity, appViewModel: AppViewModel, msg: XPushMsg) {
    when (msg.msg) {
      WebPushEnum.WEB_ACTIVITY.value -> {
        // Web跳转
        kotlin.runCatching {
          // For non-push messages the URL is everything after the "&mUrl=" marker:
          // "id=7&mUrl=page" gives "page". Without the marker indexOf is -1, substring throws, and
          // runCatching drops the navigation.
          when (msg.contentType) {
            "push" ->
              JSONObject(msg.extraMsg).optString("mUrl")

            else ->
              msg.extraMsg.substring(msg.extraMsg.indexOf("&mUrl=")).replace(
                  "&mUrl=", ""
              )
          }
        }.onSuccess { webUrl ->
          val bundle = Bundle().also {
            // The web activity reads its address from this key.
            it.putString("web_url", webUrl)
          }
          "/web/WebViewActivity".navigation(bundle = bundle)
        }
      }
      // Selects the first home tab before the home activity opens.
      WebPushEnum.HOME_ONE.value -> {
        // 首页1页面
        appViewModel.homeIndex.value = 0
        "/home/HomeActivity".navigation(activity)
      }
      // Opens the hotel home screen.
      WebPushEnum.HOTEL_ACTIVITY.value -> {
        // 酒店页面
        "/hotel/HotelNewActivity".navigation(activity)
      }
      WebPushEnum.TICKET_LIST_ACTIVITY.value -> {
        // 车票列表页面
        if (msg.contentType == "push") {
          // the query is read from the JSON in extraMsg
          kotlin.runCatching {
            // optString returns "" for a missing key, so missing stations or date reach the
            // request as empty strings.
            val jsonObject = JSONObject(msg.extraMsg)
            val strFromStation = jsonObject.optString("fromStation")
            val strToStation = jsonObject.optString("toStation")
            val strTicketDate = jsonObject.optString("ticketDate")
            val strPassengerType = jsonObject.optString("passengerType")
            val strTrainType = jsonObject.optString("trainType")
            val passengerType = if (strPassengerType == "") {
              PassengerType.STUDENT.type
            } else {
              PassengerType.ADULTS.type
            }
            val trainTypeIds = if (strTrainType == "") {
              arrayListOf<Int>(1, 2)
            } else {
              arrayListOf()
            }

            // The parsed fields become one request object passed to the ticket list screen.
            TicketListRequest(
                fromStation = strFromStation,
                toStation = strToStation,
                ticketDate = strTicketDate,
                passengerType = passengerType,
                trainTypes = trainTypeIds
            )
          }.onSuccess { request ->
            val bundle = Bundle().also {
              // The ticket list screen reads its query from this key.
              it.putParcelable("ticket_train_item_request", request)
            }
            "/ticket/TrainTicketListActivity".navigation(activity, bundle, true)
          }
        } else {
          // the query is read from the key-value map of the message
          kotlin.runCatching {
            // A null keyValue throws here and runCatching skips the navigation; a missing key in
            // the map becomes the string "null" through toString.
            val jsonMap = msg.keyValue!!
            val strFromStation = jsonMap["fromStation"].toString()
            val strToStation = jsonMap["toStation"].toString()
            val strTicketDate = jsonMap["ticketDate"].toString()
            val strPassengerType = jsonMap["passengerType"]
            val strTrainType = jsonMap["trainType"]
            val passengerType = if (strPassengerType == "") {
              PassengerType.STUDENT.type
            } else {
              PassengerType.ADULTS.type
            }
            val trainTypeIds = if (strTrainType == "") {
              arrayListOf<Int>(1, 2)
            } else {
              arrayListOf()
            }
            TicketListRequest(
                fromStation = strFromStation,
                toStation = strToStation,
                ticketDate = strTicketDate,
                passengerType = passengerType,
                trainTypes = trainTypeIds
            )
          }.onSuccess { request ->
            val bundle = Bundle().also {
              it.putParcelable("ticket_train_item_request", request)
            }
            "/ticket/TrainTicketListActivity".navigation(activity, bundle, true)
          }
        }
      }
      // Requires login; tab 3 is selected from the navigation callback.
      WebPushEnum.HOME_THREE.value -> {
        // 首页3
        jumpByLogin {
          "/home/HomeActivity".navigation(
            activity
          ) { appViewModel.homeIndex.value = 3 }
        }
      }
      // Opens the message centre.
      WebPushEnum.MESSAGE_ACTIVITY.value -> {
        // 消息中心
        "/message/MessageActivity".navigation(activity)
      }

      // Opens the goods home screen.
      WebPushEnum.GOOD_ACTIVITY.value -> {
        // 物品首页
        "/good/GoodActivity".navigation(activity)
      }
      // Opens the ticket order list.
      WebPushEnum.TICKET_ORDER_ACTIVITY.value -> {
        // 车票订单页
        "/ticket_order/TicketOrderActivity".navigation(activity)
      }
      // Opens the travel screen.
      WebPushEnum.TRAVEL_ACTIVITY.value -> {
        // 出行页
        "/travel/TravelActivity".navigation(activity)
      }
      WebPushEnum.HOTEL_ACTIVITY.value -> {
        // 酒店页面
        "/hotel/HotelNewActivity".navigation(activity)
      }
      // Opens the wallet screen.
      WebPushEnum.WALLET_ACTIVITY.value -> {
        // 钱包页面
        "/wallet/WalletActivity".navigation(activity)
      }
      // Opens the coupon manager.
      WebPushEnum.COUPON_ACTIVITY.value -> {
        // 优惠券页面
        "/coupon/CouponManagerActivity".navigation(activity)
      }
      // Opens the ticket-grab task creation screen.
      WebPushEnum.ROB_CREATE_TASK_ACTIVITY.value -> {
        // 抢票创建任务
        "/rob/RobCreateTaskActivity".navigation(activity)
      }
      // For push messages a missing orderId gives "" and the detail screen still opens; for map
      // messages a missing key gives null and the let skips navigation.
      WebPushEnum.TICKET_ORDER_DETAIL_ACTIVITY.value -> {
        // 车票订单详情页面
        kotlin.runCatching {
          when(msg.contentType) {
            "push" -> {
              JSONObject(msg.extraMsg).optString("orderId")
            }
            else -> {
              msg.keyValue?.get("orderId")
            }
          }
        }.onSuccess {
          it?.let { orderId ->
            Bundle().run {
              // The order id is wrapped in a SeatResponse because the detail screen reads that
              // type from this key.
              putParcelable("ticket_key_seat_response", SeatResponse(orderId))
              "/ticket/TicketOrderDetailActivity".navigation(
                  bundle = this,
              )
            }
          }
        }
      }

      // An empty or non-numeric orderId makes toLong throw, so the screen does not open; a missing
      // map key falls back to 0L and the screen opens with 0.
      WebPushEnum.GOOD_ORDER_DETAILS_ACTIVITY.value -> {
        // 物流订单详情页面
        kotlin.runCatching {
          when(msg.contentType) {
            "push" -> {
              val orderId = JSONObject(msg.extraMsg).optString("orderId")
              orderId.toLong()
            }
            else -> {
              msg.keyValue?.get("orderId")?.toLong() ?: 0L
            }
          }
        }.onSuccess {
          // 物流订单详情页面
          "/good/GoodOrderDetailsActivity".navigation(
              bundle = bundleOf("order_Id" to it)
          )
        }
      }
      // Same parsing as the goods order detail, but the value comes from the returnCode field.
      WebPushEnum.GOOD_REFUND_DETAILS_ACTIVITY.value -> {
        // 邮寄退款页面
        kotlin.runCatching {
          when(msg.contentType) {
            "push" -> {
              val orderId = JSONObject(msg.extraMsg).optString("returnCode")
              orderId.toLong()
            }
            else -> {
              msg.keyValue?.get("returnCode")?.toLong() ?: 0L
            }
          }
        }.onSuccess {
          "/good/GoodRefundDetailsActivity".navigation(
              bundle = bundleOf("return_code" to it)
          )
        }
      }
      // The order id is passed as text; on the map path it can be null, and bundleOf stores that
      // null.
      WebPushEnum.HOTEL_ORDER_DETAILS_ACTIVITY.value -> {
        // 酒店订单详情
        kotlin.runCatching {
          when(msg.contentType) {
            "push" -> {
              JSONObject(msg.extraMsg).optString("orderId")
            } else -> {
              msg.keyValue?.get("orderId")
            }
          }
        }.onSuccess {
          "/hotel/HotelOrderDetailActivity".navigation(
            bundle = bundleOf("hotel_order_id" to it)
          )
        }
      }

      else -> AppUtils.launchApp(activity.packageName)
    }

  }

  /**
   * Picks the handler by URL prefix: chain URLs open an in-app screen, live URLs join a live
   * channel, and anything else loads in the web view.
   */
  override fun startWebChain(activity: Activity, appViewModel: AppViewModel, url: String, mLiveService: ILiveService?, uDeskApi: IUDesk?, showWallet: (() -> Unit)?) {
    when {
      url.startsWith("chain:/") -> {
        // homeUrlClick turns the URL into a message whose contentType selects the screen.
        val homeUrlClick = homeUrlClick(url)
        startActivityByContentType(activity, appViewModel, homeUrlClick, uDeskApi, showWallet)
      }
      url.startsWith("live:/") -> {
        // Without a live service the link is ignored.
        mLiveService?.liveLogin(activity, parseChannelId(url))
      }
      else -> {
        "/web/WebViewActivity".navigation(activity, bundleOf("web_url" to url))
      }
    }
  }

  private fun parseChannelId(url: String):String {
    val parse = Uri.parse(url)
    val methodParamMap = kotlin.collections.HashMap<String, String>()
    if (parse != null) {
      val query: String? = parse.encodedQuery
      if (!TextUtils.isEmpty(query)) {
        val arr = query!!.split("&").toTypedArray()
        for (item in arr) {
          val item2 = item.split("=").toTypedArray()
          if (item2.size == 2) {
            methodParamMap[item2[0]] = item2[1]
          }
        }
        Log.d("TAG", "startWebChain: $methodParamMap")
      }
    }
    return methodParamMap["channelId"] ?: ""
  }

  /**
   * Maps a chain link's contentType to a screen; with no else branch, an unknown type does
   * nothing.
   */
  private fun startActivityByContentType(
    activity: Activity,
    mAppViewModel: AppViewModel,
    xPushMsg: XPushMsg,
    uDeskApi: IUDesk?,
    showWallet: (() -> Unit)?
  ) {
    when (xPushMsg.contentType) {
      // The home card case runs the caller's wallet callback instead of navigating.
      UrlCLickEnum.HOME_CARD.value -> {
        showWallet?.invoke()
      }
      // Opens the timetable screen.
      UrlCLickEnum.TIME_TABLE_ACTIVITY.value -> {
        // 时刻表
        "/time/TimeTableActivity".navigation(activity)
      }
      // Opens the station big-screen display.
      UrlCLickEnum.SCREEN_STATION_ACTIVITY.value -> {
        // 大屏幕
        "/SCREEN/StationBigScreenActivity".navigation(activity)
      }
      // Opens the ticket-grab home screen.
      UrlCLickEnum.ROB_TICKET_ACTIVITY.value -> {
        // 抢票首页活动
        "/rob/RobTicketActivity".navigation(activity)
      }
      // Requires login; tab 3 is selected from the navigation callback.
      UrlCLickEnum.HOME_THREE.value -> {
        // 首页3活动
        jumpByLogin {
          "/home/HomeActivity".navigation(activity) { mAppViewModel.homeIndex.value = 3 }
        }

      }
      // Opens the coupon manager.
      UrlCLickEnum.COUPON_ACTIVITY.value -> {
        // 优惠券页面
        "/coupon/CouponManagerActivity".navigation(activity)
      }
      // Opens the wallet screen.
      UrlCLickEnum.WALLET_ACTIVITY.value -> {
        // 钱包页面
        "/wallet/WalletActivity".navigation(activity)
      }
      // Customer service starts only after login.
      UrlCLickEnum.CUSTOMER_ACTIVITY.value -> {
        //客服
        jumpByLogin {
          uDeskApi?.initUDsk()
        }
      }
      // Opens the feedback screen.
      UrlCLickEnum.FEED_ACTIVITY.value -> {
        //意见反馈
        "/mine/FeedBackActivity".navigation(activity)
      }
      // Opens the ticket-grab task creation screen.
      UrlCLickEnum.ROB_CREATE_ACTIVITY.value -> {
        // 抢票创建任务
        "/rob/RobCreateTaskActivity".navigation(activity)
      }
      // Opens the hotel home screen.
      UrlCLickEnum.HOTEL_ACTIVITY.value -> {
        // 酒店页面
        "/hotel/HotelNewActivity".navigation(activity)
      }
    }
  }

  /**
   * 获取酒店城市ID
   */
  override fun getCityCode(baseViewModel: BaseViewModel, item: TripInfoRe, action: (HotelRegionAll, HotelDateBean) -> Unit) {
    // A null or empty destination stops the call early, so the action is never invoked.
    if (TextUtils.isEmpty(item.destination)) {
      Log.e("TAG", "getCityCode: 目的地为空")
      return
    }
    // Check-in is the trip's end time when it is positive and not yet past, otherwise now: an end
    // time of 0, null or yesterday all give today.
    val date = item.endTime?.takeIf { it > 0 }?.let { endTime ->
      // an end time already in the past falls back to now
      TimeUtils.millis2Date(endTime).takeUnless { it.before(Date()) } ?: TimeUtils.getNowDate()
    } ?: TimeUtils.getNowDate()
    // Check-out is set one day after the check-in date.
    val initDate = DateUtil.tomorrow(date)
    val hotelDateBean = HotelDateBean(date, initDate)
    baseViewModel.rxHttpRequestNew {
      // destination is non-null here because of the early return above; the action runs only when
      // the request succeeds.
      onRequest = {
        val getHotelCityCode = HotelRepository.getHotelCityCode(item.destination!!).await().data
        action.invoke(getHotelCityCode, hotelDateBean)
      }
      // The loading indicator is always shown for this lookup.
      loadingType = 1
      requestCode = "/hotel/v1/base_data/city/%s"
    }
  }
}
