/*
 * Shows one hotel's detail screen: header info, image and ad banners, a date picker, filter
 * checkboxes, an expandable room and rate-plan list, policies, facilities and nearby hotels. The
 * injected hotelInfoRequest is the shared, mutable state. Date picks and checkbox changes write
 * into it and then call mViewModel.refreshData. The LiveData results come back through the
 * observers set up in createObserver. The hotels observer feeds bindHotelInfo, which fills the
 * header, sets the filter states and loads rooms into nodeAdapter. Tapping a sellable rate plan
 * opens HotelDetailPop, and a failed sell check sets that RatePlan's status to false so later taps
 * on it are ignored.
 */
package com.fenvolia.train.hotel.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.HotelDateBean
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.ext.checkHotelWidthAndShow
import com.fenvolia.train.commonres.ext.divider
import com.fenvolia.train.commonres.ext.enabled
import com.fenvolia.train.commonres.ext.getColor as getResColor
import com.fenvolia.train.commonres.ext.getString as getResString
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.isEmptyList
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.setOnclickNoRepeat
import com.fenvolia.train.commonres.ext.setTextVisibleOrGone
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.vertical
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.fenvolia.train.commonsdk.utils.DateUtil
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.hotel.request.HotelCheckSellReq
import com.fenvolia.train.commonservice.hotel.request.HotelImageListRequest
import com.fenvolia.train.commonservice.hotel.request.HotelInfoRequest
import com.fenvolia.train.commonservice.hotel.response.GlRoom
import com.fenvolia.train.commonservice.hotel.response.HotelSearchListResponse
import com.fenvolia.train.commonservice.hotel.response.Hotels
import com.fenvolia.train.commonservice.hotel.response.RatePlan
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelDeviceHorAdapter
import com.fenvolia.train.hotel.adapter.HotelInfoDeviceAdapter
import com.fenvolia.train.hotel.adapter.HotelInfoNodeAdapter
import com.fenvolia.train.hotel.adapter.HotelItemPolicy
import com.fenvolia.train.hotel.adapter.HotelSearchDataItemAdapter
import com.fenvolia.train.hotel.adapter.PayType
import com.fenvolia.train.hotel.app.bean.HotelInformation
import com.fenvolia.train.hotel.app.bean.HotelMapBundleBean
import com.fenvolia.train.hotel.app.ext.setupImageBanner
import com.fenvolia.train.hotel.app.widget.HotelBottomCouponPopView
import com.fenvolia.train.hotel.app.widget.HotelDateSelectedBottomView
import com.fenvolia.train.hotel.app.widget.HotelDetailPop
import com.fenvolia.train.hotel.databinding.HotelActivityInfoBinding
import com.fenvolia.train.hotel.viewmodel.HotelInfoViewModel
import com.fenvolia.train.hotel.viewmodel.HotelSearchViewModel
import daterange.DateRangeText
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

/**
 * 酒店详情
 */
@Route(path = "/hotel/HotelInfoActivity")
class HotelInfoActivity : BaseActivityNew<HotelInfoViewModel, HotelActivityInfoBinding>() {

    /**
     * Filled by ARouter injection from the service path. Its only use here is being passed on to
     * configBanner for the ad banner.
     */
    @JvmField
    @Autowired(name = "/advert/service/IAdvertServiceImpl")
    var advertService: IAdvertService? = null

    /**
     * Read from the "hotel_req" intent extra at injection. Date selection and the four filter
     * checkboxes change it in place, and it is reused for every refresh, sell check, order build
     * and image request. When it is null, none of the refreshes run and the date view falls back
     * to the current time.
     */
    @JvmField
    @Autowired(name = "hotel_req")
    var hotelInfoRequest: HotelInfoRequest? = null

    /**
     * 底部优惠券view
     */
    private val bottomCouponPop by lazy { HotelBottomCouponPopView(this) }

    /**
     * A new instance replaces this one on each initDateView call, so a callback set on an older
     * instance no longer reaches the screen.
     */
    private var dateSelectedView: HotelDateSelectedBottomView? = null

    /**
     * Scoped to this activity; it loads the ad banner and opens a tapped nearby hotel.
     */
    private val searchViewModel: HotelSearchViewModel by viewModels()

    /**
     * Built with mViewModel, so its rows work against the same view model that drives
     * selectedRoom.
     */
    private val nodeAdapter by lazy { HotelInfoNodeAdapter(mViewModel) }


    private val deviceAdapter by lazy { HotelInfoDeviceAdapter(arrayListOf()) }

    private val policyAdapter by lazy { HotelItemPolicy(arrayListOf()) }

    private val horDeviceAdapter by lazy { HotelDeviceHorAdapter(arrayListOf()) }

    /**
     * Inflated against rvRoomList only to get layout params, without attaching it, and then handed
     * to nodeAdapter as its empty view.
     */
    private val emptyView by lazy {
        layoutInflater.inflate(
            R.layout.hotel_info_empty_layout,
            mDatabind.rvRoomList,
            false
        )
    }

    /**
     * Connects each LiveData stream to its views. The hotelDateBean observer closes the loop by
     * rewriting the request and refreshing the data.
     */
    override fun createObserver() {
        mViewModel.nearbyHotels.observe(this) {
            val hotelNearbyLayout = findViewById<View>(R.id.includeNearbyHotel)
            // The section shows only when records is non-empty; a null response hides it.
            hotelNearbyLayout.visibleOrGone((it?.pageInfo?.records?.size ?: 0) > 0)
            // "More" shows only when the server total exceeds the returned count. For example,
            // total 12 with 5 records shows it, and total 5 with 5 records hides it.
            mDatabind.includeNearbyHotel.tvNearbyMore
                .visibleOrGone((it?.pageInfo?.total ?: 0) > (it?.pageInfo?.records?.size ?: 0))
            if (it != null) {
                mDatabind.includeNearbyHotel.tvNearbyTitle.text = it.recommendTitle
                if ((it.pageInfo?.records?.size ?: 0) > 0) {
                    nearbyRecommendAdapter.setList(it.pageInfo?.records)
                }
            }
        }

        // The event is forwarded only while the coupon popup is showing; otherwise it is dropped
        // here.
        eventViewModel.loginSuccess.observe(this) {
            //登录成功
            if (bottomCouponPop.isShow) {
                bottomCouponPop.loginSuccess(it)
            }
        }

        mViewModel.selectedRoom.observe(this) { item ->
            val room = item.glRoom
            if (item.type == 1) {
                // 打开房型详情（无具体计划）
                val hotel = mViewModel.hotels.value ?: return@observe
                // Falls back to a one-item list holding imageUrl, or an empty string, so the popup
                // banner always gets at least one entry.
                val images = room.roomImgList ?: arrayListOf(room.imageUrl.orEmpty())
                val order = mViewModel.buildPlaceOrderFromHotel(hotel, room, hotelInfoRequest)
                HotelDetailPop(
                    context = this,
                    type = 0,
                    mGlRoom = room,
                    bannerImages = images,
                    orderRequest = order,
                    myViewModel = mViewModel
                ).showPopupView(this).toggle()
            } else if (item.type == 2) {
                // 先校验是否可售
                var ratePlans = item.ratePlan
                // Dates and channel come from the current request and the hotel id from the loaded
                // hotel; any of them may be null.
                val req = HotelCheckSellReq(
                    hotelChannel = hotelInfoRequest?.hotelChannel,
                    ratePlanId = ratePlans?.ratePlanId,
                    departureDate = hotelInfoRequest?.departureDate,
                    hotelId = mViewModel.hotels.value?.hotelId,
                    roomTypeId = item.ratePlan?.roomTypeId,
                    arrivalDate = hotelInfoRequest?.arrivalDate
                )
                mViewModel.postHotelCheckSell(req) { pass ->
                    if (pass) {
                        val order = mViewModel.buildPlaceOrderFromRoom(item, hotelInfoRequest)
                        "/hotel/HotelPlaceOrderActivity".navigation(
                            this,
                            bundleOf("hotel_ratePlan" to order)
                        )
                    } else {
                        // 设为不可用并刷新该行
                        item.ratePlan?.status = false
                        // Redraws the row at item.position. With status false, the room-list click
                        // handler in bindHotelInfo ignores that plan from now on.
                        nodeAdapter.notifyItemChanged(item.position)
                    }
                }
            }
        }


        mViewModel.hotels.observe(this) {
            // The success UI is shown before binding, on every hotels emission, including
            // refreshes.
            this.showSuccessUi()
            //酒店信息
            mDatabind.nestedScrollView.visible()
            bindHotelInfo(it)
        }


        mViewModel.facilities.observe(this) {
            //酒店设施
            mDatabind.nestedScrollView.visible()
            if (it.isEmpty()) {
                mDatabind.includeDevice.clFacility.gone()
            } else {
                mDatabind.includeDevice.clFacility.visible()
                deviceAdapter.setList(it)
                // The horizontal header strip previews only the first two facilities; the full
                // list goes to deviceAdapter.
                horDeviceAdapter.setList(it.take(2))
            }
        }

        // The dates are written into the request before initDateView runs, because initDateView
        // reads them to build the new picker and the day labels. The refresh only happens when a
        // request exists.
        appViewModel.hotelDateBean.observe(this) {
            hotelInfoRequest?.arrivalDate = DateUtil.formatDateToString(it?.start)
            hotelInfoRequest?.departureDate = DateUtil.formatDateToString(it?.end)
            initDateView()
            hotelInfoRequest?.let { it1 ->
                mViewModel.refreshData(it1)
            }
        }


        // Expects at least five entries, in this order: start, end, count, start week, end week. A
        // shorter list throws here.
        mViewModel.dayCountInfo.observe(this) {
            //天数
            mDatabind.hotelItemDate.tvStartDate.text(it[0])
            mDatabind.hotelItemDate.tvEndDate.text(it[1])
            mDatabind.hotelItemDate.tvDayCount.text(it[2])
            // Also stores the count text in the shared PayType.payType, which outlives this
            // screen.
            PayType.payType = it[2]
            mDatabind.hotelItemDate.tvStartWeek.text(it[3])
            mDatabind.hotelItemDate.tvEndWeek.text(it[4])
        }
        searchViewModel.adLiveData.observe(this) { it ->
            searchViewModel.configBanner(
                it,
                advertService,
                this,
                getResString(R.string.hotel_jdxq),
                mDatabind.bannerInfo,
                bottomCouponPop
            )
        }
    }


    /**
     * Order matters: the date view is built before the adapters so dayCountInfo is set early, and
     * the first load runs only after the scroll listener is bound. Nothing loads if
     * hotelInfoRequest is null.
     */
    override fun initView(savedInstanceState: Bundle?) {
        searchViewModel.requestAdBanner("5")
        findViewById<Toolbar>(R.id.public_toolbar).initWhite(ToolbarWhite())
        //初始化数据
        initDateView()
        //初始化房间列表
        mDatabind.rvRoomList.adapter = nodeAdapter
        // An empty room list then shows emptyView instead of a blank area.
        nodeAdapter.isUseEmpty = true
        nodeAdapter.setEmptyView(emptyView)
        //初始化设施
        mDatabind.includeDevice.rvFacility.adapter = deviceAdapter
        //初始化政策
        mDatabind.itemPolicy.rvPolicy.adapter = policyAdapter
        //初始化设施
        mDatabind.hotelItemInfoTitle.rvFacility.adapter = horDeviceAdapter
        //滑动监听
        mViewModel.bindScrollListener(
            this,
            mDatabind.publicToolbar.publicToolbar,
            mDatabind.nestedScrollView,
            mDatabind.itemPolicy.clPolicy,
            mDatabind.includeDevice.clFacility,
            mDatabind.hotelRadioGroup,
            mDatabind.hotelOrder,
            mDatabind.hotelPolicy,
            mDatabind.hotelDevice
        )
        // The first load also fetches the facilities.
        hotelInfoRequest?.let {
            mViewModel.requestData(it, needReq = true)
        }
        initRecycleView()
    }


    override fun onBindViewClick() {
        mDatabind.includeNearbyHotel.tvNearbyMore.onClick {
            "/hotel/HotelNearbyActivity".navigation(
                this,
                bundleOf(
                    "hotel_nearby_request" to mViewModel.hotelNearbyRequest,
                    "hotel_nearby_name" to mViewModel.hotels.value?.glDetail?.hotelName
                )
            )
        }

        // This is the same callback initDateView installs. It applies only to the picker instance
        // that exists at this moment.
        this.dateSelectedView?.dateSelectAction = { start, end, dayCount ->
            appViewModel.hotelDateBean.value = HotelDateBean(start, end, dayCount)
            mViewModel.dayCountInfo.value = DateRangeText.format(start, end, dayCount)
        }

        // All six views share one click handler, which is dispatched by view id below.
        setOnclickNoRepeat(
            mDatabind.hotelItemInfoTitle.clAddress,
            mDatabind.hotelItemInfoTitle.tvMap,//查看地图
            mDatabind.hotelItemDate.clDate,//时间
            mDatabind.hotelOrder,//房型
            mDatabind.hotelDevice,//设施
            mDatabind.hotelPolicy //政策
        ) {

            when (it.id) {
                //去地图
                mDatabind.hotelItemInfoTitle.clAddress.id, mDatabind.hotelItemInfoTitle.tvMap.id -> {
                    // Does nothing until the hotel data has loaded.
                    mViewModel.hotels.value?.let { hotel ->
                        "/hotel/HotelMapActivity".navigation(
                            this,
                            bundleOf(
                                "hotel_map_bundle" to HotelMapBundleBean(
                                    hotel.glDetail?.hotelName,
                                    hotel.glDetail?.address,
                                    hotel.glDetail?.latitude,
                                    hotel.glDetail?.longitude
                                )
                            )
                        )
                    }
                }
                //日期
                mDatabind.hotelItemDate.clDate.id -> {
                    // Opens the picker built by the most recent initDateView; nothing happens if
                    // none exists yet.
                    this.dateSelectedView?.showPopupView(this)?.toggle()
                }
                //房型
                mDatabind.hotelOrder.id -> {
                    mDatabind.nestedScrollView.scrollTo(0, 0)
                }
                //政策
                mDatabind.hotelPolicy.id -> {
                    // The target is offset by mViewModel.groupBottom. For example, clPolicy.top
                    // 1200 and groupBottom 300 scroll to 900.
                    mDatabind.nestedScrollView.scrollTo(
                        0,
                        (mDatabind.itemPolicy.clPolicy.top - mViewModel.groupBottom)
                    )
                }
                //设施
                mDatabind.hotelDevice.id -> {
                    mDatabind.nestedScrollView.scrollTo(
                        0,
                        (mDatabind.includeDevice.clFacility.top - mViewModel.groupBottom)
                    )
                }
            }
        }
    }

    /**
     * Runs on every hotels emission, so after each refresh it rebinds all views and registers the
     * click and checkbox listeners again.
     */
    private fun bindHotelInfo(hotelBean: Hotels?) {
        mViewModel.title = hotelBean?.glDetail?.hotelName.orEmpty()
        mDatabind.hotelItemInfoTitle.hotelTitle.text(hotelBean?.glDetail?.hotelName.orEmpty())
        mDatabind.hotelItemInfoTitle.hotelTitle.checkHotelWidthAndShow(hotelBean?.category.orEmpty())

        // A score of exactly "0" hides both score views. Any other value, null included, is handed
        // to setTextVisibleOrGone.
        if (hotelBean?.praiseScore == "0") {
            mDatabind.hotelItemInfoTitle.tValue.gone()
            mDatabind.hotelItemInfoTitle.tValueLevel.gone()
        } else {
            mDatabind.hotelItemInfoTitle.tValue.setTextVisibleOrGone(hotelBean?.praiseScore)
            mDatabind.hotelItemInfoTitle.tValueLevel.setTextVisibleOrGone(hotelBean?.labelScore)
        }
        mDatabind.hotelItemInfoTitle.tvLiveCount.setTextVisibleOrGone("${hotelBean?.count}人住过")

        // Visibility is read after the calls above, so it reflects what setTextVisibleOrGone
        // decided.
        if (mDatabind.hotelItemInfoTitle.tValue.visibility == View.GONE &&
            mDatabind.hotelItemInfoTitle.tValueLevel.visibility == View.GONE
        ) {
            // When no score is shown, features or the fixed greeting appears in quotes. When a
            // score is shown, features replaces the text only if it is non-empty; otherwise the
            // earlier text stays.
            mDatabind.hotelItemInfoTitle.tvFeatures.text = "“${hotelBean?.features ?: "期待您的光临"}”"
        } else if (!TextUtils.isEmpty(hotelBean?.features)) {
            mDatabind.hotelItemInfoTitle.tvFeatures.text = "“${hotelBean?.features}”"
        }

        // The score block is hidden only when neither score view is visible and both features and
        // count are empty.
        if (mDatabind.hotelItemInfoTitle.tValue.visibility == View.GONE &&
            mDatabind.hotelItemInfoTitle.tValueLevel.visibility == View.GONE &&
            TextUtils.isEmpty(hotelBean?.features) && TextUtils.isEmpty(
                hotelBean?.count
            )
        ) {
            mDatabind.hotelItemInfoTitle.clScore.gone()
        }
        // SpanUtils applies the colour to the segment appended just before it, so only the " | "
        // separator is tinted.
        SpanUtils.with(mDatabind.hotelItemInfoTitle.tvAddress)
            .append("${hotelBean?.glDetail?.businessZoneName.orEmpty()}")
            .append(" | ")
            .setForegroundColor(getResColor(R.color.login_bt_code_un_enable))
            .append("${hotelBean?.glDetail?.address.orEmpty()}")
            .create()

        // Missing traffic text shows a fixed map hint and hides the traffic icon.
        val result = !TextUtils.isEmpty(hotelBean?.glDetail?.traffic)
        mDatabind.hotelItemInfoTitle.tvTraffic.text =
            if (result) hotelBean?.glDetail?.traffic else "点击地图可导航至酒店"
        mDatabind.hotelItemInfoTitle.ivTraffic.visibleOrGone(result)
        mDatabind.priceTip.text = hotelBean?.priceDesc
        try {
            // The year is the first four characters of each date. For example, "2015-06-01" gives
            // 2015 and the text "2015年开业", and two valid years are joined with " · ".
            val startYear = hotelBean?.establishmentDate?.substring(0, 4)?.toInt() ?: 0
            val decorateYear = hotelBean?.renovationDate?.substring(0, 4)?.toInt() ?: 0
            // A year of 1900 or below, including the default 0 for a missing date, is left out.
            val openText = if (startYear > 1900) "${startYear}年开业" else ""
            val reformText = if (decorateYear > 1900) "${decorateYear}年装修" else ""
            mDatabind.hotelItemInfoTitle.tvOpenYear.text =
                if (openText != "" && reformText != "") {
                    "${openText} · $reformText"
                } else {
                    "${openText}${reformText}"
                }
        } catch (e: Throwable) {
            // A date shorter than four characters or with a non-numeric prefix ends up here, and
            // tvOpenYear keeps its previous text.
            e.printStackTrace()
        }

        // Three entry points open the same information screen. isDevice is true only for the
        // facility entry, and tvOpenYear is read at tap time.
        setOnclickNoRepeat(
            mDatabind.itemPolicy.tvPolicyMore,
            mDatabind.includeDevice.tvFacilityMore,
            mDatabind.hotelItemInfoTitle.tvHotelDetail,
        ) {
            "/hotel/HotelInformationActivity".navigation(
                this,
                bundleOf(
                    "hotel_information" to HotelInformation(
                        hotelBean?.hotelId,
                        hotelBean?.glDetail?.hotelName,
                        hotelBean?.category,
                        mDatabind.hotelItemInfoTitle.tvOpenYear.text.toString(),
                        hotelBean?.roomTotalAmount,
                        phone = hotelBean?.glDetail?.phone,
                        address = hotelBean?.glDetail?.address,
                        latitude = hotelBean?.glDetail?.latitude,
                        longitude = hotelBean?.glDetail?.longitude,
                        hotelDes = hotelBean?.glDetail?.description,
                        isDevice = it == mDatabind.includeDevice.tvFacilityMore,
                        hotelPolicyList = hotelBean?.hotelPolicyList
                    )
                )
            )
        }
        setupImageBanner(
            this,
            @Suppress("UNCHECKED_CAST")
            (mDatabind.bannerMainImg as com.youth.banner.Banner<String, com.youth.banner.adapter.BannerImageAdapter<String>>),
            if (hotelBean?.images.isEmptyList()) arrayListOf("") else hotelBean?.images!!,
            mDatabind.tvIndicator,
            10,
            hotelBean?.imageSize,
            "/hotel/HotelImageActivity",
            HotelImageListRequest(
                hotelInfoRequest?.arrivalDate,
                hotelInfoRequest?.departureDate,
                hotelInfoRequest?.hotelId,
                hotelInfoRequest?.hotelChannel
            )
        )
        // The indicator shows "1/N" only when imageSize is set and non-zero.
        if (hotelBean?.imageSize != null && hotelBean.imageSize?.toInt() != 0) {
            mDatabind.tvIndicator.visible()
            mDatabind.tvIndicator.text = "1/${hotelBean.imageSize}"
        } else {
            mDatabind.tvIndicator.gone()
        }
        // The filter states are applied before the listeners below are attached, so on the first
        // bind setting them does not trigger a refresh.
        hotelBean?.breakFastFlag?.let {
            setCheckBoxState(it.toInt(), mDatabind.hotelItemDate.byBreakFirst)
        }
        hotelBean?.paymentTypeFlag?.let {
            setCheckBoxState(it.toInt(), mDatabind.hotelItemDate.arrivePay)
        }
        hotelBean?.cancelFlag?.let {
            setCheckBoxState(it.toInt(), mDatabind.hotelItemDate.freeCancel)
        }
        hotelBean?.instantConfirmationFlag?.let {
            setCheckBoxState(it.toInt(), mDatabind.hotelItemDate.isConfirmation)
        }
        // Each checkbox change writes its flag into the request and reloads the data.
        mDatabind.hotelItemDate.byBreakFirst.setOnCheckedChangeListener { buttonView, isChecked ->
            updateRequestFlag(buttonView, isChecked)
        }
        mDatabind.hotelItemDate.arrivePay.setOnCheckedChangeListener { buttonView, isChecked ->
            updateRequestFlag(buttonView, isChecked)
        }

        mDatabind.hotelItemDate.freeCancel.setOnCheckedChangeListener { buttonView, isChecked ->
            updateRequestFlag(buttonView, isChecked)
        }
        mDatabind.hotelItemDate.isConfirmation.setOnCheckedChangeListener { buttonView, isChecked ->
            updateRequestFlag(buttonView, isChecked)
        }
        // Marks the last rate plan of each room with isLast.
        hotelBean?.glRooms?.forEach { glRoom ->
            glRoom.ratePlans?.lastOrNull()?.isLast = true
        }
        nodeAdapter.setList(hotelBean?.glRooms ?: arrayListOf())
        // Only the first two policies are previewed here; the full list goes to the information
        // screen through hotelPolicyList.
        if ((hotelBean?.hotelPolicyList?.size ?: 0) > 2) {
            policyAdapter.setList(hotelBean?.hotelPolicyList?.take(2))
        } else {
            policyAdapter.setList(hotelBean?.hotelPolicyList)
        }
        nodeAdapter.setNbOnItemClickListener { adapter, _, position ->
            when (adapter.getItemViewType(position)) {
                0 -> {
                    // A room row (view type 0) toggles its rate plans and logs a sensors event.
                    nodeAdapter.expandOrCollapse(position)
                    ScDataAPIUtil.hotelDetailSensorsData(
                        3,
                        "更多产品",
                    )
                }
                1 -> {
                    // 只处理可售子项
                    val rp =
                        adapter.getItem(position) as RatePlan
                    // findParentNode locates the room row that owns the tapped plan row.
                    val item = adapter
                        .getItem(nodeAdapter.findParentNode(position)) as GlRoom
                    // A plan whose status was set to false by a failed sell check ignores taps.
                    if (rp.status) {
                        showHotelDetailPopView(room = item, plan = rp, hotels = hotelBean, adapter = adapter, i = position)
                    }
                }
            }
        }
    }


    /**
     * 更新请求参数中的标志位并重新请求数据
     * @param buttonView 当前操作的 CheckBox
     * @param enable 是否为启用状态
     */
    private fun updateRequestFlag(buttonView: CompoundButton, enable: Boolean) {
        // Dispatches on checkbox identity. Any other button changes no flag but still triggers the
        // refresh below.
        when (buttonView) {
            mDatabind.hotelItemDate.byBreakFirst -> {
                hotelInfoRequest?.breakFastFlag =
                    if (enable) 1 else 0
            }

            mDatabind.hotelItemDate.arrivePay -> {
                hotelInfoRequest?.paymentTypeFlag =
                    if (enable) 1 else 0
            }

            mDatabind.hotelItemDate.freeCancel -> {
                hotelInfoRequest?.cancelFlag =
                    if (enable) 1 else 0
            }

            mDatabind.hotelItemDate.isConfirmation -> {
                hotelInfoRequest?.instantConfirmationFlag =
                    if (enable) 1 else 0
            }
        }
        hotelInfoRequest?.let {
            mViewModel.refreshData(it)
        }
    }

    /**
     * 更新 CheckBox 的可用性和选中状态
     * @param flag CheckBox 的状态值
     * @param box 目标 CheckBox
     */
    private fun setCheckBoxState(flag: Int, box: CheckBox) {
        // Only 0 and 1 set the checked state. Any other value, for example 2, disables the box and
        // greys its text, leaving its checked state as it was.
        when (flag) {
            0 -> box.isChecked = false
            1 -> box.isChecked = true
            else -> {
                box.enabled(false)
                box.setTextColor(getResColor(R.color.ffc5c5c5))
            }
        }
    }

    /**
     * Opens the popup in type 1 with a concrete plan. Its action reports the sell-check result,
     * and on failure the plan is marked unavailable and row i is redrawn.
     */
    private fun showHotelDetailPopView(
        room: GlRoom,
        plan: RatePlan,
        hotels: Hotels?,
        adapter: BaseQuickAdapter<*, *>,
        i: Int
    ) {
        val images = room.roomImgList ?: arrayListOf(room.imageUrl.orEmpty())
        val dayCount = mViewModel.getDayCount()
        val order = mViewModel.buildPlaceOrderWithPlan(hotels, room, plan, hotelInfoRequest)
        HotelDetailPop(
            context = this,
            type = 1,
            mGlRoom = room,
            mRatePlan = plan,
            bannerImages = images,
            dayCount = dayCount,
            orderRequest = order,
            myViewModel = mViewModel,
            action = { pass ->
                if (!pass) {
                    plan.status = false
                    adapter.notifyItemChanged(i)
                }
            }
        ).showPopupView(this).toggle()
    }

    /**
     * Builds a fresh picker from the request dates, or the current time when a date is missing,
     * and replaces the previous picker.
     */
    private fun initDateView() {
        val startDate = hotelInfoRequest?.arrivalDate ?: TimeUtils.getNowString()
        val endDate = hotelInfoRequest?.departureDate ?: TimeUtils.getNowString()
        val dateSelectedView = HotelDateSelectedBottomView(
            this,
            DateUtil.formatTimeToDate(startDate),
            DateUtil.formatTimeToDate(endDate)
        )
        this.dateSelectedView = dateSelectedView
        dateSelectedView.dateSelectAction = { start, end, dayCount ->
            appViewModel.hotelDateBean.value = HotelDateBean(start, end, dayCount)
            mViewModel.dayCountInfo.value = DateRangeText.format(start, end, dayCount)
        }
        // runCatching swallows any failure, including formatTimeToDate returning null and hitting
        // !!, which leaves dayCountInfo unchanged. The day count is passed as null here.
        runCatching {
            mViewModel.dayCountInfo.value = DateRangeText.format(
                DateUtil.formatTimeToDate(hotelInfoRequest?.arrivalDate ?: TimeUtils.getNowString())!!,
                DateUtil.formatTimeToDate(hotelInfoRequest?.departureDate ?: TimeUtils.getNowString())!!,
                null
            )
        }
    }

    private fun initRecycleView() {
        //用来初始化「附近推荐」这一列的 RecyclerView
        mDatabind.includeNearbyHotel.rvNearby.run {
            vertical()
            divider {
                setColor(getResColor(R.color.Hotel_F1F2F5))
                setMargin(16, 16)
                setDivider(1, false)
                startVisible = false
                endVisible = false
            }
            adapter = nearbyRecommendAdapter
            // A tapped nearby hotel is opened through searchViewModel.openHotelInfo.
            nearbyRecommendAdapter.setNbOnItemClickListener { adapter, _, position ->
                val dataBean =
                    adapter.getItem(position) as HotelSearchListResponse
                searchViewModel.openHotelInfo(dataBean, appViewModel, this@HotelInfoActivity)
            }
        }
    }

    override fun layoutId(): Int = R.layout.hotel_activity_info

    /**
     * Lazy, so the nearbyHotels observer and initRecycleView get the same instance, whichever
     * touches it first.
     */
    private val nearbyRecommendAdapter by lazy {
        HotelSearchDataItemAdapter(arrayListOf())
    }

}
