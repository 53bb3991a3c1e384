/*
 * Home screen that gathers a train search (origin, destination, departure date and filters), shows
 * the user's current trip with a live countdown, and fills ad slots and the luggage-card entry,
 * acting as the view that MainPagePresenter drives. initView inflates the layout, initData
 * restores saved cities from MMKV and wires every click stream, and each onSupportVisible reloads
 * the departure date, trip, ads and luggage label. The presenter answers through showTripInfo,
 * updateCountdown, showAds, showLayoutConfig and the luggage setters. startCityView and
 * endCityView are swapped references rather than fixed views, cityChanged tracks that swap, and
 * tripInfo with remainingTime decide what the order button does. ticketDate, which the search
 * button reads, is filled only by setStartDate.
 */
package com.fenvolia.train.mvp.ui.fragment.home

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.NotificationUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.throttleClicks
import com.fenvolia.train.app.entity.BannerBean
import com.fenvolia.train.app.entity.DateVO
import com.fenvolia.train.app.entity.TrainType
import com.fenvolia.train.app.entity.ble.BleHistoryBean
import com.fenvolia.train.app.entity.ble.BleToMainPageEvent
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.request.RemindTripRequest
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.Ad
import com.fenvolia.train.app.entity.response.AdResponse
import com.fenvolia.train.app.entity.response.LayoutConfigResponse
import com.fenvolia.train.app.entity.response.SeatResponse
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.app.entity.response.TripInfoRe
import com.fenvolia.train.app.entity.ticket.ToTrainListEntry
import com.fenvolia.train.app.utils.AppConfigHelper
import com.fenvolia.train.app.utils.BannerUtil
import com.fenvolia.train.app.utils.CarHistoryHelper
import com.fenvolia.train.app.utils.ChatLauncher
import com.fenvolia.train.app.utils.DateFormat
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.app.utils.EventTracker
import com.fenvolia.train.app.utils.LayoutConfigUtils
import com.fenvolia.train.app.utils.NotificationSettingUtils
import com.fenvolia.train.app.utils.SeatFormatUtils
import com.fenvolia.train.app.utils.addCalendar
import com.fenvolia.train.app.utils.formatDuration
import com.fenvolia.train.app.utils.formatMinutes
import com.fenvolia.train.app.utils.setEndDrawableImage
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.app.widget.citypicker.model.NewCity
import com.fenvolia.train.app.widget.dialog.NotificationDialog
import com.fenvolia.train.app.widget.dialog.SingleDateSelectBottomSheetView
import com.fenvolia.train.app.widget.dialog.TicketSuccessActivityDialog
import com.fenvolia.train.app.widget.dialog.TitleTwoButtonDoneInvokeDialog
import com.fenvolia.train.app.widget.dialog.TripRemindDialog
import com.fenvolia.train.app.widget.ext.contentDescription
import com.fenvolia.train.app.widget.ext.getDateResult
import com.fenvolia.train.app.widget.ext.lastIndexContains
import com.fenvolia.train.app.widget.ext.showCityPicker
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.di.component.DaggerMainPageComponent
import com.fenvolia.train.di.module.MainPageModule
import com.fenvolia.train.mvp.contract.MainPageView
import com.fenvolia.train.mvp.presenter.MainPagePresenter
import com.fenvolia.train.mvp.ui.fragment.home.passepart.PassepartoutFragment
import com.fenvolia.train.mvp.ui.fragment.home.stationbigscreen.StationBigScreenFragment
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketDetailsFragment
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketOrderDetailFragment
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TrainTicketListFragment
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.CommodityWebViewFragment
import com.fenvolia.train.mvp.ui.fragment.mine.trip.MyTripFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.youth.banner.Banner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.util.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 首页
 * 行程卡片显示、同步、关闭
 * 广告（Banner、静态广告、活动弹窗）显示与点击
 * 城市选择（出发/到达）与城市持久化、切换城市（起点/终点对调）
 * 车票查询入口（跳转到列表）与出发日期选择
 * 客服/二维码/行李卡入口
 */
class MainPageFragment : BaseFragment<MainPagePresenter>(), MainPageView {
    /**
     * Set by setLuggageState and cleared by showLuggageIcon; it decides whether a tap on rl_card
     * opens the mall page or calls onCardClick.
     */
    private var hasLuggage: Boolean = false
    /**
     * Holds the order button's layout text, captured the first time showTripInfo replaces it with
     * the one-click purchase label, so that a later trip that has an order can restore it.
     */
    private var orderLabel: CharSequence? = null
    /**
     * Assigned only in initView; initData reads the city views from it, so initView must have run
     * first.
     */
    private lateinit var rootView: View
    /**
     * After each completed swap animation these two fields trade the TextViews they point to, so
     * startCityView always means the view now on the left and endCityView the one on the right.
     */
    private lateinit var startCityView: TextView
    private lateinit var endCityView: TextView
    private lateinit var changeView: LottieAnimationView
    /**
     * Departure countdown value; showTripInfo and updateCountdown set it from mode-0 values and
     * reset it to 0 otherwise, and the order button allows one-click purchase only while it is
     * above 0.
     */
    var remainingTime: Long = 0
        private set
    /**
     * Kept so onSupportInvisible can dismiss the picker when the page is hidden.
     */
    private var cityPickerView: BasePopupView? = null
    private var minDate: Date? = null
    /**
     * Departure date preselected in the date sheet; it starts as the current time and setStartDate
     * replaces it, turning a null argument into the current time.
     */
    private var selectedDate2: Date = Date()
    /**
     * yyyy-MM-dd form of selectedDate2, written by setStartDate; as a lateinit, reading it before
     * the first setStartDate throws UninitializedPropertyAccessException.
     */
    private lateinit var ticketDate: String
    /**
     * Ads of the marketing banner picked in showAds; an empty list hides the cl_shop area.
     */
    private var adList: ArrayList<Ad> = arrayListOf()
    /**
     * A new sheet is built on every date tap; the field keeps the latest so onSupportInvisible can
     * close it.
     */
    private var dateSelectView: SingleDateSelectBottomSheetView? = null
    /**
     * The home activity popup; while it is showing, checkNotificationPermission does not open the
     * notification dialog on top of it.
     */
    private var adPopupView: BasePopupView? = null
    private var dateSelected: Boolean = false

    // 城市是否被交换过，用于 UI 动画/字段切换
    private var cityChanged: Boolean = false
    /**
     * Latest trip passed to showTripInfo; it supplies tripId for closing and syncing, orderId and
     * route data for the order button, syncFlag for the sync button, and the event data shareTrip
     * passes to addCalendar.
     */
    var tripInfo: TripInfoRe? = null
        private set

    // 回调：右上角按钮/跳转等
    var onRightClick: (() -> Unit)? = null
    /**
     * Called by the rl_card click when hasLuggage is false.
     */
    var onCardClick: (() -> Unit)? = null
    /**
     * Called by the add_card entry; the host screen decides what happens.
     */
    var onAddCardClick: (() -> Unit)? = null
    /**
     * Fired at the start of both the search button and the customer-service button handlers,
     * before their own checks.
     */
    var onRobTicketClick: (() -> Unit)? = null

    // 广告回调 & 文案配置回调（主页外部监听）
    var adCallback: ((AdResponse?) -> Unit)? = null
    /**
     * Receives the single config that LayoutConfigUtils.findCallbackConfig picks, which may be
     * null.
     */
    var layoutConfigCallback: ((LayoutConfigResponse?) -> Unit)? = null

    /** 查票请求对象（一键购票时使用） */
    private val ticketRequest: TicketListRequest = TicketListRequest()

    /**
     * Takes no arguments, so the fragment needs no bundle.
     */
    companion object {
        /** 创建 Fragment 的工厂方法 */
        fun newInstance() = MainPageFragment()
    }

    /**
     * attachToRoot is false because the returned view is handed back to the fragment host, which
     * attaches it itself.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 加载主页布局
        rootView = inflater.inflate(R.layout.fragment_main_page, container, false)
        return rootView
    }

    /**
     * 页面初始化：城市视图、标题栏按钮、点击监听等
     */
    override fun initData(savedInstanceState: Bundle?) {
        // The base initData runs first, before any lookups below.
        super.initData(savedInstanceState)
        // 标题栏背景
        view?.findViewById<View>(R.id.main_page_title)?.setBackgroundResource(R.drawable.home_bg_title)

        // 城市选择视图
        startCityView = rootView.findViewById(R.id.startCityView)
        endCityView = rootView.findViewById(R.id.endCityView)
        changeView = rootView.findViewById(R.id.changeIconView)

        // 从 MMKV 恢复城市文本
        startCityView.text = AppConfig.instance()
            .mmkv().decodeString("key_form_city", getString(com.fenvolia.traintravel.R.string.jn))
        // Both city labels fall back to string resources when MMKV has no stored value; saveCities
        // writes these same two keys when the page is hidden.
        endCityView.text = AppConfig.instance()
            .mmkv().decodeString("key_to_city", getString(com.fenvolia.traintravel.R.string.sh))

        // 左上客服与右上扫码按钮文案/辅助描述
        view?.findViewById<Button>(R.id.btn_back)?.let {
            // Puts a 24x24 dp customer-service icon at the start of the left title button.
            it.setStartDrawableImage(
                R.drawable.icon_home_customer,
                SizeUtils.dp2px(24f),
                true,
                SizeUtils.dp2px(24f)
            )
        }
        view?.findViewById<Button>(R.id.btn_back)
            ?.let {
                // Sets the accessibility description of the left button to the home
                // customer-service label.
                it.contentDescription("首页客服")
            }

        view?.findViewById<Button>(R.id.btn_right)
            ?.let {
                // Sets the accessibility description of the right button to the home QR-scan
                // label.
                it.contentDescription("首页二维码扫描")
            }

        view?.findViewById<Button>(R.id.btn_right)
            ?.let {
                // Puts a 24x24 dp scan icon at the end of the right title button.
                it.setEndDrawableImage(
                    R.drawable.icon_home_scan,
                    SizeUtils.dp2px(24f),
                    true,
                    SizeUtils.dp2px(24f)
                )
            }

        // Sets the title bar text from a string resource.
        view?.findViewById<TextView>(R.id.titleBar)?.let { it.text = getString(R.string.gao_lv) }
        // 初始化点击监听（含城市切换动画、查票等）
        bindClicks()
        // Divider visibility depends on scroll position; see initScrollListener.
        initScrollListener()
        // The presenter answers with showLayoutConfig.
        mPresenter?.loadLayoutConfig()
    }

    /**
     * 绑定各种 UI 点击事件（加入 addDisposable 内以便统一释放）
     */
    private fun bindClicks() {
        // 左右城市交换（带动画）
        changeView.let {
            // Each click stream is throttled and its subscription stored through addDisposable;
            // here a tap plays the Lottie icon and slides the two city labels past each other.
            addDisposable(it.throttleClicks().subscribe {
                changeView.playAnimation()
                animateCityViews(startCityView, endCityView)
            })
        }

        // 出发城市点击选择
        startCityView.let {
            addDisposable(it.throttleClicks().subscribe {
                // Listeners were bound to the original view objects, while the fields trade views
                // after each swap, so the flag sends the picker to the tapped view. Example: after
                // one swap cityChanged is true and endCityView points to the view first bound
                // here, so the picker writes into the view the user touched; after two swaps both
                // are back to the start.
                if (cityChanged) {
                    showCityPicker(endCityView)
                } else {
                    showCityPicker(startCityView)
                }
            })
        }

        // 到达城市点击选择
        endCityView.let {
            addDisposable(it.throttleClicks().subscribe {
                // Mirror of the start-city case: with cityChanged true, startCityView is the view
                // first bound here.
                if (cityChanged) {
                    showCityPicker(startCityView)
                } else {
                    showCityPicker(endCityView)
                }
            })
        }

        // 查票按钮：校验城市不同 → 跳转车票列表
        requireView().findViewById<ImageView>(R.id.btn_rob_ticket).let {
            addDisposable(it.throttleClicks().subscribe {
                // The onRobTicketClick callback fires even when the cities turn out to be equal.
                onRobTicketClick?.invoke()
                // Equality is by displayed text, so two views showing the same name block the
                // search.
                if (startCityView.text.toString() == endCityView.text.toString()) {
                    // With the luggage info panel hidden the message goes through showMessage;
                    // otherwise the default toast is placed at the bottom with a 360 px vertical
                    // offset.
                    if (view?.findViewById<ConstraintLayout>(R.id.cl_main_page_luggage_info)?.visibility == View.GONE) {
                        showMessage("出发城市和到达城市不能相同，请重新输入")
                    } else {
                        ToastUtils.getDefaultMaker().setGravity(Gravity.BOTTOM, 0, 360)
                        ToastUtils.showShort("出发城市和到达城市不能相同，请重新输入")
                    }
                } else {
                    // The list page gets the displayed city names, the stored yyyy-MM-dd
                    // ticketDate and the student and high-speed checkbox states.
                    val entity = ToTrainListEntry(startCityView.text.toString(),
                        endCityView.text.toString(),
                        ticketDate,
                        requireView().findViewById<CheckBox>(R.id.cb_student).isChecked,
                        requireView().findViewById<CheckBox>(R.id.cb_speed_train).isChecked)

                    startInHomeFragment(TrainTicketListFragment.getInstance(entity))
                }
            })
        }

        // 起始日期选择
        requireView().findViewById<LinearLayout>(R.id.ll_start_time).let {
            // initDateSelectView starts a coroutine and returns at once.
            addDisposable(it.throttleClicks().subscribe {
                initDateSelectView()
            })
        }

        // 通票按钮点击：埋点并跳转
        requireView().findViewById<ImageView>(R.id.iv_passepartout).let {
            addDisposable(it.throttleClicks()
                .subscribe {
                    // The timetable entry reports the same BannerClick event as real banners, with
                    // rank 1, ids 0 and an empty url.
                    var jsonObject1 = JSONObject()
                    jsonObject1.put("page_type", getString(R.string.home))
                    jsonObject1.put("banner_belong_area", getString(R.string.home_service))
                    jsonObject1.put("banner_name", getString(R.string.l_precise_timetable))
                    jsonObject1.put("banner_rank", 1)
                    jsonObject1.put("banner_id", 0)
                    jsonObject1.put("activity_name", getString(R.string.l_precise_timetable))
                    jsonObject1.put("activity_id", 0)
                    jsonObject1.put("url", "")
                    EventTracker.track("BannerClick",
                        jsonObject1)
                    // Navigation happens after tracking, on the same tap.
                    startInHomeFragment(PassepartoutFragment.newInstance())
                })
        }

        // 客服：需要登录后调用 ChatLauncher
        requireView().findViewById<Button>(R.id.btn_back).let {
            addDisposable(it.throttleClicks()
                .subscribe {
                    onRobTicketClick?.invoke()
                    // Chat opens only for a logged-in user; otherwise a login-timeout EventMessage
                    // is posted on the EventBus instead.
                    if (isLogin()) {
                        // The application context is passed, not the activity context.
                        ChatLauncher.launch(mContext.applicationContext)
                    } else {
                        EventBusManager.getInstance().post(EventMessage("EVENT_LOGIN_TIME_OUT"))
                    }
                })
        }

        // 右上扫码/二维码按钮
        requireView().findViewById<Button>(R.id.btn_right).let {
            addDisposable(it.throttleClicks()
                .subscribe {
                    // The fragment adds nothing of its own here; the host supplies the scan
                    // behaviour through onRightClick.
                    onRightClick?.invoke()
                })
        }

        // 增加卡片按钮
        requireView().findViewById<LinearLayout>(R.id.add_card).let {
            addDisposable(it.throttleClicks()
                .subscribe {
                    onAddCardClick?.invoke()
                })
        }

        // 车站大屏入口
        requireView().findViewById<ImageView>(R.id.iv_station_screen).let {
            addDisposable(it.throttleClicks()
                .subscribe {
                    // Same tracking payload as the timetable entry, with the big-screen name in
                    // place of the timetable name.
                    var jsonObject1 = JSONObject()
                    jsonObject1.put("page_type", getString(R.string.home))
                    jsonObject1.put("banner_belong_area", getString(R.string.home_service))
                    jsonObject1.put("banner_name", getString(R.string.big_screen))
                    jsonObject1.put("banner_rank", 1)
                    jsonObject1.put("banner_id", 0)
                    jsonObject1.put("activity_name", getString(R.string.big_screen))
                    jsonObject1.put("activity_id", 0)
                    jsonObject1.put("url", "")
                    EventTracker.track("BannerClick",
                        jsonObject1)
                    startInHomeFragment(StationBigScreenFragment.newInstance())
                })
        }

        // 行李卡：若已有行李信息 → 跳转商城页；否则走 onCardClick
        requireView().findViewById<RelativeLayout>(R.id.rl_card).let {
            addDisposable(it.throttleClicks()
                .subscribe {
                    // hasLuggage comes from setLuggageState; true opens the mall page with the
                    // second argument false, false hands the tap to the host.
                    if (hasLuggage) {
                        startInHomeFragment(CommodityWebViewFragment.newInstance("/gf-h5-mall/#/chip?",
                            false))
                    } else {
                        onCardClick?.invoke()
                    }
                })
        }

        // 行程标题入口：进入“我的行程”
        requireView().findViewById<TextView>(R.id.tv_ll_main_page_trip).let {
            addDisposable(it.throttleClicks()
                .subscribe {
                    // The trip title opens the full trip list.
                    startInHomeFragment(MyTripFragment.newInstance())
                })
        }

        // 关闭行程卡片（提醒确认二次弹窗）
        requireView().findViewById<TextView>(R.id.tv_main_trip_close).let {
            addDisposable(it.throttleClicks()
                .subscribe {
                    // The trip is closed only after the user confirms in TripRemindDialog; the
                    // confirm action calls remindTrip with 0 and the current trip id as text.
                    XPopup.Builder(mContext).asCustom(TripRemindDialog(mContext,
                        getString(R.string.confirm_close_msg),
                        getString(R.string.think_again),
                        getString(R.string.confirm_close)) {
                        mPresenter?.remindTrip(RemindTripRequest(0,
                            tripInfo?.tripId.toString()))
                    }).show()
                })
        }

        // 闹钟入口
        requireView().findViewById<TextView>(R.id.tv_ll_main_page_clock).let {
            addDisposable(it.throttleClicks()
                .subscribe {
                    // The presenter decides how the clock entry goes on from the permission check.
                    mPresenter?.checkPermission()
                })
        }

        // 主动同步：行程同步 → 提示确认 → P层同步
        requireView().findViewById<TextView>(R.id.tv_ll_main_sync_trip).let {
            addDisposable(it.throttleClicks()
                .subscribe {
                    // syncFlag "1" marks an already synced trip; markTripSynced sets it locally
                    // after a sync, so a second tap only shows a toast.
                    if (tripInfo?.syncFlag == "1") {
                        ToastUtils.showShort("行程已同步，请勿重复操作")
                    } else {
                        // The confirm button calls syncTrip only when the current trip has a
                        // non-null tripId.
                        XPopup.Builder(mContext).asCustom(TitleTwoButtonDoneInvokeDialog(mContext,
                            getString(R.string.trip_sync),
                            getString(R.string.cancel),
                            getString(R.string.coupon_confirm),
                            Color.parseColor("#ff868f95"),
                            doneClickListener = {
                                tripInfo?.tripId?.let { it1 -> mPresenter?.syncTrip(it1) }
                            })).show()
                    }
                })
        }

        // 订单：若无订单则“一键购票”查询车票 → 跳票详；若有订单则直接看订单详情
        requireView().findViewById<TextView>(R.id.tv_ll_main_page_order).let {
            addDisposable(it.throttleClicks()
                .subscribe {
                    // Three outcomes: an order id opens its order detail; no order id with
                    // remainingTime above 0 starts a one-click ticket search; no order id after
                    // departure shows a message. Example: a trip without an order and
                    // remainingTime 0 gives the departed-train message.
                    if (TextUtils.isEmpty(tripInfo?.orderId)) {
                        if (remainingTime > 0) {
                            tripInfo?.let {
                                // startTime is epoch millis; it is turned into the yyyy-MM-dd date
                                // the ticket request expects.
                                val sdf = SimpleDateFormat("yyyy-MM-dd")
                                ticketRequest.ticketDate = TimeUtils.date2String(TimeUtils.millis2Date(it.startTime), sdf)
                                ticketRequest.toStation = it.destination
                                ticketRequest.fromStation = it.origin
                                ticketRequest.trainNo = it.trainNo
                                // The request carries the trip's own stations and train number,
                                // and the trip list result comes back through showTicketDetail.
                                mPresenter?.loadTicketList(ticketRequest, true)
                            }
                        } else {
                            showMessage("已过发车时间，请您选择其他车次。")
                        }
                    } else {
                        // Only the order id is wrapped in SeatResponse for the detail page.
                        startInHomeFragment(TicketOrderDetailFragment.newInstance(SeatResponse(tripInfo?.orderId)))
                    }

                })
        }
    }

    /**
     * 初始化“出发日期选择”面板
     */
    private fun initDateSelectView() = GlobalScope.launch(Dispatchers.Main) {
        // Runs on the main dispatcher so the sheet can be built and shown while getDateResult
        // suspends.
        dateSelectView = SingleDateSelectBottomSheetView(requireContext())
        // 拉取预售/预约时间区间，用于限定可选日期
        val result = try {
            // Any exception from the date lookup is printed and turned into null, so the defaults
            // below apply.
            getDateResult("1")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // 设置可选天数（默认30）
        val minDay = result?.numOfPreSaleDaysSpan ?: 30
        val maxDay = result?.numOfAppointmentDaysSpan ?: 30
        dateSelectView?.setDateRangeDay(minDay + maxDay)
        dateSelectView?.setReservationDateList(minDay, minDay + maxDay)

        // 默认选中当前已选日期
        dateSelectView?.setSelectDate(selectedDate2)
        // The tip visibility follows the result title, which is null when the lookup failed.
        dateSelectView?.setTrainTipsVisible(result?.title)
        // 选中回调：校验与最小日期的先后关系后设置出发日期
        dateSelectView?.setOnOkButtonClickListener(object : SingleDateSelectBottomSheetView.OnOkButtonClickListener {
            override fun onOkClick(dateVO: DateVO) {
                // dateSelected is set on every confirm, before the date is checked.
                dateSelected = true
                if (minDate != null) {
                    // Only a date with DateUtil.daysBetween(selected, minDate) of zero or more is
                    // accepted. When minDate is null, any picked date is accepted.
                    if (DateUtil.daysBetween(dateVO.startDate, minDate!!) >= 0) {
                        setStartDate(dateVO.startDate)
                    } else {
                        showMessage(getString(R.string.p_cannot_be_after))
                    }
                } else {
                    setStartDate(dateVO.startDate)
                }
            }
        })
        // Shown only if the sheet is not already on screen.
        if (dateSelectView?.isShowing == false) {
            dateSelectView?.show()
        }
    }

    /**
     * The divider under the title is hidden at scrollY 0 and shown at any other offset; the view
     * is looked up again on each scroll event.
     */
    private fun initScrollListener() {
        // 1. 获取 NestedScrollView
        val nestedScrollView = view?.findViewById<NestedScrollView>(R.id.scroll_view_main_page)

        // 2. 设置监听器：滚动到顶部时隐藏分割线
        nestedScrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            var lineView = view?.findViewById<View>(R.id.view_scroll_line)
            if (scrollY == 0) {
                if (lineView != null) lineView.visibility = View.GONE
            } else {
                if (lineView != null) lineView.visibility = View.VISIBLE
            }
        })
    }

    /**
     * 设置出发日期显示与本地持久化
     */
    private fun setStartDate(date: Date?) {
        // Called from onSupportVisible with the presenter's stored date and from the date sheet;
        // null becomes the current time.
        selectedDate2 = date ?: Date()
        requireView().findViewById<TextView>(R.id.tv_start_time).text =
            TimeUtils.date2String(selectedDate2, DateFormat.DISPLAY_DATE)

        // The day description is made visible here because it holds a value only after a date is
        // set.
        requireView().findViewById<TextView>(R.id.tv_start_date_desc).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_start_date_desc).text =
            DateUtil.getDayString(selectedDate2)


        // ticketDate is the form the search and list page use; it is also stored under
        // KEY_FORM_DATE.
        ticketDate = TimeUtils.date2String(selectedDate2, DateFormat.YYYY_MM_DD)
        AppConfig.instance().mmkv().encode("KEY_FORM_DATE", ticketDate)

    }


    /**
     * 弹出城市选择器，并把选择的城市写回到指定 TextView
     */
    private fun showCityPicker(view: TextView) {
        // The parameter named view hides the fragment's own view, so the fragment root is reached
        // through this@MainPageFragment below; the picked city's showName replaces the tapped
        // label and the city is saved through CarHistoryHelper.
        cityPickerView = com.fenvolia.train.app.widget.ext.showCityPicker(requireContext()) { city: NewCity ->
            view.text = city.showName
            // 保存所选城市
            CarHistoryHelper.saveCity(city, requireContext())
            if (startCityView.text.toString() == endCityView.text.toString()) {
                if (this@MainPageFragment.view?.findViewById<ConstraintLayout>(R.id.cl_main_page_luggage_info)?.visibility == View.GONE) {
                } else {
                    ToastUtils.getDefaultMaker().setGravity(Gravity.BOTTOM, 0, 360)
                }
            }
        }
        // toggle shows the picker if it is hidden and hides it if it is open.
        cityPickerView?.toggle()
    }


    /**
     * The dialog opens only when all four hold: the stored event_notification_per flag (default
     * true) is still set, system notifications are off, the activity popup is not showing, and the
     * notification check key is false. Example: on a first visit with notifications off and no
     * popup, the flag is cleared and the dialog opens once.
     */
    private fun checkNotificationPermission() {
        val eventNotificationPer =
            AppConfig.instance().mmkv().decodeBool("event_notification_per", true)
        val isCheckNotice =
            AppConfig.instance().mmkv().decodeBool(AppConfigHelper.notificationCheckKey(), false)
        // 是否显示通知权限弹窗
        val isShowNoticeDialog =
            eventNotificationPer &&
                    !NotificationUtils.areNotificationsEnabled() &&
                    adPopupView?.isShow != true &&
                    !isCheckNotice

        if (isShowNoticeDialog) {
            // The flag is cleared before the dialog is shown, so later visits skip it even if the
            // user ignores the dialog.
            AppConfig.instance().mmkv()
                .encode("event_notification_per",
                    false)
            // 显示系统通知权限引导弹窗
            val dialog = NotificationDialog(mContext) {
                // The dialog's action opens the system notification settings for the host
                // activity.
                NotificationSettingUtils.openSettings(_mActivity)
            }
            XPopup.Builder(context).asCustom(dialog)
            popupView = dialog
            // show is skipped if the dialog is already on screen.
            popupView?.let {
                if (!it.isShow) {
                    it.show()
                }
            }
        }

    }


    /**
     * 执行“出发/到达城市交换”UI 动画
     */
    private fun animateCityViews(startCityView: TextView, endCityView: TextView) {
        // The toggle comes first, so the stored KEY_IS_CHANGE_CITY value and the click routing
        // match the layout the animation ends in.
        cityChanged = !cityChanged

        AppConfig.instance().mmkv().encode("KEY_IS_CHANGE_CITY", cityChanged)
        val animatorSet = AnimatorSet()
        // The start label moves so its right edge meets the end label's right edge. Example: start
        // at x 0 and width 100, end at x 500 and width 140; the target is 500 + (140 - 100) = 540,
        // putting the start label's right edge at 640, the same as the end label's.
        val animator1: ObjectAnimator = ObjectAnimator.ofFloat(startCityView,
            View.TRANSLATION_X,
            startCityView.translationX,
            endCityView.x + (endCityView.width - startCityView.width))
        // The end label moves left by its own x, so with the start label at x 0 it lands on the
        // left edge.
        val animator2: ObjectAnimator = ObjectAnimator.ofFloat(endCityView,
            View.TRANSLATION_X,
            endCityView.translationX,
            -endCityView.x)

        // Both labels move at once for 500 ms.
        animatorSet.playTogether(animator1, animator2)
        animatorSet.duration = 500
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Taps are blocked during the slide so no picker can open between the animation
                // and the reference swap.
                this@MainPageFragment.startCityView.isClickable = false
                this@MainPageFragment.endCityView.isClickable = false
            }


            override fun onAnimationEnd(animation: Animator) {
                // The swap must run after the slide, since the new layout rules replace the
                // translation offsets.
                swapCityLayouts()
                this@MainPageFragment.startCityView.isClickable = true
                this@MainPageFragment.endCityView.isClickable = true
            }


            override fun onAnimationCancel(animation: Animator) {

            }


            override fun onAnimationRepeat(animation: Animator) {

            }
        })

        animatorSet.start()
    }


    /**
     * 保存出发城市、到达城市
     */
    private fun saveCities() {
        // Stores the left and right labels by current position, so after a swap the saved origin
        // is the city now shown on the left.
        AppConfig.instance().mmkv()
            .encode("key_form_city", startCityView.text.toString())
        AppConfig.instance().mmkv()
            .encode("key_to_city", endCityView.text.toString())
    }

    /**
     * 交换两个 TextView 的布局对齐（保持 UI 结构稳定）
     */
    private fun swapCityLayouts() {
        // Only the field references are exchanged here; the views stay in the same parent and
        // change place through the new layout params.
        val temp: TextView = startCityView
        startCityView = endCityView
        endCityView = temp

        // The new start label is pinned to the parent's left edge and centred vertically.
        val startParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        startParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        startParams.addRule(RelativeLayout.CENTER_VERTICAL)
        startCityView.layoutParams = startParams
        // Resetting translationX keeps the animated offset from adding to the new alignment.
        startCityView.translationX = 0f

        val endParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        endParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        endParams.addRule(RelativeLayout.CENTER_VERTICAL)
        endCityView.layoutParams = endParams
        // Same reset for the label now pinned to the right edge.
        endCityView.translationX = 0f
    }

    /** 刷新行程 */
    override fun refreshTripData() {
        // Presenter reload; its result comes back through showTripInfo or hideTripCard.
        mPresenter?.loadTripInfo()
    }

    override fun hideShop() {
        // 隐藏“店铺/广告”卡片
        view?.findViewById<ConstraintLayout>(R.id.cl_shop)?.visibility = View.GONE
    }


    override fun markTripSynced() {
        // 本地标志“已同步”，方便 UI 控制
        tripInfo?.syncFlag = "1"
    }

    /**
     * Three parts of one config list go to three targets: the host callback, the selected text
     * views and the bottom provider image.
     */
    override fun showLayoutConfig(configList: ArrayList<LayoutConfigResponse>) {
        // ① 对外回调
        layoutConfigCallback?.invoke(LayoutConfigUtils.findCallbackConfig(configList))

        // ② 精选文案
        LayoutConfigUtils.showSelected(
            LayoutConfigUtils.findSelectedConfig(configList),
            view?.findViewById<TextView>(R.id.tv_selected),
            view?.findViewById<TextView>(R.id.tv_selected_des)
        )

        // ③ 底部服务提供商
        LayoutConfigUtils.showProvider(
            LayoutConfigUtils.findProviderConfig(configList),
            requireView().findViewById<ImageView>(R.id.tv_bottom_provider),
            mContext
        )
    }

    /**
     * 隐藏首页“行程卡片”，并取消倒计时
     */
    override fun hideTripCard() {
        // Stopping the countdown as the card hides keeps updateCountdown from reloading the trip
        // for a card nobody sees.
        view?.findViewById<ConstraintLayout>(R.id.cl_home_trip)?.visibility = View.GONE
        mPresenter?.cancelCountdown()
    }


    @SuppressLint("SetTextI18n")
    override fun updateCountdown(remaining: Long, mode: Int) {
        // mode 0 counts down to departure and updates remainingTime; mode 1 counts down to
        // arrival. At zero or below, remainingTime becomes 0 and the trip reloads, so showTripInfo
        // can restart the countdown in the mode the new data calls for. Example: departure reaches
        // 0, the reload returns minuteDelete 0, and arrival mode starts.
        if (remaining > 0) {
            if (mode == 0) {
                remainingTime =remaining
                view?.findViewById<TextView>(R.id.tv_main_page_minute_delete)?.text =
                    "距离发车还有${remaining.formatDuration()}"
            } else {
                view?.findViewById<TextView>(R.id.tv_main_page_minute_delete)?.text =
                    "距离到站还有${remaining.formatMinutes()}"
            }
        } else {
            remainingTime = 0
            mPresenter?.loadTripInfo()
        }
    }

    /**
     * 错误提示（统一用 ToastUtils）
     */
    override fun showError(code: String, msg: String) {
        // The error code is ignored; only the message is shown.
        ToastUtils.showShort(msg)
    }


    /**
     * 渲染行程卡片细节
     */
    @SuppressLint("SetTextI18n")
    override fun showTripInfo(tripInfoRe: TripInfoRe) {
        // The old countdown is stopped before a new one starts, so repeated loads never run two
        // timers.
        mPresenter?.cancelCountdown()
        tripInfo = tripInfoRe
        view?.findViewById<ConstraintLayout>(R.id.cl_home_trip)?.visibility = View.VISIBLE

        // 顶部时间
        view?.findViewById<TextView>(R.id.tv_main_trip_time)?.text =
            TimeUtils.millis2String(tripInfoRe.startTime, DateFormat.DISPLAY_DATE)

        // 倒计时
        if (tripInfoRe.minuteDelete > 0) {
            remainingTime = tripInfoRe.minuteDelete.toLong()
            mPresenter?.startCountdown(tripInfoRe.minuteDelete.toLong(), 0)
            view?.findViewById<TextView>(R.id.tv_main_page_minute_delete)?.text =
                "距离发车还有${tripInfoRe.minuteDelete.toLong().formatDuration()}"
        } else {
            remainingTime = 0
            mPresenter?.startCountdown(tripInfoRe.distanceArrivalTime.toLong(), 1)
            view?.findViewById<TextView>(R.id.tv_main_page_minute_delete)?.text =
                "距离到站还有${tripInfoRe.distanceArrivalTime.toLong().formatMinutes()}"
        }

        // 出发-到达时间
        view?.findViewById<TextView>(R.id.tv_trip_start_time)?.text =
            TimeUtils.millis2String(tripInfoRe.startTime, DateFormat.DISPLAY_TIME)
        view?.findViewById<TextView>(R.id.tv_trip_end_time)?.text =
            TimeUtils.millis2String(tripInfoRe.endTime, DateFormat.DISPLAY_TIME)

        // 车次
        view?.findViewById<TextView>(R.id.tv_trip_trainno)?.text = tripInfoRe.trainNo

        // 起到站
        view?.findViewById<TextView>(R.id.tv_trip_start_station)?.text =
            tripInfoRe.origin.lastIndexContains()
        view?.findViewById<TextView>(R.id.tv_trip_end_station)?.text =
            tripInfoRe.destination.lastIndexContains()

        // 延误
        view?.findViewById<TextView>(R.id.tv_trip_des)?.text = tripInfoRe.lateDesc

        // 检票口
        view?.findViewById<TextView>(R.id.tv_trip_wicket)?.text = "检票口：${tripInfoRe.wicket}"

        view?.findViewById<TextView>(R.id.tv_main_page_des)?.text = tripInfoRe.tripDesc

        // 座位信息
        view?.findViewById<TextView>(R.id.tv_trip_seat)?.text =
            SeatFormatUtils.formatSeat(tripInfoRe.carriageNo + tripInfoRe.seatNumber)

        // 到达跨天
        if (tripInfoRe.travelDayInfo > 0) {
            view?.findViewById<TextView>(R.id.tv_trip_travelday)?.text =
                "+" + tripInfoRe.travelDayInfo
        } else {
            view?.findViewById<TextView>(R.id.tv_trip_travelday)?.text = ""
        }

        // 主动同步区的 UI 状态
        if (TextUtils.isEmpty(tripInfoRe.orderId)) {
            // Without an order the button reads as one-click purchase and the sync entry hides;
            // the first layout text is captured once so a later trip with an order gets it back.
            view?.findViewById<TextView>(R.id.tv_ll_main_page_order)?.let {
                if (orderLabel == null) orderLabel = it.text
                it.text = "一键购票"
            }
            view?.findViewById<TextView>(R.id.tv_ll_main_sync_trip)?.visibility = View.GONE
        } else {
            // The original label comes back only if it was captured earlier.
            orderLabel?.let { view?.findViewById<TextView>(R.id.tv_ll_main_page_order)?.text = it }
            view?.findViewById<TextView>(R.id.tv_ll_main_sync_trip)?.visibility = View.VISIBLE
        }
    }

    override fun shareTrip() {
        // Passes the held trip, which may be null, to addCalendar.
        addCalendar(mContext, tripInfo)
    }

    override fun showTicketDetail(data: TicketListResponse) {
        // Only the first train of the result opens; an empty list does nothing.
        if (data.trainItemList.size > 0) {
            startInHomeFragment(TicketDetailsFragment.newInstance(data.trainItemList[0],
                false,
                TrainType.DEFAULT.type,
                ""))
        }
    }

    /**
     * EventBus：首页相关事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeStation(msg: EventMessage) {
        // EventBus codes on the main thread: one reloads ads with "0", the other hides the trip
        // card on login failure; other codes are ignored.
        when (msg.code) {
            "event_mask_hint" -> mPresenter?.loadAds("0") // 广告刷新
            "event_login_fail" -> view?.findViewById<ConstraintLayout>(R.id.cl_home_trip)?.visibility = View.GONE // 首页行程卡片
        }
    }


    /**
     * 展示广告/Banner
     */
    override fun showAds(adResponses: ArrayList<AdResponse>) {
        // An empty or null response list leaves every ad slot as it was.
        if (CollectionUtils.isNotEmpty(adResponses)) {
            val adsMap = adResponses
            // Banner
            val marketingAds = BannerUtil.pickFirstSelectedAd(adsMap)
            if (marketingAds != null) {
                // A null ad list in the picked banner becomes an empty list, which hides the shop
                // area.
                adList = marketingAds.adList ?: arrayListOf()
                // 有广告列表则显示“店铺/广告区域”
                if (adList.isEmpty()) {
                    view?.findViewById<ConstraintLayout>(R.id.cl_shop)?.visibility = View.GONE
                } else {
                    view?.findViewById<ConstraintLayout>(R.id.cl_shop)?.visibility = View.VISIBLE
                }

                // The banner click marks an ad as clicked, reports the ad id to refreshTrip (0
                // when missing) and opens the jump URL only when it is not blank.
                BannerUtil.initBanner(this,
                    requireView().findViewById(R.id.banner),
                    marketingAds,
                    StringUtils.getString(R.string.home),
                    StringUtils.getString(R.string.home_page)) { index ->
                    AppConfig.instance().setAdClicked(true)
                    val item = view?.findViewById<Banner<*, *>>(R.id.banner)?.adapter?.getData(index) as Ad
                    mPresenter?.refreshTrip(item.id?.toInt() ?: 0)
                    if (!StringUtils.isEmpty(item.jumpUrl?.trim())) {
                        startInHomeFragment(CommodityWebViewFragment.newInstance(item.jumpUrl.toString()))
                    }
                }
            } else {
                view?.findViewById<ConstraintLayout>(R.id.cl_shop)?.visibility = View.GONE
            }

            // 静态首页广告图
            val promotionAd = BannerUtil.pickFirstPromotionAd(adsMap)
            // The static ad needs a promotion ad with a non-empty list; only its first entry is
            // used, for both the image and the click.
            if (promotionAd != null && CollectionUtils.isNotEmpty(promotionAd.adList)) {
                view?.findViewById<ImageView>(R.id.iv_home_static_ad)?.visibility = View.VISIBLE
                // The image address is a fixed host prefix joined with the trimmed picture path,
                // cached on disk as the decoded resource.
                Glide.with(mContext)
                    .load("https://img.media-host.example" + promotionAd.adList?.firstOrNull()?.adPic?.trim())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .skipMemoryCache(false)
                    .centerCrop()
                    .placeholder(R.drawable.banner_placeholder)
                    .into(requireView().findViewById<ImageView>(R.id.iv_home_static_ad))

                val adItem = promotionAd.adList?.firstOrNull()
                requireView().findViewById<ImageView>(R.id.iv_home_static_ad).let {
                    addDisposable(it.throttleClicks()
                        .subscribe {
                            // The static ad click reports refreshTrip, then a banner click with
                            // rank 1 and ids that fall back to 0, and opens the page only for a
                            // non-blank jump URL.
                            mPresenter?.refreshTrip(adItem?.id?.toInt() ?: 0)
                            BannerUtil.reportBannerClick(BannerBean("首页",
                                "首页静态",
                                BannerUtil.getAdTypeName(adItem?.bizType ?: ""),
                                1,
                                adItem?.id ?: 0L,
                                adItem?.bizName ?: "",
                                adItem?.bizId ?: 0L,
                                "https://ad.media-host.example" + adItem?.jumpUrl))
                            if (!TextUtils.isEmpty(adItem?.jumpUrl?.trim())) {
                                startInHomeFragment(CommodityWebViewFragment.newInstance(adItem?.jumpUrl.toString()))
                            }
                        })
                }
            } else {
                view?.findViewById<ImageView>(R.id.iv_home_static_ad)?.visibility = View.GONE
            }

            // 活动弹窗
            val marketingAd = BannerUtil.pickFirstMarketingAd(adsMap)
            // The popup needs the stored new_splash flag to be false (default true),
            // canShowHomeAdDialog to allow it, and a marketing ad with items; autoCloseSec
            // defaults to "0" when null.
            val status = AppConfig.instance().mmkv()
                .decodeBool("new_splash", true)
            if (!status &&
                AppConfigHelper.canShowHomeAdDialog() &&
                marketingAd != null &&
                CollectionUtils.isNotEmpty(marketingAd.adList)
            ) {
                adPopupView = XPopup.Builder(context)
                    .asCustom(TicketSuccessActivityDialog(this,
                        marketingAd,
                        "首页",
                        timeShow = (marketingAd.autoCloseSec ?: "0").toLong(),
                        onBannerItemClickListener = {
                            mPresenter?.refreshTrip(id?.toInt() ?: 0)
                            if (!TextUtils.isEmpty(jumpUrl?.trim())) {
                                startInHomeFragment(CommodityWebViewFragment.newInstance(jumpUrl.toString()))
                            }
                        }))
                // The popup shows only while the fragment is visible, and the allow flag is then
                // cleared so it is not shown again while that flag stays false.
                if (!adPopupView!!.isShow && isSupportVisible) {
                    adPopupView?.show()
                    AppConfigHelper.setCanShowHomeAdDialog(false)
                }
            }


            // The type-4 ad goes to the host even when it is null.
            val specialAd = BannerUtil.pickFirstAdOfType4(adsMap)
            adCallback?.invoke(specialAd)

        }

    }

    override fun showLuggageIcon() {
        // Resets to the static luggage icon and clears hasLuggage, so rl_card taps go back to
        // onCardClick.
        hasLuggage = false
        view?.findViewById<ImageView>(R.id.iv_main_luggage)?.visibility = View.VISIBLE
        view?.findViewById<LottieAnimationView>(R.id.lottie_main_luggage)?.visibility = View.GONE
    }

    override fun setLuggageState(luggage: Boolean) {
        // true shows the Lottie icon and makes rl_card open the mall page; false shows the static
        // icon.
        hasLuggage = luggage
        if(hasLuggage) {
            view?.findViewById<ImageView>(R.id.iv_main_luggage)?.visibility = View.GONE
            view?.findViewById<LottieAnimationView>(R.id.lottie_main_luggage)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<ImageView>(R.id.iv_main_luggage)?.visibility = View.VISIBLE
            view?.findViewById<LottieAnimationView>(R.id.lottie_main_luggage)?.visibility = View.GONE
        }
    }

    /**
     * EventBus：蓝牙连接结果（更新行李卡入口文案）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleNoInitiativeSuccess(event: BleToMainPageEvent) {
        // A positive device count switches the luggage entry to the enter label; zero or less
        // shows the activate label, and the accessibility text follows.
        if (event.number > 0) {
            view?.findViewById<TextView>(R.id.tv_electronic_luggage)?.text = "进入行李卡"
            view?.findViewById<LinearLayout>(R.id.add_card)?.contentDescription("进入行李卡")
        } else {
            view?.findViewById<TextView>(R.id.tv_electronic_luggage)?.text = "激活行李卡"
            view?.findViewById<LinearLayout>(R.id.add_card)?.contentDescription("激活行李卡")
        }
    }

    override fun onResume() {
        // Only logs; data refresh is done in onSupportVisible.
        super.onResume()
        Logger.debug(TAG, "onResume: ")
    }

    /**
     * Cities are saved each time the page is hidden, and open sheets are closed so they do not
     * stay over other pages.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        saveCities()
        if (dateSelectView?.isShowing == true) dateSelectView?.dismiss()
        cityPickerView?.dismiss()
    }

    /**
     * Runs on every return to the page: notification check, departure date restore, trip load or
     * hide, luggage label from the stored BLE history, then ads and trip checks.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        Logger.debug(TAG, "onSupportVisible: ")
        checkNotificationPermission()

        // setStartDate also refills ticketDate and stores it, which the search button needs.
        setStartDate(mPresenter?.getFormDate())
        view?.findViewById<TextView>(R.id.tv_start_time)?.text =
            TimeUtils.date2String(mPresenter?.getFormDate(), DateFormat.DISPLAY_DATE)
        // Only a logged-in user gets a trip load; otherwise the trip card is hidden.
        if (isLogin()) {
            // 拉取行程
            mPresenter?.loadTripInfo()
        } else {
            view?.findViewById<ConstraintLayout>(R.id.cl_home_trip)?.visibility = View.GONE
        }
        // A stored BLE history with at least one entry shows the enter label; a missing or empty
        // history shows the activate label.
        val bleHistoryBean = AppConfig.instance().mmkv().decodeParcelable("KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java)
        if (bleHistoryBean != null) {
            if (CollectionUtils.isNotEmpty(bleHistoryBean.bleHistoryList)) {
                view?.findViewById<TextView>(R.id.tv_electronic_luggage)?.text = "进入行李卡"
                view?.findViewById<LinearLayout>(R.id.add_card)?.contentDescription("进入行李卡")
            } else {
                view?.findViewById<TextView>(R.id.tv_electronic_luggage)?.text = "激活行李卡"
                view?.findViewById<LinearLayout>(R.id.add_card)?.contentDescription("激活行李卡")
            }
        } else {
            view?.findViewById<TextView>(R.id.tv_electronic_luggage)?.text = "激活行李卡"
            view?.findViewById<LinearLayout>(R.id.add_card)?.contentDescription("激活行李卡")
        }

        // Ads and trip checks reload on each visit, so a repeated visit runs showAds again.
        mPresenter?.loadAds("0")
        mPresenter?.checkTrips()
    }

    /**
     * Dagger builds the page component from the app component and MainPageModule(this), then
     * injects this fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMainPageComponent
            .builder()
            .appComponent(appComponent)
            .mainPageModule(MainPageModule(this))
            .build()
            .inject(this)
    }

    /**
     * Returns this instance for the view contract.
     */
    override fun getFragment() = this


    override fun hideLoading2() {

    }
}
