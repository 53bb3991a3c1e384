/*
 * Builds the ticket-booking form for one train and seat class. initData reads the passed
 * ToTicketInfoData and fills the train header, then sets up the service row, passenger list, seat
 * picker, click handlers and child popup before asking the presenter for a first price quote. The
 * passengers list, seatParents, selectedSeats and selectedService are shared state. After each
 * change to passengers (picker result, child added, passenger deleted, 12306 login events) or to
 * selectedService (service result), the lists are refreshed as needed and submitSeatOrder runs
 * again, and onSeatOrderItem writes the returned total. Sub-screens return through
 * onFragmentResult under request codes 103, 104 and 111. The buy button runs toPay, which checks
 * login, input, seat count and phone verification in that order before createSeatRequest builds
 * the booking sent through requestSeat.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.RegexUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.CheckPhoneEnum
import com.fenvolia.train.app.entity.PassengerType
import com.fenvolia.train.app.entity.SeatEnum
import com.fenvolia.train.app.entity.TicketType
import com.fenvolia.train.app.entity.about12306.Account12306Response
import com.fenvolia.train.app.entity.event.EventLoginState
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.request.SeatRequest
import com.fenvolia.train.app.entity.request.TicketInfo
import com.fenvolia.train.app.entity.request.TrainInfo
import com.fenvolia.train.app.entity.response.SeatResponse
import com.fenvolia.train.app.entity.response.ServiceRes
import com.fenvolia.train.app.entity.ticket.ItemRes
import com.fenvolia.train.app.entity.ticket.SeatOrderItemRequest
import com.fenvolia.train.app.entity.ticket.SeatOrderItemResponse
import com.fenvolia.train.app.entity.ticket.ToTicketInfoData
import com.fenvolia.train.app.entity.ticket.TrainChooseSeatItem
import com.fenvolia.train.app.entity.ticket.TrainChooseSeatItemParent
import com.fenvolia.train.app.entity.ticket.TrainEnum
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.app.utils.DateFormats
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.app.utils.DialogHelper
import com.fenvolia.train.app.utils.formatDecimalPlain
import com.fenvolia.train.app.utils.getCertificateName
import com.fenvolia.train.app.utils.getPassengerTypeKey
import com.fenvolia.train.app.utils.maskString
import com.fenvolia.train.app.utils.setEndText
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.app.utils.showResultErrorDialog
import com.fenvolia.train.app.widget.ChildBottomPopup
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.ext.gone
import com.fenvolia.train.app.widget.ext.lastIndexContains
import com.fenvolia.train.app.widget.ext.visible
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.feature.contract.TicketInformationContract.View as TicketInformationView
import com.fenvolia.train.di.component.DaggerTicketInformationComponent
import com.fenvolia.train.di.module.TicketInformationModule
import com.fenvolia.train.mvp.presenter.TicketInformationPresenter
import com.fenvolia.train.mvp.ui.adapter.SeatInfoAdapter
import com.fenvolia.train.mvp.ui.fragment.KindDescFragment
import com.fenvolia.train.mvp.ui.fragment.MyHomeFragment
import com.fenvolia.train.mvp.ui.fragment.TicketTimeTableFragment
import com.fenvolia.train.mvp.ui.fragment.WebProcotolFragment
import com.fenvolia.train.mvp.ui.fragment.about12306.login.AccountManager12306Fragment
import com.fenvolia.train.mvp.ui.fragment.about12306.login.Login12306Fragment
import com.fenvolia.train.mvp.ui.fragment.about12306.passenger.PassengerMain12306Fragment
import com.fenvolia.train.mvp.ui.fragment.home.ticket.mvp.ui.fragment.TicketCustomerServiceFragment
import com.fenvolia.train.mvp.ui.fragment.ticket.PhoneVerificationFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.android.synthetic.main.fragment_ticket_information.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("SetTextI18n", "SimpleDateFormat")
class TicketInformationFragment : BaseFragment<TicketInformationPresenter>(), TicketInformationView {
    companion object Factory {
        /**
         * Stores the data under "to_ticket_info_data", the same key initData reads it back from;
         * initData must run before any lazy field or method that touches toTicketInfoData.
         */
        fun newInstance(toTicketInfoData: ToTicketInfoData) = TicketInformationFragment().apply {
            arguments = Bundle().apply {
                putParcelable("to_ticket_info_data", toTicketInfoData)
            }
        }
    }

    /**
     * The four lateinit fields are set in initSeatList, initPassengerList and initChildPopup, so
     * handlers that use them only work after initData has run.
     */
    private lateinit var seatInfoAdapter: SeatInfoAdapter
    private lateinit var passengerAdapter: PassengerAdapter
    private lateinit var childDialog: BasePopupView
    private lateinit var childBottomPopup: ChildBottomPopup
    /** 传递过来的参数 */
    lateinit var toTicketInfoData: ToTicketInfoData
    /** 使用自己的12306账号 */
    var isUseOwnAccount = false
        private set
    /**
     * Null means no value-added service. Set from a default in initService or from the request-104
     * result, and copied into both the quote and the booking request.
     */
    var selectedService: ServiceRes? = null
        private set

    /** 是否已登录12306 */
    var loginType = false
        /**
         * Filled from getAccount12306OnSuccess; decides whether tapping the 12306 row opens
         * account management or the 12306 login.
         */
        private set
    /** 费用明细项 */
    var itemResList: ArrayList<ItemRes>? = null
        private set
    /**
     * Rebuilt by refreshSeatList from the presenter for the current passengers and seat name; its
     * items' isSelected flags are the source of truth for seat counts and the seat string.
     */
    private var seatParents = arrayListOf<TrainChooseSeatItemParent>()
    /** 选择的座位列表 */
    private val selectedSeats = LinkedHashSet<TrainChooseSeatItem>()
    /** 乘客列表 */
    private var passengers: ArrayList<TrainPassengerResponse> = arrayListOf()
    /** 是否是卧铺 */
    private val isSleeper by lazy {
        // Lazy, so it reads toTicketInfoData on first use; touching it before initData throws. An
        // empty or null seat name counts as not a sleeper, otherwise the name is searched for the
        // character 卧.
        if (TextUtils.isEmpty(toTicketInfoData.seatDetail.seatName))
            false
        else
            toTicketInfoData.seatDetail.seatName!!.contains("卧")
    }
    /** 是否是高铁、动车、城际列车 */
    private val isSpeed by lazy {
        // True when the train number starts with G, D or C; a null number becomes "" and gives
        // false. Used by the student price rules and the seat-count check.
        val n = toTicketInfoData.trainItem.trainNo ?: ""
        n.startsWith("G") || n.startsWith("D") || n.startsWith("C")
    }
    /**
     * Scratch buffer reused by buildChooseSeats; cleared on every call.
     */
    private val selectedSeatNames = arrayListOf<String>()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun on12306LoginSuccess(event: EventMessage) {
        // All three events refresh the 12306 account. Login and logout also empty the passenger
        // list and re-quote, since passengers chosen under the old account no longer apply.
        when (event.code) {
            "login_out_success_12306" -> {
                mPresenter?.requestAccountInfo()
                passengers.clear()
                refreshPassengerList()
                mPresenter?.submitSeatOrder(buildSeatOrderRequest())
            }
            "login_success_12306" -> {
                // Login waits 500 ms and then acts only if this fragment is visible, so a hidden
                // instance in the back stack ignores the event.
                launch {
                    delay(500L)
                    if (isSupportVisible) {
                        mPresenter?.requestAccountInfo()
                        passengers.clear()
                        refreshPassengerList()
                        mPresenter?.submitSeatOrder(buildSeatOrderRequest())
                    }
                }
            }
            "BACK_SUCCESS_12306" -> {
                mPresenter?.requestAccountInfo()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: EventLoginState) {
        // Any app login event opens the 12306 login after a 500 ms wait, but only while this
        // fragment is visible.
        launch {
            delay(500L)
            if (isSupportVisible) {
                start(Login12306Fragment.newInstance(), 1)
            }
        }
    }

    /**
     * Runs on the IO dispatcher and returns a SeatRequest holding one TicketInfo per passenger in
     * list order. Each ticket is priced by calculatePrice from the seat price, and null text
     * fields become "". A single TrainInfo carries the train data and the seat string from
     * buildChooseSeats.
     */
    internal suspend fun createSeatRequest(ignoreMaintenance: Boolean): SeatRequest = withContext(Dispatchers.IO) {
        val request = SeatRequest()
        val ticketInfos = arrayListOf<TicketInfo>()
        // A missing seat price is treated as zero, so every passenger's computed price is then
        // zero.
        val price = toTicketInfoData.seatDetail.price ?: BigDecimal.ZERO
        passengers.forEachIndexed { _, passenger ->
            val ticketInfo = TicketInfo()
            ticketInfo.passengerName = passenger.passengerName ?: ""
            ticketInfo.birthDate = passenger.passengerBirthday ?: ""
            ticketInfo.countryCode = passenger.passengerCountry ?: ""
            ticketInfo.mobile = passenger.passengerPhone ?: ""
            ticketInfo.expireDate = passenger.passengerPassportValidity ?: ""
            ticketInfo.documentNo = passenger.passengerPassportNum ?: ""
            ticketInfo.documentType = passenger.passengerPassportType
            ticketInfo.ticketType = passenger.passengerType
            ticketInfo.passengerSex = passenger.passengerSex
            ticketInfo.ticketPrice = calculatePrice(passenger.passengerType, price)
            ticketInfo.passengerId = passenger.passengerId ?: ""
            ticketInfo.passengerCheckMobileState = passenger.passengerCheckMobileState
            ticketInfos.add(ticketInfo)
        }
        val trainInfos = arrayListOf<TrainInfo>()
        val trainInfo = TrainInfo()
        trainInfo.fromStationName = toTicketInfoData.trainItem.fromStation ?: ""
        trainInfo.toStationName = toTicketInfoData.trainItem.toStation ?: ""
        trainInfo.seatType = toTicketInfoData.seatDetail.seatType
        trainInfo.trainDate = toTicketInfoData.trainItem.fromDate ?: ""
        trainInfo.fromTime = toTicketInfoData.trainItem.fromTime ?: ""
        trainInfo.toTime = toTicketInfoData.trainItem.toTime ?: ""
        trainInfo.trainNo = toTicketInfoData.trainItem.trainNo ?: ""
        trainInfo.usedMinutes = toTicketInfoData.trainItem.usedMinutes
        trainInfo.chooseSeats = buildChooseSeats()
        trainInfos.add(trainInfo)

        // The contact name comes from the key "key_user_name" in the MMKV store, with "" as the
        // fallback; the phone is taken trimmed from the input box.
        val contacter = AppConfig.instance.mmkv.decodeString("key_user_name", "")
        request.contact = contacter
        request.orderSource = 1
        request.orderType = TicketType.BUY.value
        request.phone = et_input_phone.text.toString().trim()
        request.trainInfos = trainInfos
        request.ticketInfos = ticketInfos
        // False on the normal path; createSeatFail's first callback resends the request with true.
        request.ignoreMaintenanceTime = ignoreMaintenance
        request.reserveChannelType = toTicketInfoData.seatDetailChild.type
        request.useOwnAccount = isUseOwnAccount
        // Only one service id is ever sent; with no service the field is left as SeatRequest's
        // default.
        selectedService?.serviceId?.let { request.buyValueAddedServices = arrayListOf(it) }
        request
    }

    override fun onSeatSuccess(data: SeatResponse) {
        // Saves the phone just used so fillTicketInfo and onSupportVisible prefill it next time.
        AppConfig.instance.mmkv.encode("ticket_phone_num", et_input_phone.text.toString())
        // Opens the order detail and pops the stack back to MyHomeFragment; the false argument
        // leaves MyHomeFragment itself in place.
        startWithPopTo(TicketOrderDetailFragment.newInstance(data), MyHomeFragment::class.java, false)
    }

    override fun createSeatFail(seatResponse: BaseResponse<SeatResponse>) {
        // The first callback retries the same booking with ignoreMaintenance set to true. The
        // second opens the order detail only when the failed response still carries order data.
        showResultErrorDialog(_mActivity, "继续购票", seatResponse, {
            launch {
                mPresenter?.requestSeat(createSeatRequest(true))
            }
        }, {
            seatResponse.data?.let {
                start(TicketOrderDetailFragment.newInstance(it))
            }
        })
    }

    /**
     * Builds the quote request: route, date, train, seat type, the chosen service, and the
     * passenger count per type. Passengers of any type other than adult, child or student are not
     * counted. For example, two adults and one child give adultNum 2, childNum 1 and studentNum 0.
     */
    fun buildSeatOrderRequest(): SeatOrderItemRequest {
        val request = SeatOrderItemRequest()
        request.seatType = toTicketInfoData.seatDetail.seatType
        request.toStationName = toTicketInfoData.trainItem.toStation ?: ""
        request.fromStationName = toTicketInfoData.trainItem.fromStation ?: ""
        request.trainDate = toTicketInfoData.trainItem.fromDate ?: ""
        request.trainNo = toTicketInfoData.trainItem.trainNo ?: ""
        selectedService?.serviceId?.let { request.buyValueAddedServices = arrayListOf(it) }

        request.adultNum = passengers.filter { it.passengerType == PassengerType.ADULTS.type }.size
        request.childNum = passengers.filter { it.passengerType == PassengerType.CHIDE.type }.size
        request.studentNum = passengers.filter { it.passengerType == PassengerType.STUDENT.type }.size
        return request
    }

    override fun onSeatOrderItem(data: SeatOrderItemResponse) {
        itemResList = data.itemResList
        // Rebuilds the total label. The currency prefix is drawn at size 13 and the amount at size
        // 20. The prefix becomes 约¥ only when totalPriceShow contains 约, and a null totalPriceShow
        // gives plain ¥.
        SpanUtils.with(tv_total_price)
            .apply {
                if (data.totalPriceShow?.contains("约") == true)
                    this.append("约¥")
                else
                    this.append("¥")
                this.setFontSize(13, true)
                this.append(data.totalPrice.formatDecimalPlain())
                this.setFontSize(20, true)
            }
            .create()
        tv_charge_details.isEnabled = itemResList != null && itemResList!!.size > 0
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ticket_information, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Serializes the Parcelable argument to JSON and parses it back, so this fragment works on
        // a fresh object rather than on the bundle's instance.
        toTicketInfoData = GsonUtils.fromJson(
            GsonUtils.toJson(arguments?.getParcelable<ToTicketInfoData>("to_ticket_info_data")),
            ToTicketInfoData::class.java
        )

        mPresenter?.requestAccountInfo()

        // The order matters. initPassengerList and initSeatList create the adapters that the click
        // handlers and refresh methods use, and the first quote is sent only after initService has
        // chosen a default service.
        initService()
        initTitleBar()
        fillTicketInfo()
        initPassengerList()
        initSeatList()
        initOnClick()
        initChildPopup()
        mPresenter?.submitSeatOrder(buildSeatOrderRequest())
        // Shows ¥0 until the first onSeatOrderItem response replaces it.
        SpanUtils.with(tv_total_price)
            .apply {
                this.append("¥")
                this.setFontSize(13, true)
                this.append("0")
                this.setFontSize(20, true)
            }
            .create()
        SpanUtils.with(add_baby_passenger)
            .apply {
                this.append("添加儿童")
                this.append("(用成人证件)")
                this.setFontSize(10, true)
            }
            .create()
    }

    private fun initService() {
        // Channel type "1" hides the service row. For "0" a default service is chosen and the row
        // is shown; for any other value the row is left as the layout has it.
        when(toTicketInfoData.seatDetailChild.type) {
            "1" -> {
                ll_service.gone()
            }
            "0" -> {
                ll_service.visible()
                val valueAddedList = toTicketInfoData.seatDetailChild.valueAddedList ?: arrayListOf()
                // break leaves only the inner loop, so each module can set a default and a later
                // module's default replaces an earlier one.
                valueAddedList.forEach {
                    for (serviceRes in it.serviceResList) {
                        if (serviceRes.defaultSelect) {
                            selectedService = serviceRes
                            break
                        }
                    }
                }
                // The row shows only the first module's name and price text, and tapping it opens
                // that same first module.
                if (valueAddedList.size > 0) {
                    tv_service_name.text = valueAddedList[0].moduleName
                    tv_service_price.text = valueAddedList[0].modulePriceShow
                }
                ll_service?.setSafeOnClick {
                    // Opens the service chooser with the current choice; its answer comes back
                    // under request 104.
                    if ((toTicketInfoData.seatDetailChild.valueAddedList ?: arrayListOf()).size > 0) startForResult(TicketCustomerServiceFragment.newInstance(
                        toTicketInfoData.seatDetailChild.valueAddedList!![0], selectedService),
                        104)
                }
            }
        }
    }

    private fun initTitleBar() {
        titleBar?.setTextColor(ColorUtils.getColor(R.color.white))
        btn_back?.setStartDrawableImage(R.drawable.icon_back_white)
        btn_right?.setTextColor(ColorUtils.getColor(R.color.white))
        btn_right?.setPadding(0, SizeUtils.dp2px(14f), SizeUtils.dp2px(10f), SizeUtils.dp2px(14f))
    }

    /**
     * 初始化添加儿童的底部弹窗
     */
    private fun initChildPopup() {
        childBottomPopup = ChildBottomPopup(mContext)
        childDialog = XPopup.Builder(mContext).isViewMode(false).asCustom(childBottomPopup)
    }

    /**
     * 点击监听
     */
    private fun initOnClick() {
        // Both passenger buttons open the same picker under request 111. The first argument is 0
        // for channel type "1" and 1 for type "0", and nothing opens for other types. isSeatName
        // decides the third argument.
        addDisposable(tv_add_passenger.clicks().subscribe {
            Log.d(TAG, "initOnClick: ${isSeatName(toTicketInfoData.seatDetail.seatName ?: "")}")
            if ("1" == toTicketInfoData.seatDetailChild.type)
                startForResult(PassengerMain12306Fragment.newInstance(0, passengers, isSeatName(toTicketInfoData.seatDetail.seatName ?: ""), false), 111)
            else if ("0" == toTicketInfoData.seatDetailChild.type)
                startForResult(PassengerMain12306Fragment.newInstance(1, passengers, isSeatName(toTicketInfoData.seatDetail.seatName ?: ""), false), 111)
        })
        addDisposable(tv_update_passenger.clicks().subscribe {
            val seatName = toTicketInfoData.seatDetail.seatName
            //  切换乘车人
            if ("1" == toTicketInfoData.seatDetailChild.type)
                startForResult(PassengerMain12306Fragment.newInstance(0, passengers, isSeatName(seatName ?: ""), false), 111)
            else if ("0" == toTicketInfoData.seatDetailChild.type)
                startForResult(PassengerMain12306Fragment.newInstance(1, passengers, isSeatName(seatName ?: ""), false), 111)
        })
        // At five passengers showFiveTicketDialog only shows a notice and always returns false, so
        // no child is added.
        addDisposable(add_baby_passenger.clicks().subscribe {
            //  添加儿童
            if (passengers.size == 5 && !showFiveTicketDialog()) {
                return@subscribe
            }
            addChildPassenger()
        })
        addDisposable(tv_time_table.clicks().subscribe {
            //  时刻表
            start(TicketTimeTableFragment.newInstance(toTicketInfoData.trainItem.trainNo ?: "", toTicketInfoData.trainItem.fromDate ?: ""))
        })
        addDisposable(btn_right.clicks().subscribe {
            // 购票说明
            start(WebProcotolFragment.newInstance(getString(R.string.the_ticket_info), "https://static.example/agreement/service/agreement.html?activeInde=0"), 1)
        })
        addDisposable(tv_protocol.clicks().subscribe {
            start(WebProcotolFragment.newInstance(getString(R.string.t_train_agreement), "https://static.example/agreement/service/trainServiceProtocol.html"), 1)
        })
        addDisposable(btn_back.clicks().subscribe {
            pop()
        })
        // 费用明细
        tv_charge_details.setOnCheckedChangeListener(ChargeDetailsCheckedListener(this))
        addDisposable(btn_buy.clicks(2000L).subscribe {
            //  去支付
            toPay()
        })
        addDisposable(tv_trave.clicks().subscribe {
            start(KindDescFragment.newInstance())
        })
        // With 12306 logged in the row opens account management for this trip, otherwise the 12306
        // login.
        cl_12306_content.setSafeOnClick {
            if (loginType)
                start(AccountManager12306Fragment.newInstance(toTicketInfoData), 1)
            else
                start(Login12306Fragment.newInstance(), 1)
        }
    }
    /**
     * 刷新乘客列表
     */
    private fun refreshPassengerList() {
        // Clears each passenger's delete mode so no row reopens with the delete button showing.
        passengers.forEach {
            it.isSelected = false
        }
        passengerAdapter.setList(passengers)
        passengerAdapter.notifyDataSetChanged()
        // An empty list shows only the add button. A non-empty list shows the rows and footer,
        // plus online seat choice, which appears only for G, D or C trains whose seat name matches
        // one of four EnumSeatLevel values.
        if (passengers.size == 0) {
            tv_add_passenger.visible()
            rv_passenger_list.gone()
            rl_footer.gone()
            ll_online_choose_seat.gone()
        } else {
            tv_add_passenger.gone()
            rv_passenger_list.visible()
            rl_footer.visible()
            if (toTicketInfoData.trainItem.trainNo?.startsWith("G")!! or toTicketInfoData.trainItem.trainNo?.startsWith(
                    "D"
                )!! or toTicketInfoData.trainItem.trainNo?.startsWith("C")!!) {
                if (toTicketInfoData.seatDetail.seatName == TrainEnum.EnumSeatLevel.LEVEL_ONE.value
                    || toTicketInfoData.seatDetail.seatName == TrainEnum.EnumSeatLevel.LEVEL_ONE_ONE.value
                    || toTicketInfoData.seatDetail.seatName == TrainEnum.EnumSeatLevel.LEVEL_TWO.value
                    || toTicketInfoData.seatDetail.seatName == TrainEnum.EnumSeatLevel.LEVEL_THREE.value) {
                    ll_online_choose_seat.visible()
                } else
                    ll_online_choose_seat.gone()
            } else
                ll_online_choose_seat.gone()
        }
    }

    /**
     * 刷新座位列表
     */
    private fun refreshSeatList() {
        // Replaces seatParents with a fresh layout from the presenter sized for the current
        // passengers, and clears every earlier pick. The label is reset through format_num with
        // the passenger count.
        seatParents = mPresenter?.buildSeatParents(passengers, toTicketInfoData.seatDetail.seatName ?: "")!!
        seatParents.forEach {
            it.subList.forEach {
                it.isSelected = false
            }
        }
        selectedSeats.clear()
        seatInfoAdapter.setList(seatParents)
        seatInfoAdapter.notifyDataSetChanged()
        tv_seat_choose_num.text = String.format(getString(R.string.format_num), passengers.size)
    }

    /**
     * 初始化座位列表
     */
    private fun initSeatList() {
        rv_choose_seat.isFocusable = false
        ArmsUtils.configRecyclerView(rv_choose_seat, LinearLayoutManager(mContext))

        seatInfoAdapter = SeatInfoAdapter(seatParents)
        // Seats whose resIdUnSelected is null ignore taps. Deselecting removes the seat from
        // selectedSeats. Selecting stamps count with the passenger total and moves the seat to the
        // end of selectedSeats, then trims back to the passenger count.
        seatInfoAdapter.itemClickListener = { list, data, adapter, totalPassengers ->
            val item = list[data]
                if (item.resIdUnSelected != null) {
                    if (item.isSelected) {
                        item.isSelected = false
                        if (selectedSeats.contains(item)) {
                            selectedSeats.remove(item)
                        }
                    } else {
                        item.isSelected = true
                        if (selectedSeats.contains(item)) {
                            selectedSeats.remove(item)
                            item.count = totalPassengers.toString()
                            selectedSeats.add(item)
                        } else {
                            item.count = totalPassengers.toString()
                            selectedSeats.add(item)
                        }
                        // For example, with 2 passengers, picking A, B and then C gives a count of
                        // 3, so A (the earliest still selected in selectedSeats) is cleared and B
                        // and C remain.
                        if (countSelectedSeats() > passengers.size) {
                            unselectLastSeat()
                        }
                    }
                    adapter.setList(list)
                    seatInfoAdapter.notifyDataSetChanged()
                    // Shows selected/passengers, such as 2/3, and the footer shows only while at
                    // least one seat is picked.
                    tv_seat_choose_num.text = "${countSelectedSeats()}/${passengers.size}"
                    if (countSelectedSeats() > 0) {
                        seat_footer.visibility = View.VISIBLE
                    } else {
                        seat_footer.visibility = View.GONE
                    }
                }
        }
        rv_choose_seat.adapter = seatInfoAdapter
        tv_desc?.text = getString(R.string.at_the_table)
    }

    /**
     * Counts selected flags across every group of seatParents rather than the size of
     * selectedSeats, because selectedSeats can still hold seats that unselectLastSeat has cleared.
     */
    private fun countSelectedSeats(): Int {
        var count = 0
        seatParents.forEach {
            count += it.subList.filter { it.isSelected }.size
        }
        return count
    }

    private fun unselectLastSeat() {
        // Walks selectedSeats in insertion order and clears the first seat that is still selected,
        // which is the one picked earliest. It leaves that seat in the set, which is why the
        // isSelected check skips it on later passes.
        for (selectedSeat in selectedSeats) {
            if (selectedSeat.isSelected) {
                selectedSeat.isSelected = false
                break
            }
        }
    }

    /**
     * Shows the five-ticket notice and always returns false.
     */
    private fun showFiveTicketDialog(): Boolean {
        CustomDialog.showCenterDialog(
            context = _mActivity,
            title = getString(R.string.tips),
            messageText = getString(R.string.five_ticket),
            topButtonText = getString(R.string.l_know)
        )
        return false
    }

    /**
     * 检查座位选择数量是否和乘车人数相等
     * 智能选座
     */
    private fun checkSeatSelection(): Boolean {
        // Returns true to block payment. The check applies only to G, D and C trains, and only
        // when some seats are picked but their number differs from the passenger count. For
        // example, 3 passengers and 1 seat show "还有2位乘客未选座" and stop toPay, while 0 seats pass.
        val selectedSeatsList = arrayListOf<String>()

        seatParents.forEach { parent ->
            parent.subList.filter { it.isSelected }.forEach { seat ->
                selectedSeatsList.add(seat.location)
            }
        }

        if (isSpeed) {
            if (selectedSeatsList.isNotEmpty() && passengers.size != selectedSeatsList.size) {
                showMessage("还有${passengers.size - selectedSeatsList.size}位乘客未选座")
                return true
            }
        }
        return false
    }

    /**
     * Passenger rows. The left icon toggles a row's delete mode, the delete button calls
     * footerClick with that passenger, and the seat-info link calls itemClick.
     */
    class PassengerAdapter(data: ArrayList<TrainPassengerResponse>) :
        BaseQuickAdapter<TrainPassengerResponse, BaseViewHolder>(R.layout.item_train_order_confirm_passenger, data) {
        var footerClick: ((TrainPassengerResponse) -> Unit)? = null
        var itemClick: (() -> Unit)? = null

        override fun convert(holder: BaseViewHolder, item: TrainPassengerResponse) {
            val tvOperationLeft = holder.getView<ImageView>(R.id.tv_operation_left)
            val tv_passenger_name = holder.getView<TextView>(R.id.tv_passenger_name)
            val tvPassengerTicketType = holder.getView<TextView>(R.id.tv_passenger_ticket_type)
            val tvPassengerCardInfo = holder.getView<TextView>(R.id.tv_passenger_card_info)
            val tvOperationRight = holder.getView<TextView>(R.id.tv_operation_right)
            val tvPassengerSeatInfo = holder.getView<TextView>(R.id.tv_passenger_seat_info)
            // 显示乘客信息
            tv_passenger_name.text = item.passengerName
            tvPassengerTicketType.text = item.passengerType.getPassengerTypeKey()
            // Adults and students show certificate name plus the number passed through
            // maskString(6, 4, '*'). Children also show the seat-info link; a child copied from an
            // adult (isLocal) shows the less_than_1_5_meters text with its name instead of a
            // certificate.
            if (item.passengerType == PassengerType.ADULTS.type || item.passengerType == PassengerType.STUDENT.type) {
                tvPassengerCardInfo.text = item.passengerPassportType.getCertificateName() + "  " + item.passengerPassportNum?.let { maskString(it, 6,
                    4,
                    '*') }
                tvPassengerSeatInfo.visibility = View.GONE
            } else if (item.passengerType == PassengerType.CHIDE.type) {
                tvPassengerSeatInfo.visibility = View.VISIBLE
                if (item.isLocal)
                    tvPassengerCardInfo.text = String.format(StringUtils.getString(R.string.less_than_1_5_meters), item.passengerName)
                else
                    tvPassengerCardInfo.text = item.passengerPassportType.getCertificateName() + "  " + item.passengerPassportNum?.let { maskString(it, 6,
                        4,
                        '*') }
            }

            if (item.isSelected) {
                // 选中时显示删除
                if (holder.adapterPosition == 0) {
                    tvOperationRight.background =
                        ArmsUtils.getDrawablebyResource(context, R.drawable.shape_text_radius_8)
                } else {
                    tvOperationRight.setBackgroundColor(ArmsUtils.getColor(context, R.color.shape_text_radius_8_color))
                }
                tvOperationLeft.setImageResource(R.drawable.ic_operation_change_passenger_show_delete)
                tvOperationRight.visibility = View.VISIBLE
            } else {
                // 未选中时隐藏删除
                tvOperationLeft.setImageResource(R.drawable.ic_operation_change_passenger)
                tvOperationRight.visibility = View.GONE
            }
            tvOperationLeft.setOnClickListener {
                // Only flips this passenger's flag and redraws; the list is not changed.
                item.isSelected = !item.isSelected
                notifyDataSetChanged()
            }
            tvOperationRight.setOnClickListener { footerClick?.invoke(item) }
            tvPassengerSeatInfo.setOnClickListener { itemClick?.invoke() }
        }
    }

    private fun initPassengerList() {
        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(mContext)
        ArmsUtils.configRecyclerView(rv_passenger_list, layoutManager)
        passengerAdapter = PassengerAdapter(passengers)
        mContext.dividerBuilder().apply {
            color(ColorUtils.getColor(R.color.device_line))
            size(2, 0)
            showLastDivider()
            insets(SizeUtils.dp2px(16f), SizeUtils.dp2px(16f))
        }.build().addTo(rv_passenger_list)

        passengerAdapter.itemClick = {
            start(WebProcotolFragment.newInstance(getString(R.string.the_ticket_info), "https://static.example/agreement/service/agreement.html?activeInde=4"), 1)
        }
        // Deleting an adult also removes every passenger with the same document number. Children
        // made by addChildPassenger are JSON copies of an adult, so they go too. The final remove
        // covers other types, and then the lists, seats and quote are rebuilt.
        passengerAdapter.footerClick = { item ->
            item.isSelected = !item.isSelected
            if (item.passengerType == PassengerType.ADULTS.type) {
                val iterator = passengers.iterator()
                while (iterator.hasNext()) {
                    val s = iterator.next()
                    if (item.passengerPassportNum == s.passengerPassportNum) {
                        iterator.remove()
                    }
                }
            }
            passengers.remove(item)
            refreshPassengerList()
            refreshSeatList()
            mPresenter?.submitSeatOrder(buildSeatOrderRequest())
        }
        rv_passenger_list.adapter = passengerAdapter
    }

    private fun fillTicketInfo() {
        btn_right?.setEndText(getString(R.string.buy_desc), ColorUtils.getColor(R.color.white))
        // Prefills the phone saved after the last booking, falling back to the key "phone_num",
        // with "" when neither is stored.
        val cacheStr = AppConfig.instance.mmkv.decodeString("phone_num", "")
        et_input_phone?.setText(AppConfig.instance.mmkv.decodeString("ticket_phone_num", cacheStr))
        if (toTicketInfoData.isStudentTicket) {
            titleBar?.text = "填写购票信息(学生票)"
        } else
            titleBar?.text = "填写购票信息"

        // Dates that fail to parse with datePattern come back null and leave their labels
        // untouched; toDate may also be absent.
        val startDate = TimeUtils.string2Date(toTicketInfoData.trainItem.fromDate, DateFormats.datePattern())
        val endDate = toTicketInfoData.trainItem.toDate?.let { TimeUtils.string2Date(it, DateFormats.datePattern()) }
        if (startDate != null) {
            tv_start_month.text = TimeUtils.date2String(startDate, DateFormats.monthDayPattern())
        }
        if (endDate != null) {
            tv_end_month.text = TimeUtils.date2String(endDate, DateFormats.monthDayPattern())
        }
        tv_formStation.text = String.format(
            StringUtils.getString(R.string.the_entire),
            DateUtil.minuteToFormat(toTicketInfoData.trainItem.usedMinutes)
        )
        tv_train_number.text = toTicketInfoData.trainItem.trainNo
        tv_start_station.text = toTicketInfoData.trainItem.fromStation.lastIndexContains()
        tv_end_station.text = toTicketInfoData.trainItem.toStation.lastIndexContains()
        tv_start_hours.text = toTicketInfoData.trainItem.fromTime
        tv_end_hours.text = toTicketInfoData.trainItem.toTime
        tv_seat_price.text = "${toTicketInfoData.seatDetail.seatName}¥${toTicketInfoData.seatDetail.price.formatDecimalPlain()}"
    }

    /**
     * 构建座位选择的数据
     */
    private fun buildChooseSeats(): String {
        // Each selected seat adds its group's name followed by its location, and all are joined
        // with no separator. For example, two picks give name1 loc1 name2 loc2 as one string, and
        // no picks give "".
        selectedSeatNames.clear()
        seatParents.forEach { parent ->
            parent.subList.filter { it.isSelected }.forEach { seat ->
                selectedSeatNames.add(parent.name + seat.location)
            }
        }
        return selectedSeatNames.joinToString("")
    }

    /**
     * 计算特定的票价
     * @param passengerType 乘客类型
     * @param price 票价
     */
    private fun calculatePrice(passengerType: Int, price: BigDecimal): BigDecimal {
        // Adults pay the given price. Students on G, D or C trains pay 75% only in second class,
        // rounded half-up to whole units (99 gives 74.25, then 74), and other classes pay full
        // price. On other trains, students in hard seat or no seat pay half and in hard sleeper
        // follow the half-seat rule below. Any other type keeps the price.
        var result = price
        when (passengerType) {
            PassengerType.ADULTS.type -> {
                // 成人票
            }

            PassengerType.STUDENT.type -> {
                if (isSpeed) {
                    if (toTicketInfoData.seatDetail.seatType == SeatEnum.SECOND_CLASS.value) {
                        result = result.multiply(BigDecimal("0.75"))
                            .setScale(0, RoundingMode.HALF_UP)
                    }
                } else {
                    when (toTicketInfoData.seatDetail.seatType) {
                        SeatEnum.HARD_SLEEPER.value -> {
                            // Half the hard-seat price plus the sleeper surcharge. For example,
                            // with hardSeat 50 and price 120 this gives 25 + (120 − 50) = 95. The
                            // cast fails if hardSeat is not a BigDecimal.
                            val hardSleeperPrice = (toTicketInfoData.hardSeat as BigDecimal)
                                .multiply(BigDecimal("0.5"))
                                .setScale(0, RoundingMode.HALF_UP)
                            result =
                                hardSleeperPrice.add(result.subtract(toTicketInfoData.hardSeat as BigDecimal))
                        }
                        SeatEnum.HARD_SEAT.value, SeatEnum.NO_SEAT.value -> {
                            result = result.multiply(BigDecimal("0.5"))
                                .setScale(0, RoundingMode.HALF_UP)
                        }
                    }
                }
            }

            // Children in any sleeper (isSleeper) use the same half-seat-plus-surcharge rule.
            // Otherwise they pay half, rounded half-up, so 99 gives 49.5, then 50.
            PassengerType.CHIDE.type -> {
                if (isSleeper) {
                    val hardSleeperPrice = (toTicketInfoData.hardSeat as BigDecimal)
                        .multiply(BigDecimal("0.5"))
                        .setScale(0, RoundingMode.HALF_UP)
                    result = hardSleeperPrice.add(result.subtract(toTicketInfoData.hardSeat as BigDecimal))
                } else {
                    result = result.multiply(BigDecimal("0.5"))
                        .setScale(0, RoundingMode.HALF_UP)
                }
            }
        }
        return result
    }

    private fun addChildPassenger() {
        val adults = passengers.filter { it.passengerType == PassengerType.ADULTS.type }
        // With exactly one adult, a JSON copy of that adult becomes a child marked isLocal and is
        // added at once. With none, a dialog asks for an adult first. With several, a popup lets
        // the user pick which adult the child goes with.
        when (adults.size) {
            1 -> {
                //  添加儿童票
                val childPassenger = GsonUtils.fromJson(GsonUtils.toJson(adults.first()), TrainPassengerResponse::class.java)
                childPassenger.passengerType = PassengerType.CHIDE.type
                childPassenger.isLocal = true
                passengers.add(childPassenger)
                refreshPassengerList()
                refreshSeatList()
                mPresenter?.submitSeatOrder(buildSeatOrderRequest())
            }
            0 -> {
                CustomDialog.showCenterDialog(
                    context = mContext,
                    title = getString(R.string.tips),
                    messageText = getString(R.string.add_an_adult_ticket),
                    topButtonText = getString(R.string.l_know)
                )
            }
            else -> {
                //  添加儿童
                childBottomPopup.setData(ArrayList(adults))
                if (!childDialog.isShow) {
                    childDialog.show()
                }
                // The listener is set again on each open and adds whatever item the popup returns,
                // then refreshes the lists, seats and quote.
                childBottomPopup.setOnItemClickListener(object : ChildBottomPopup.OnItemClickListener {
                    override fun onItemClick(item: TrainPassengerResponse) {
                        passengers.add(item)
                        refreshPassengerList()
                        refreshSeatList()
                        mPresenter?.submitSeatOrder(buildSeatOrderRequest())
                    }
                })
            }
        }
    }

    private fun toPay() {
        // Without an app login, posts EVENT_LOGIN_TIME_OUT and stops.
        if (!isLogin()) {
            EventBusManager.getInstance().post(EventMessage("EVENT_LOGIN_TIME_OUT"))
            return
        }
        // Closes a seat-count dialog left open by an earlier validateInput call before validating
        // again.
        if (popupView != null && popupView!!.isShow) popupView?.dismiss()
        if (!validateInput()) return

        if (checkSeatSelection()) return

        // Only passengers that are not local child copies and whose phone state is CHECK_N trigger
        // the verify dialog; everyone else books straight away.
        val notCheckedPassengers = passengers.filter { !it.isLocal && it.passengerCheckMobileState == CheckPhoneEnum.CHECK_N.value }
        if (notCheckedPassengers.isNotEmpty()) {
            showVerifyDialog(ArrayList(notCheckedPassengers))
        } else {
            launch {
                mPresenter?.requestSeat(createSeatRequest(false))
            }
        }
    }

    private fun showVerifyDialog(passengerList: ArrayList<TrainPassengerResponse>) {
        val msg = String.format(
            "<font color='#696969'>根据铁路局规定：乘车人手机号需</font><font color='#F9713A'>核验通过后方可购票</font><font color='#696969'>，未核验手机号的乘客可能会导致占座失败。</font>"
        )
        val icon = ResourceUtils.getDrawable(R.drawable.verify_1)
        // "继续购票" books anyway. "去核验" opens phone verification for the listed passengers, and its
        // result comes back under request 103.
        DialogHelper.showVerifyDialog(
            context = mContext,
            titleText = "乘车人手机号未核验",
            message = msg,
            leftBtnText = "继续购票",
            rightBtnText = "去核验",
            topIcon = icon,
            leftAction = {
                launch {
                    mPresenter?.requestSeat(createSeatRequest(false))
                }
            },
            rightAction = {
                startForResult(
                    PhoneVerificationFragment.newInstance(passengerList, 1),
                    103
                )
            },
        )
    }

    private fun validateInput(): Boolean {
        // Checks in this order: passengers exist, an adult goes with any child, the phone is
        // present and passes RegexUtils.isMobileExact, and the party is no larger than seatCnt.
        // The first failure shows a message and returns false.
        if (passengers.size == 0) {
            showMessage(getString(R.string.select_the_passengers))
            return false
        }
        val adultCount = passengers.filter { it.passengerType == PassengerType.ADULTS.type }.size
        val childCount = passengers.filter { it.passengerType == PassengerType.CHIDE.type }.size
        if (adultCount == 0 && childCount > 0) {
            CustomDialog.showCenterDialog(
                context = mContext,
                title = getString(R.string.tips),
                messageText = getString(R.string.add_an_adult_ticket),
                topButtonText = getString(R.string.l_know)
            )
            return false
        }
        val phone = et_input_phone.text.toString()
        if (TextUtils.isEmpty(phone)) {
            showMessage(getString(R.string.fill_num))
            return false
        } else if (!RegexUtils.isMobileExact(phone)) {
            showMessage(getString(R.string.fill_confirm_num))
            return false
        } else if (passengers.size > toTicketInfoData.seatDetail.seatCnt) {
            val message = String.format(getString(R.string.format_other_train_num), toTicketInfoData.seatDetail.seatCnt)
            // Kept in popupView so the next toPay call can dismiss it.
            popupView = (
                CustomDialog.showCenterDialog(
                    context = mContext,
                    title = getString(R.string.tips),
                    messageText = message,
                    topButtonText = getString(R.string.l_know)
                )
            )
            return false
        }
        return true
    }

    /**
     * 学生票且席别不是硬座、硬卧、二等座、无座
     */
    private fun isSeatName(seatName: String): Boolean {
        // True only for student tickets whose seat name is none of 硬座, 硬卧, 二等座 or 无座. For example,
        // a student with 一等座 gives true and a non-student always gives false.
        if (seatName != "硬座" && seatName != "硬卧" && seatName != "二等座" && seatName != "无座") {
            if (toTicketInfoData.isStudentTicket) {
                return true
            }
        }
        return false
    }

    /**
     * For each passenger returned by verification, copies its phone-check state onto every current
     * passenger with the same passengerId. Passengers not returned keep their old state, and a
     * null bundle changes nothing.
     */
    private suspend fun updateCheckPhoneStatus(data: Bundle?) {
        withContext(Dispatchers.IO) {
            data?.getParcelableArrayList<TrainPassengerResponse>("passengerList")?.forEach { checked ->
                for (passenger in passengers) {
                    if (checked.passengerId == passenger.passengerId) {
                        passenger.passengerCheckMobileState = checked.passengerCheckMobileState
                    }
                }
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Acts only when resultCode is -1, Android's RESULT_OK, and routes by the request codes
        // used with startForResult.
        if (resultCode == -1) {
            when (requestCode) {
                103 -> {
                    launch {
                        updateCheckPhoneStatus(data)
                        // Runs after the IO update finishes, so the rows redraw with the new
                        // verification states.
                        passengerAdapter.setList(passengers)
                        passengerAdapter.notifyDataSetChanged()
                    }
                }
                104 -> {
                    selectedService = data?.getParcelable("service_res")
                    // A null result means no service. The row then shows "无需服务" in the lighter
                    // color and the quote is sent without a service id.
                    if (selectedService == null) {
                        tv_service_price.text = "无需服务"
                        tv_service_price.setTextColor(ColorUtils.getColor(R.color.C5C5C5))
                    } else {
                        tv_service_price.text = selectedService?.modulePriceShow
                        tv_service_price.setTextColor(ColorUtils.getColor(R.color.C3C3C3C))
                    }
                    mPresenter?.submitSeatOrder(buildSeatOrderRequest())
                }
                111 -> {
                    // Replaces the list object rather than filling it, so the passenger list, seat
                    // layout and quote are all rebuilt from the picker's result. isUseOwnAccount
                    // also comes from the picker.
                    passengers = data?.getParcelableArrayList("KEY_PASSENGER_SELECTD") ?: arrayListOf()
                    isUseOwnAccount = data?.getBoolean("key_passenger_list_sel_is_12306", false) ?: false
                    refreshPassengerList()
                    refreshSeatList()
                    mPresenter?.submitSeatOrder(buildSeatOrderRequest())
                }
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Fills the phone box again on return, but only when it is empty, so typed input is kept.
        if (TextUtils.isEmpty(et_input_phone?.text.toString())) {
            val cacheStr = AppConfig.instance.mmkv.decodeString("phone_num", "")
            et_input_phone?.setText(AppConfig.instance.mmkv.decodeString("ticket_phone_num", cacheStr))
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this fragment as the view and injects mPresenter.
        DaggerTicketInformationComponent.builder()
            .appComponent(appComponent)
            .ticketInformationModule(TicketInformationModule(this))
            .build()
            .inject(this)
    }

    override fun getAccount12306OnSuccess(data: Account12306Response) {
        // Stores the login flag at once so the 12306 row's click sees it, then calls
        // updateAccount12306 in a coroutine.
        loginType = data.loginType
        launch {
            updateAccount12306(data)
        }
    }

    override fun setAccount12306(accountResponse: BaseResponse<Account12306Response>) {
    }

    private suspend fun updateAccount12306(it: Account12306Response) {
    }
}
