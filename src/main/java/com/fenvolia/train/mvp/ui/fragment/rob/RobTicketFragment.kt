/*
 * Collects the settings for a ticket-grab task and then opens TicketGrabbingTaskFragment with
 * them. The settings are route, travel dates, trains, seat types, passengers, contact phone and a
 * per-task limit. The screen can be pre-filled from its arguments, and is then changed through
 * child screens whose results come back in onFragmentResult under request codes 11 (trains), 12
 * (passengers) and 103 (phone verification). Presenter callbacks (onAccelerateLoaded,
 * onRobPercentage, onScrambledPercentage, onScrambleRecommendedSuccess) update the shared
 * selection state and the success-rate label. Any change of route, date or trains clears trainIds,
 * seatTypes, trainItems and seatBeans and disables the grab button, which only onAccelerateLoaded
 * re-enables. Submitting runs validation, then an optional phone-verify dialog, then an optional
 * recommendation popup, and finally the VIP service dialog that starts the task.
 */
package com.fenvolia.train.mvp.ui.fragment.rob

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.RegexUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.CheckPhoneEnum
import com.fenvolia.train.app.entity.PassengerType
import com.fenvolia.train.app.entity.event.EventLoginState
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.grabvotes.GrabVotesInfo
import com.fenvolia.train.app.entity.grabvotes.RobInterests
import com.fenvolia.train.app.entity.grabvotes.RobTicketPara
import com.fenvolia.train.app.entity.grabvotes.SeatBean
import com.fenvolia.train.app.entity.request.RateTrainItem
import com.fenvolia.train.app.entity.request.RobRecommendRequest
import com.fenvolia.train.app.entity.request.RobRecommendTrain
import com.fenvolia.train.app.entity.request.SucrateRequest
import com.fenvolia.train.app.entity.response.AcceleratePackageResponse
import com.fenvolia.train.app.entity.response.RobRecommendResponse
import com.fenvolia.train.app.entity.response.SeatDetail
import com.fenvolia.train.app.entity.response.TrainItem
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.app.utils.CarHistoryHelper
import com.fenvolia.train.app.utils.DateFormats
import com.fenvolia.train.app.utils.DateUtils
import com.fenvolia.train.app.utils.DialogHelper
import com.fenvolia.train.app.utils.addString
import com.fenvolia.train.app.utils.setIconDrawable
import com.fenvolia.train.app.utils.setTextWithColor
import com.fenvolia.train.app.widget.ChildBottomPopup
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.dialog.MultipleDateSelectBottomSheetView
import com.fenvolia.train.app.widget.dialog.RobRecommendDialog
import com.fenvolia.train.app.widget.dialog.grabvotes.ChooseSeatingDialog
import com.fenvolia.train.app.widget.dialog.grabvotes.PassengerInfoDialog
import com.fenvolia.train.app.widget.dialog.grabvotes.VipRobServiceDialog
import com.fenvolia.train.app.widget.ext.checkStationStr
import com.fenvolia.train.app.widget.ext.getDateResult
import com.fenvolia.train.app.widget.ext.showCityPicker
import com.fenvolia.train.data.local.AppHelper as MmkvHelper
import com.fenvolia.train.di.component.DaggerRobTicketComponent
import com.fenvolia.train.di.module.RobTicketModule
import com.fenvolia.train.core.contract.RobTicketView
import com.fenvolia.train.mvp.presenter.RobTicketPresenter
import com.fenvolia.train.mvp.ui.fragment.WebProcotolFragment
import com.fenvolia.train.mvp.ui.fragment.about12306.passenger.PassengerMain12306Fragment
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketInformationFragment.PassengerAdapter
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.CommodityWebViewFragment
import com.fenvolia.train.mvp.ui.fragment.ticket.PhoneVerificationFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.sunyuan.calendarlibrary.model.CalendarDay
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import java.math.BigDecimal
import kotlinx.android.synthetic.main.fragment_robticket.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 抢票页面
 */
class RobTicketFragment : BaseFragment<RobTicketPresenter>(), RobTicketView {
    // 几个时间
    private var todayDate = ""
    /**
     * Departure date as a yyyy-MM-dd string, taken from the passed train or from the stored
     * KEY_FORM_DATE value.
     */
    private var initialDate = ""
    /**
     * The latest selected travel day as yyyy-MM-dd; it is passed to train selection and to the
     * recommendation request.
     */
    private var travelDate = ""
    /**
     * Concatenated month and day codes of the selected days, rebuilt on each multi-date pick and
     * compared with the date label to detect a change.
     */
    private var selectedDateCodes = ""

    // 日期相关
    private val dateList = arrayListOf<String>()
    /**
     * Selected days sorted by year, month and day; they are handed to the date bottom sheet so
     * earlier picks show as selected.
     */
    private val calendarDays = arrayListOf<CalendarDay>()
    /**
     * Set only when the screen opens with a train and seat, as the single initial day.
     */
    private lateinit var calendarDay: CalendarDay
    /**
     * Toggled on every swap; the city click handlers use it to edit the view that was clicked even
     * though the two view references have been exchanged.
     */
    private var cityReversed: Boolean = false

    // 车次车票相关
    private lateinit var mStartCityView: TextView
    private lateinit var mEndCityView: TextView
    /**
     * Cached city names, re-read from the two views before each navigation or request that needs
     * them.
     */
    private var startCity = ""
    private var endCity = ""
    /**
     * Trains the task will cover; recommended trains are appended to this list by
     * applyRecommendedTrains.
     */
    private var trainItems = arrayListOf<TrainItem>()
    /**
     * Scratch list combining chosen and recommended trains for a single rate request.
     */
    private val allTrains = arrayListOf<TrainItem>()
    private var trainItem: TrainItem? = null
    /**
     * Ids of the chosen trains; an empty list blocks seat selection and submission.
     */
    private var trainIds = arrayListOf<String>()
    /**
     * Highest price among the chosen seats; it is sent as the amount when loading the accelerate
     * package.
     */
    private var ticketPrice: BigDecimal = BigDecimal.ZERO
    /**
     * Train ids from the previous selection result, kept to tell whether a new result differs.
     */
    private var lastTrainIds = arrayListOf<String>()
    private var trainNumberChanged: Boolean = false
    /**
     * One entry per seat type offered by the chosen trains, with its price and whether it is
     * available.
     */
    private var seatBeans = arrayListOf<SeatBean>()
    /**
     * Sorted copy of seatBeans that the seat dialog shows and checks.
     */
    private var seatOptions = arrayListOf<SeatBean>()
    private var mSeatDetail: SeatDetail? = null
    /**
     * Seat types the user has picked; an empty list blocks submission.
     */
    private var seatTypes = arrayListOf<Int>()
    private val allSeatTypes = arrayListOf<Int>()
    /**
     * When true, the seat dialog pre-checks the seat types already in seatTypes.
     */
    private var autoSelectSeats = true

    /**
     * Set to 0 on a city swap and to 2 after a multi-date pick.
     */
    private var dateSelectType = 0
    private var robTicketPara: RobTicketPara? = null

    // 乘客相关
    internal var trainPassengerList: ArrayList<TrainPassengerResponse> = arrayListOf()
    private lateinit var passengerAdapter: PassengerAdapter
    /**
     * True after a passenger is removed from the list here and false after a fresh selection
     * result; refreshPassengerList uses it to restore lastPercentage.
     */
    private var passengerChanged = false
    /**
     * Makes the verify dialog's positive action merge recommended trains at most once.
     */
    private var verifyConfirmed = false
    /**
     * Value 1, 2 or 3 from the limit radio group; it is sent with the task.
     */
    private var robLimit = 1

    // 进度相关
    private var scrambledPercentage = 0f
    /**
     * Rate shown in the label and sent with the task.
     */
    internal var robPercentage = 0f
    /**
     * Saved rate restored when the list drops back to one passenger after a removal.
     */
    private var lastPercentage = 0f

    // 加速包、智能推荐
    private var acceleratePackageResponse: AcceleratePackageResponse? = null
    /**
     * Once a non-empty recommendation has been shown, later submits go straight to the VIP dialog.
     */
    private var hasRecommendResult = false
    /**
     * recommendDialog and recommendPopup refer to the same dialog; the popup reference is used for
     * show and dismiss checks.
     */
    private var recommendDialog: RobRecommendDialog? = null
    private var recommendPopup: BasePopupView? = null

    // 手机号核验相关
    internal var phoneVerified = false

    // 抢票卡权益
    internal var robInterestsEnabled = false
    /**
     * Number of grab cards reported by onRobInterestsCount; it is passed to the VIP dialog.
     */
    private var robInterestCount = 0
    private var interestsSelected = false
    private var interestsInfo = ""

    /**
     * Rebuilt on each open, so it always starts from the current calendarDays.
     */
    private lateinit var multipleDateSelectBottomSheetView: MultipleDateSelectBottomSheetView

    // PopUp
    private var chooseSeatingPopup: BasePopupView? = null

    /**
     * Guards showVipServiceDialog so a second tap cannot open a second VIP dialog while one is
     * open; it is reset on dismiss.
     */
    private var popupShownOnce = false
    /**
     * Trains from the previous selection result, used to choose between rebuilding seats with the
     * dialog and recalculating them silently.
     */
    private var lastSelectedTrains = arrayListOf<TrainItem>()

    /**
     * False while the fragment is hidden and set back to true three seconds after it reappears;
     * the help button ignores clicks meanwhile.
     */
    private var fragmentVisible = true

    /**
     * Choice and quantity from the VIP dialog; both are reset each time the fragment becomes
     * visible.
     */
    private var vipServiceSelected = false

    private var serviceQuantity = 0

    /**
     * Popup for choosing which adult a child ticket is attached to; it is created once in
     * initChildPopup and reused.
     */
    private lateinit var childBottomPopup: ChildBottomPopup
    private lateinit var childDialog: BasePopupView

    /**
     * Arguments are read before initViews because initViews decides between a pre-filled form and
     * a disabled button from them.
     */
    override fun initData(savedInstanceState: Bundle?) {
        trainItem = arguments?.getParcelable("KEY_ROB_TICKET_TRAIN_ITEM")
        mSeatDetail = arguments?.getParcelable("KEY_ROB_TICKET_SEAT_ITEM")
        robTicketPara = arguments?.getParcelable("KEY_ROB_TICKET_PARA")
        initViews()
        initClick()
        // Loads the grab-card count, which arrives through onRobInterestsCount.
        mPresenter?.loadRemainingCount()
    }

    /**
     * Builds the Dagger component with this view, which supplies mPresenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerRobTicketComponent.builder()
            .appComponent(appComponent)
            .robTicketModule(RobTicketModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_robticket, container, false)
    }

    private fun initViews() {
        titleBar?.text = getString(R.string.r_rush_ticket)
        titleBar?.setTextColor(ColorUtils.getColor(R.color.white))
        btn_back?.setIconDrawable(R.drawable.icon_back_white)
        btn_right?.setTextWithColor(getString(R.string.r_ticket_grabbing_instructions),
            ColorUtils.getColor(R.color.white))
        // Span text for the add-child label, set from empty segments with a small font size on the
        // second.
        SpanUtils.with(add_baby_passenger).append("")
            .append("").setFontSize(10, true).create()

        // The city views are looked up through the host activity and the references are kept,
        // because swapCities exchanges them later.
        mStartCityView = this.activity?.findViewById<TextView>(R.id.rob_ticket_startCityView)!!
        mEndCityView = this.activity?.findViewById<TextView>(R.id.rob_ticket_endCityView)!!
        // 填充车票信息
        if (null != robTicketPara) {
            mStartCityView.text = robTicketPara?.fromStation
            mEndCityView.text = robTicketPara?.endStation
        } else {
            mStartCityView.text = MmkvHelper.getInstance()
                .getMmkv().decodeString("key_form_city", getString(R.string.jn))
            mEndCityView.text = MmkvHelper.getInstance()
                .getMmkv().decodeString("key_to_city", getString(R.string.sh))
        }
        startCity = mStartCityView.text.toString()
        endCity = mEndCityView.text.toString()
        // Phone field is pre-filled from the stored ticket phone, falling back to the stored
        // account phone, then to an empty string.
        et_input_phone_rob?.setText(Editable.Factory.getInstance().newEditable(
            MmkvHelper.getInstance().getMmkv().decodeString("ticket_phone_num",
                MmkvHelper.getInstance().getMmkv().decodeString("phone_num", "")))
        )
        // 有车次信息才能够抢票
        if (null != trainItem && mSeatDetail != null) {
            todayDate = TimeUtils.date2String(TimeUtils.getNowDate(), DateFormats.MM_DD)
            // The passed train's date is preferred, then the stored date, then today in MM-dd
            // format.
            initialDate = trainItem?.fromDate ?: MmkvHelper.getInstance()
                .getMmkv().decodeString("KEY_FORM_DATE", todayDate)!!
            val date = TimeUtils.string2Date(initialDate, DateFormats.YYYY_MM_DD)
            tv_form_date_input?.text = TimeUtils.date2String(date, DateFormats.MM_DD)
            dateList.add(TimeUtils.date2String(date, DateFormats.YYYY_MM_DD))
            val year = DateUtils.getYear(date)
            // CalendarDay months are zero-based, so the calendar month is reduced by one here and
            // increased by one again when the date codes are built; March is stored as 2.
            val month = DateUtils.getMonth(date) - 1
            val day = DateUtils.getDay(date)
            calendarDay = CalendarDay(year, month, day)
            calendarDays.add(calendarDay)
            travelDate = TimeUtils.date2String(calendarDays.last().toDate(), DateFormats.YYYY_MM_DD)
            mStartCityView.text = checkStationStr(trainItem?.fromStation)
            mEndCityView.text = checkStationStr(trainItem?.toStation)
            startCity = mStartCityView.text.toString()
            endCity = mEndCityView.text.toString()
            trainIds = arrayListOf(trainItem?.id ?: "")
            trainItems = arrayListOf(trainItem!!)
            tv_num?.text = trainItems.map { it.trainNo }.joinToString(separator = "")
            seatTypes.add(mSeatDetail?.seatType ?: 0)
            seatBeans.clear()
            // Builds a seat entry for every seat of the passed train, priced at the higher of
            // price and downPrice; only the seat passed in starts checked.
            trainItem?.seatDetails?.forEach { detail ->
                seatBeans.add(
                    SeatBean(
                        detail.seatType,
                        detail.seatName,
                        if ((detail.price ?: BigDecimal.ZERO) > (detail.downPrice
                                ?: BigDecimal.ZERO)) detail.price
                            ?: BigDecimal.ZERO else detail.downPrice ?: BigDecimal.ZERO,
                        mSeatDetail?.seatName == detail.seatName
                    )
                )
            }
            tv_seatNo?.text = mSeatDetail?.seatName
            // Uses the same higher-of rule: a seat with price 100 and downPrice 120 gives
            // ticketPrice 120.
            ticketPrice = (if ((mSeatDetail?.price ?: BigDecimal.ZERO) > (mSeatDetail?.downPrice
                    ?: BigDecimal.ZERO)) mSeatDetail?.price ?: BigDecimal.ZERO else mSeatDetail?.downPrice
                ?: BigDecimal.ZERO)
            // The accelerate package result is what enables the grab button.
            mPresenter?.loadAcceleratePackage(ticketPrice.toString())
            requestRate()
            // Snapshot of the current rate, used later by refreshPassengerList when the list
            // shrinks back to one passenger.
            lastPercentage = robPercentage
        } else {
            robTicket?.setEnabled(false)
        }
        initRecycleView()
        initChildPopup()
    }

    private fun initChildPopup() {
        childBottomPopup = ChildBottomPopup(mContext)
        childDialog = XPopup.Builder(mContext)
            .isViewMode(false).asCustom(childBottomPopup)
    }

    /**
     * Wires all click handlers; each Rx subscription is registered with addDisposable.
     */
    private fun initClick() {
        // 返回、帮助
        addDisposable(btn_back.clicks().subscribe { pop() })
        // The help page is opened only while fragmentVisible is true, which keeps a tap from
        // opening it right after the fragment returns to the front.
        addDisposable(btn_right.clicks(1500L).subscribe {
            if (!fragmentVisible) {
                return@subscribe
            }
            start(WebProcotolFragment.newInstance(getString(R.string.the_ticket_info),
                "https://static.agreement.example/agreement/service/agreement.html?activeInde=6"), 1)
        })
        // 日期相关
        addDisposable(tv_select_date.clicks().subscribe {
            initBottomSheetViewDateSelect()
        })
        addDisposable(tv_form_date_input.clicks().subscribe {
            initBottomSheetViewDateSelect()
        })
        addDisposable(tv_select_num.clicks().subscribe {
            openTrainNumberSelect()
        })
        addDisposable(tv_num.clicks().subscribe {
            openTrainNumberSelect()
        })
        addDisposable(tv_select_seat.clicks().subscribe {
            // Choosing seats requires a date label and at least one train, because seat options
            // come from the chosen trains.
            if (tv_form_date_input?.text == "") {
                this.showMessage("请先选择发车日期")
                return@subscribe
            }
            if (trainIds.isEmpty()) {
                this.showMessage(getString(R.string.r_please_select_ticket))
                return@subscribe
            }
            // Opening the seat dialog from here pre-checks the current seat types.
            autoSelectSeats = true
            showChooseSeatingDialog(false)
        })
        addDisposable(tv_seatNo.clicks().subscribe {
            if (tv_form_date_input?.text == "") {
                this.showMessage("请先选择发车日期")
                return@subscribe
            }
            if (trainIds.isEmpty()) {
                this.showMessage(getString(R.string.r_please_select_ticket))
                return@subscribe
            }
            autoSelectSeats = true
            showChooseSeatingDialog(false)
        })
        // The swap animation and list reset happen in swapCities; the date select type is reset
        // first.
        addDisposable(iv_rob_ticket_changeIconView.clicks().subscribe {
            iv_rob_ticket_changeIconView?.playAnimation()
            dateSelectType = 0
            swapCities(mStartCityView, mEndCityView)
        })
        addDisposable(mStartCityView.clicks().subscribe {
            // The subscription is bound to the view object that was first on the left, so after an
            // odd number of swaps that object is mEndCityView and the flag redirects the edit to
            // it.
            if (cityReversed) {
                selectedToCity(mEndCityView)
            } else {
                selectedToCity(mStartCityView)
            }
        })
        addDisposable(mEndCityView.clicks().subscribe {
            if (cityReversed) {
                selectedToCity(mStartCityView)
            } else {
                selectedToCity(mEndCityView)
            }
        })
        // 乘客信息
        addDisposable(tv_add_passenger.clicks().subscribe {
            // Request code 12 brings the chosen passengers back through onFragmentResult.
            startForResult(PassengerMain12306Fragment.newInstance(2, trainPassengerList,
                isRob = true), 12)
        })
        addDisposable(tv_update_passenger.clicks().subscribe {
            startForResult(PassengerMain12306Fragment.newInstance(2, trainPassengerList,
                isRob = true), 12)
        })
        addDisposable(add_baby_passenger.clicks().subscribe {
            addChildPassenger()
        })
        // Any other checked id leaves robLimit unchanged.
        rg_rob_ticket_limit?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_1 -> robLimit = 1
                R.id.rb_2 -> robLimit = 2
                R.id.rb_3 -> robLimit = 3
                else -> {}
            }
        }
        // 立即抢票
        robTicket?.setOnClickListener {
            // Checks run in this order and stop at the first missing part: dates, trains, seats,
            // passengers.
            when {
                dateList.isEmpty() -> {
                    showMessage(getString(R.string.r_please_select_ticket_date))
                    return@setOnClickListener
                }
                trainIds.isEmpty() -> {
                    showMessage(getString(R.string.r_please_select_ticket))
                    return@setOnClickListener
                }
                seatTypes.isEmpty() -> {
                    showMessage(getString(R.string.r_please_select_ticket_seat))
                    return@setOnClickListener
                }
                trainPassengerList.isEmpty() -> {
                    showMessage(getString(R.string.select_the_passengers))
                    return@setOnClickListener
                }
            }
            // A list that has children but no adult is refused, because child tickets depend on an
            // adult.
            if (trainPassengerList.filter {
                    it.passengerType == PassengerType.CHIDE.type
                }.size > 0 && trainPassengerList.filter {
                    it.passengerType == PassengerType.ADULTS.type
                }.isEmpty()) {
                CustomDialog.showCenterDialog(
                    context = mContext,
                    title = getString(R.string.r_reminder),
                    messageText = getString(R.string.r_rob_ticket_msg),
                    bottomButtonText = getString(R.string.r_know)
                )
                return@setOnClickListener
            }
            // An empty phone and a phone that fails the exact mobile pattern each get their own
            // message.
            if (!et_input_phone_rob?.text.isNullOrEmpty()) {
                if (!RegexUtils.isMobileExact(et_input_phone_rob?.text)) {
                    showMessage(getString(R.string.fill_confirm_num))
                    return@setOnClickListener
                }
            } else {
                showMessage(getString(R.string.fill_num))
                return@setOnClickListener
            }
            // Passengers that are not local and whose phone check state is CHECK_N trigger the
            // verify dialog once; phoneVerified lets the next tap go past it.
            val trainPassengerResponses =
                trainPassengerList.filter { !it.isLocal && it.passengerCheckMobileState == CheckPhoneEnum.CHECK_N.value }
            if (trainPassengerResponses.isNotEmpty() && !phoneVerified) {
                showVerifyDialog(ArrayList(trainPassengerResponses))
                phoneVerified = true
                return@setOnClickListener
            }
            startCity = mStartCityView.text.toString()
            endCity = mEndCityView.text.toString()
            // If the recommendation popup is open, tapping the button accepts it: the popup
            // closes, any picks are merged and the VIP dialog follows.
            val popup = recommendPopup
            if (popup != null && popup.isShow) {
                popup.dismiss()
                if (recommendDialog != null) {
                    applyRecommendedTrains()
                }
                showVipServiceDialog()
                return@setOnClickListener
            }
            // Without a loaded accelerate package the tap does nothing further.
            if (acceleratePackageResponse != null) {
                requestRecommendation()
            }
        }
    }

    @SuppressLint("LogNotTimber")
    private fun initRecycleView() {
        val layoutManager = LinearLayoutManager(mContext)
        ArmsUtils.configRecyclerView(rv_passenger_list, layoutManager)
        passengerAdapter = PassengerAdapter(trainPassengerList)
        // Removing an adult also removes every entry with the same passport number, which includes
        // children cloned from that adult in addChildPassenger.
        passengerAdapter.footerClick = { item ->
            item.isSelected = !item.isSelected
            trainPassengerList.remove(item)
            if (item.passengerType == PassengerType.ADULTS.type) {
                val iterator = trainPassengerList.iterator()

                while (iterator.hasNext()) {
                    if (item.passengerPassportNum == iterator.next().passengerPassportNum) {
                        iterator.remove()
                    }
                }
            }
            passengerChanged = true
            refreshPassengerList()
        }
        passengerAdapter.itemClick = {
            start(WebProcotolFragment.newInstance(getString(R.string.the_ticket_info),
                "https://static.agreement.example/agreement/service/agreement.html?activeInde=4"), 1)
        }
        // The swipe menu removes by adapter position, so positions must match trainPassengerList,
        // which setNewInstance keeps true.
        val mMenuItemClickListener = OnItemMenuClickListener { menuBridge, position ->
            menuBridge.closeMenu()
            trainPassengerList[position].isSelected = !trainPassengerList[position].isSelected
            trainPassengerList.removeAt(position)
            passengerChanged = true
            refreshPassengerList()
        }
        rv_passenger_list.setOnItemMenuClickListener(mMenuItemClickListener)
        rv_passenger_list.adapter = passengerAdapter
    }

    /**
     * Lets the user pick a city for one view; a real change invalidates trains and seats, and the
     * flow continues to date or train selection.
     */
    private fun selectedToCity(view: TextView) {
        val popup = chooseSeatingPopup
        // The seat dialog is closed first so it does not stay over the city picker.
        if (popup != null && popup.isShow) {
            popup.dismiss()
        }
        showCityPicker(requireContext()) { selectedCity ->
            if (view.text != selectedCity.showName) {
                view.text = selectedCity.showName
                CarHistoryHelper.addHistory(selectedCity, requireContext())
                tv_num?.text = getString(R.string.r_multiple_choice)
                tv_seatNo?.text = getString(R.string.r_multiple_choice)
                tv_percentage?.text = "--"
                trainIds.clear()
                seatTypes.clear()
                trainItems.clear()
                seatBeans.clear()
                robTicket?.setBackgroundResource(R.drawable.bg_button_full_gray_20)
                robTicket?.setEnabled(false)
                tv_rob_ticket_accelerate?.text = ""
                startCity = mStartCityView.text.toString()
                endCity = mEndCityView.text.toString()
                // Without a date the date sheet opens; otherwise train selection opens with
                // request code 11.
                if (tv_form_date_input?.text == "") {
                    initBottomSheetViewDateSelect()
                } else {
                    startForResult(RobTrainNumberSelectFragment.newInstance(
                        startCity,
                        endCity,
                        travelDate,
                        trainIds,
                        trainItems
                    ), 11)
                }
            }
        }.toggle()
    }

    /**
     * 互换起始城市
     */
    private fun swapCities(firstTextView: TextView, secondTextView: TextView) {
        // 改变城市反转状态
        cityReversed = !cityReversed

        // 交换起始城市名称
        val tempCity = startCity
        // The names are swapped at once and re-read from the views after the animation.
        startCity = endCity
        endCity = tempCity

        // 动画移动城市名称
        val translateFirst = ObjectAnimator.ofFloat(
            firstTextView,
            View.TRANSLATION_X,
            firstTextView.translationX,
            secondTextView.x + (secondTextView.width - firstTextView.width)
        )
        // The right view slides by minus its x, which brings its left edge to the parent's left
        // edge.
        val translateSecond = ObjectAnimator.ofFloat(
            secondTextView,
            View.TRANSLATION_X,
            secondTextView.translationX, -secondTextView.x
        )

        // 播放动画
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translateFirst, translateSecond)
        animatorSet.duration = 500
        // Both views are made unclickable for the 500 ms animation so a click cannot start a
        // picker on a moving view.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // 动画开始
                mStartCityView.isClickable = false
                mEndCityView.isClickable = false
            }

            // After the slide, the views are placed by layout rules and their translations are
            // cleared, so the final positions do not depend on translation.
            override fun onAnimationEnd(animation: Animator) {
                // 切换出发城市和终点城市TextView对象
                val tempTextView = mStartCityView
                mStartCityView = mEndCityView
                mEndCityView = tempTextView
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                params.addRule(RelativeLayout.CENTER_VERTICAL)
                mStartCityView.layoutParams = params
                mStartCityView.translationX = 0F
                val endCityParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                endCityParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                endCityParams.addRule(RelativeLayout.CENTER_VERTICAL)
                mEndCityView.layoutParams = endCityParams
                mEndCityView.translationX = 0F

                mStartCityView.isClickable = true
                mEndCityView.isClickable = true
                // 重置筛选
                startCity = mStartCityView.text.toString()
                endCity = mEndCityView.text.toString()
                tv_num?.text = getString(R.string.r_multiple_choice)
                tv_seatNo?.text = getString(R.string.r_multiple_choice)
                tv_percentage?.text = "--"
                trainIds.clear()
                seatTypes.clear()
                trainItems.clear()
                seatBeans.clear()
                robTicket?.setBackgroundResource(R.drawable.bg_button_full_gray_20)
                robTicket?.setEnabled(false)
                tv_rob_ticket_accelerate?.text = ""
                if (tv_form_date_input?.text == "") {
                    initBottomSheetViewDateSelect()
                } else {
                    startForResult(RobTrainNumberSelectFragment.newInstance(
                        startCity,
                        endCity,
                        travelDate,
                        trainIds,
                        trainItems
                    ), 11)
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

        animatorSet.start()
    }

    /**
     * 智能推荐结果回调
     */
    override fun onScrambleRecommendedSuccess(result: RobRecommendResponse) {
        val selectedSeats = ArrayList<SeatBean>()
        for (seatType in seatTypes) {
            for (bean in seatBeans) {
                if (bean.seatType == seatType) {
                    selectedSeats.add(bean)
                }
            }
        }
        val selectedSet = ArrayList(seatBeans.filter { it in selectedSeats })
        val otherSet = ArrayList(seatBeans.filter { it !in selectedSeats })
        // The dialog is allowed 10 minus the trains already chosen, so 2 chosen trains leave 8
        // slots; empty picks restore the rate label, other picks request a combined rate.
        recommendDialog = RobRecommendDialog(mContext, result.trains, 10 - trainIds.size, selectedSet, otherSet) { trains, ls ->
            if (trains.isEmpty() || ls.isEmpty()) {
                tv_percentage?.text = String.format("", robPercentage) + "%"
            } else {
                requestRateForTrains(trains, ls)
            }
        }
        // The popup is anchored at the bottom bar and can be dragged.
        val xpopup = XPopup.Builder(mContext)
        xpopup.atView(cl_rob_ticket_bottom).enableDrag(true).setPopupCallback(object : SimpleCallback() {
            override fun onDismiss() {
            }
        }).asCustom(recommendDialog)
        recommendPopup = recommendDialog
        // The grab-card line is hidden while recommendations are on screen.
        tv_rob_interests?.visibility = View.GONE
        // Only a result whose empty flag is false opens the popup; any other result goes straight
        // to the VIP dialog.
        if (result.empty == false) {
            hasRecommendResult = true
            recommendPopup?.show()
        } else {
            showVipServiceDialog()
        }
    }

    /**
     * 查询抢票成功率
     */
    private fun requestRate() {
        if ("" != tv_num?.text && "" != tv_seatNo?.text) {
            val datas = ArrayList<RateTrainItem>()
            datas.clear()
            for (item in trainItems) {
                datas.add(RateTrainItem(item.fromStation, item.toStation, item.trainNo))
            }
            // The passenger count is sent as a string together with one rate item per chosen
            // train.
            mPresenter?.submitSucrate(SucrateRequest(dateList, startCity, trainPassengerList.size.toString(),
                seatTypes, endCity, datas))
        }
    }

    /**
     * Asks for the rate of the chosen trains and seats plus the recommended ones, through
     * confirmSucrate.
     */
    private fun requestRateForTrains(trains: ArrayList<TrainItem>, ls: ArrayList<SeatBean>) {
        allTrains.clear()
        allTrains.addAll(trainItems)
        allTrains.addAll(trains)
        allSeatTypes.clear()
        allSeatTypes.addAll(seatTypes)
        // Combined seat types are the chosen ones followed by the recommended ones, so duplicates
        // are kept.
        allSeatTypes.addAll(ls.map { it.seatType }.toMutableList() as ArrayList<Int>)
        if ("" != tv_num?.text && "" != tv_seatNo?.text) {
            val datas = ArrayList<RateTrainItem>()
            datas.clear()
            for (item in allTrains) {
                datas.add(RateTrainItem(item.fromStation, item.toStation, item.trainNo))
            }
            mPresenter?.confirmSucrate(SucrateRequest(dateList, startCity, trainPassengerList.size.toString(),
                allSeatTypes, endCity, datas))
        }
    }

    /**
     * Adds a child ticket tied to an adult already in the list.
     */
    internal fun addChildPassenger() {
        val adults = trainPassengerList.filter { it.passengerType == PassengerType.ADULTS.type }
        when {
            adults.size == 1 -> {
                // The JSON round trip makes a separate copy of the adult, so changing the copy's
                // type leaves the adult unchanged; the copy keeps the adult's passport number.
                val kids = GsonUtils.fromJson(GsonUtils.toJson(adults.first()), TrainPassengerResponse::class.java)
                kids.passengerType = PassengerType.CHIDE.type
                trainPassengerList.add(kids)
                refreshPassengerList()
            }
            // With no adult, the user is told to add one and nothing is added.
            adults.isEmpty() -> {
                popupView = (CustomDialog.showCenterDialog(
                    context = mContext,
                    title = getString(R.string.tips),
                    messageText = getString(R.string.add_an_adult_ticket),
                    bottomButtonText = getString(R.string.l_know)
                ))
            }
            else -> {
                // With several adults, the popup lets the user pick which one; the click listener
                // is set again on each call.
                childBottomPopup.setData(ArrayList(adults))
                if (!childDialog.isShow) {
                    childDialog.show()
                }
                childBottomPopup.setOnItemClickListener(object :
                    ChildBottomPopup.OnItemClickListener {
                    override fun onItemClick(item: TrainPassengerResponse) {
                        trainPassengerList.add(item)
                        refreshPassengerList()
                    }
                })
            }
        }
    }

    /**
     * Redraws the passenger list, switches between the empty and list layouts, and decides whether
     * to request a new rate.
     */
    private fun refreshPassengerList() {
        // Selection flags are cleared so no row stays highlighted after a change.
        for (item in trainPassengerList) {
            item.isSelected = false
        }
        passengerAdapter.setNewInstance(trainPassengerList)
        passengerAdapter.notifyDataSetChanged()
        if (trainPassengerList.isEmpty()) {
            tv_add_passenger.visibility = View.VISIBLE
            rv_passenger_list.visibility = View.GONE
            rl_footer.visibility = View.GONE
        } else {
            tv_add_passenger.visibility = View.GONE
            rv_passenger_list.visibility = View.VISIBLE
            rl_footer.visibility = View.VISIBLE
            requestRate()
        }
        // With a single passenger, a "--" label asks for a rate; after a removal the saved
        // lastPercentage is restored when it is non-zero; otherwise the current rate is saved.
        if (trainPassengerList.size > 1) {
            requestRate()
        } else {
            if (tv_percentage?.text == "--") {
                requestRate()
            } else if (passengerChanged && trainPassengerList.size == 1) {
                if (lastPercentage != 0f) {
                    robPercentage = lastPercentage
                    tv_percentage?.text = String.format("", lastPercentage) + "%"
                } else {
                    requestRate()
                }
            } else {
                lastPercentage = robPercentage
            }
        }
    }

    /**
     * Shows the seat dialog built from seatBeans sorted by seat type; mutable true means every
     * option starts unchecked.
     */
    private fun showChooseSeatingDialog(mutable: Boolean) {
        seatOptions.clear()
        seatOptions = ArrayList(seatBeans.sortedBy { it.seatType })
        if (autoSelectSeats && !mutable) {
            // 自动勾选座位
            for (seatType in seatTypes) {
                for (seat in seatOptions) {
                    if (seat.seatType == seatType) {
                        seat.isChecked = true
                    }
                }
            }
        } else {
            seatOptions.forEach { it.isChecked = false }
        }
        val xPopup = XPopup.Builder(requireContext())
        val chooseSeatingDialog = ChooseSeatingDialog(mContext, seatOptions).also {
            xPopup.asCustom(it)
            chooseSeatingPopup = it
        }
        // A confirmed pick replaces seatTypes and sets ticketPrice to the highest seat price, so
        // picks of 150 and 90 give 150; the rate and accelerate package are then reloaded.
        chooseSeatingDialog.onConfirmClick = { data ->
            if (data.size > 0) {
                seatTypes = data.map { it.seatType }.toMutableList() as ArrayList<Int>
                tv_seatNo?.text = data.map { it.seatName }.joinToString(separator = "")
                ticketPrice = data.map { it.seatPrice ?: BigDecimal.ZERO }.maxOrNull() ?: BigDecimal.ZERO
                data.filter { it.hasSeat == true }
                requestRate()
                mPresenter?.loadAcceleratePackage(ticketPrice.toString())
            } else {
                tv_seatNo?.text = getString(R.string.r_multiple_choice)
                robTicket?.setBackgroundResource(R.drawable.bg_button_full_gray_20)
                robTicket?.setEnabled(false)
                tv_rob_ticket_accelerate?.text = ""
            }
        }
        chooseSeatingPopup?.show()
    }

    /**
     * Shows the more-tickets message and returns false.
     */
    internal fun showMoreTicketTip(): Boolean {
        showMessage(getString(R.string.r_more_ticket))
        return false
    }

    /**
     * Opens the multi-date bottom sheet; the date window is fetched in a coroutine on the main
     * dispatcher before the sheet is shown.
     */
    private fun initBottomSheetViewDateSelect() {
        multipleDateSelectBottomSheetView = MultipleDateSelectBottomSheetView(mContext, calendarDays)
        launch(Dispatchers.Main) {
            val dateResult = getDateResult("2")
            // getDateResult swallows the cancellation; a view destroyed meanwhile ends it here.
            ensureActive()
            // Missing spans default to 30; the full range adds the appointment span to the
            // pre-sale span, so with both missing it covers 60 days, the first 30 of which are
            // pre-sale days.
            val reservedDaySpan = dateResult?.numOfPreSaleDaysSpan ?: 30
            val appointmentDaySpan =
                (dateResult?.numOfAppointmentDaysSpan ?: 30) + reservedDaySpan
            multipleDateSelectBottomSheetView.setDateRangeDay(appointmentDaySpan)
            multipleDateSelectBottomSheetView.setReservationDateList(reservedDaySpan, appointmentDaySpan)
            multipleDateSelectBottomSheetView.setTrainTipsVisible(dateResult?.title)
            multipleDateSelectBottomSheetView.setMultipleDateDialogDefineListener(object :
                MultipleDateSelectBottomSheetView.MultipleDateDialogDefineListener {
                // A new pick rebuilds dateList and the date codes from scratch and sorts the days.
                override fun onMultipleDateSelected(dates: List<CalendarDay>) {
                    dateSelectType = 2
                    dateList.clear()
                    selectedDateCodes = ""
                    if (dates != null && dates.isNotEmpty()) {
                        calendarDays.clear()
                        val sortedDates = dates.sortedWith(compareBy({ it.year }, { it.month }, { it.day }))
                        calendarDays.addAll(sortedDates)
                        var monthStr: String
                        var dayStr: String
                        for (calendarDay in calendarDays) {
                            // The month is shifted from zero-based and the day is padded to two
                            // digits, so month index 2 and day 5 give "3" and "05".
                            monthStr = if (calendarDay.month + 1 < 10) "" + (calendarDay.month + 1) else (calendarDay.month + 1).toString()
                            dayStr = if (calendarDay.day < 10) "0" + calendarDay.day else calendarDay.day.toString()
                            selectedDateCodes += monthStr + "" + dayStr + ""
                            dateList.add(calendarDay.year.toString() + "-" + monthStr + "-" + dayStr)
                        }
                        val date =
                            TimeUtils.date2String(calendarDays.last().toDate(), "yyyy-MM-dd")
                        // The last day in sorted order, the latest one, becomes travelDate.
                        travelDate = date

                        requestRate()

                        // A changed label clears the train and seat selection and opens train
                        // selection; an unchanged label opens it only when no trains are shown.
                        if (tv_form_date_input?.text != selectedDateCodes.substring(0, selectedDateCodes.length - 1)) {
                            tv_num?.text = getString(R.string.r_multiple_choice)
                            tv_seatNo?.text =
                                getString(R.string.r_multiple_choice)
                            trainIds.clear()
                            seatTypes.clear()
                            trainItems.clear()
                            seatBeans.clear()
                            tv_percentage?.text = "--"
                            robTicket?.setBackgroundResource(R.drawable.bg_button_full_gray_20)
                            robTicket?.setEnabled(false)
                            tv_rob_ticket_accelerate?.text = ""
                            tv_form_date_input?.text =
                                selectedDateCodes.substring(0, selectedDateCodes.length - 1)
                            startCity = mStartCityView.text.toString()
                            endCity = mEndCityView.text.toString()
                            startForResult(RobTrainNumberSelectFragment.newInstance(
                                startCity,
                                endCity,
                                travelDate,
                                trainIds,
                                trainItems
                            ), 11)
                        } else {
                            if (tv_num?.text == "") {
                                startCity = mStartCityView.text.toString()
                                endCity = mEndCityView.text.toString()
                                startForResult(RobTrainNumberSelectFragment.newInstance(
                                    startCity,
                                    endCity,
                                    travelDate,
                                    trainIds,
                                    trainItems
                                ), 11)
                            }
                        }
                    } else {
                        // An empty pick leaves the multiple-choice label and a disabled button.
                        tv_form_date_input?.text = getString(R.string.r_multiple_choice)
                        robTicket?.setBackgroundResource(R.drawable.bg_button_full_gray_20)
                        robTicket?.setEnabled(false)
                        tv_rob_ticket_accelerate?.text = ""
                    }
                }
            })
            multipleDateSelectBottomSheetView.show()
        }
    }

    /**
     * Opens train selection with request code 11 once a date label is present, passing the current
     * selection so it can be pre-checked.
     */
    private fun openTrainNumberSelect() {
        if (tv_form_date_input?.text == "") {
            this.showMessage("请先选择发车日期")
            return
        }
        startCity = mStartCityView.text.toString()
        endCity = mEndCityView.text.toString()
        startForResult(RobTrainNumberSelectFragment.newInstance(
            startCity,
            endCity,
            travelDate,
            trainIds,
            trainItems
        ), 11)
    }

    /**
     * 修改乘车人手机号核验状态
     */
    private suspend fun updateCheckPhoneStatus(data: Bundle?) {
        withContext(Dispatchers.IO) {
            val passengerList = data?.getParcelableArrayList<TrainPassengerResponse>("passengerList")
            if (passengerList != null) {
                for (item in passengerList) {
                    for (passenger in trainPassengerList) {
                        if (item.passengerId == passenger.passengerId) {
                            passenger.passengerCheckMobileState = item.passengerCheckMobileState
                        }
                    }
                }
            }
        }
    }

    /**
     * Results are used only with RESULT_OK; any other result code leaves the screen unchanged.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                12 -> { // 乘客选择
                    data?.run {
                        // The returned list replaces trainPassengerList, so later edits apply to
                        // the selection screen's list.
                        val list = this.getParcelableArrayList<TrainPassengerResponse>("KEY_PASSENGER_SELECTD") as ArrayList<TrainPassengerResponse>
                        this@RobTicketFragment.trainPassengerList = list
                        // Three or more passengers bring up the passenger info dialog, which can
                        // cut the list to five.
                        if (list.size >= 3) {
                            showPassengerInfoDialog()
                        } else {
                            if (trainPassengerList.size > 5) {
                                CustomDialog.showCenterDialog(
                                    context = _mActivity,
                                    title = getString(R.string.r_reminder),
                                    messageText = getString(R.string.r_more_five_ticket),
                                    bottomButtonText = getString(R.string.r_know),
                                )
                            }
                        }
                        // A fresh list is not treated as a removal, so refreshPassengerList
                        // requests a rate instead of restoring the saved one.
                        passengerChanged = false
                        refreshPassengerList()
                    }
                }
                11 -> { // 车次选择
                    data?.run {
                        launch {
                        }
                        trainIds = this.getStringArrayList("KEY_TRAIN_NUMBER_RESULT") as ArrayList<String>
                        // trainNumberChanged records whether the chosen ids differ from the
                        // previous result; refreshSelection uses it to decide whether the seat
                        // dialog reopens.
                        if (lastTrainIds != trainIds) {
                            trainNumberChanged = true
                            lastTrainIds.clear()
                            lastTrainIds.addAll(trainIds)
                        } else {
                            trainNumberChanged = false
                        }
                        val tempList = this.getParcelableArrayList<TrainItem>("KEY_TRAIN_NUMBER_LIST_RESULT") ?: arrayListOf()
                        trainItems = tempList
                        val resultType = this.getInt("KEY_TRAIN_NUMBER_RESULT_TYPE")
                        val selectedTrainItems = arrayListOf<TrainItem>()
                        // Only trains whose id was chosen are kept, in the order of trainIds, and
                        // duplicate ids are removed.
                        for (id in trainIds) {
                            for (trainItem in trainItems) {
                                if (id == trainItem.id) {
                                    selectedTrainItems.add(trainItem)
                                }
                            }
                        }
                        trainItems = ArrayList(selectedTrainItems.distinctBy { it.id })

                        // A new selection whose train numbers join to the current label counts as
                        // the same trains, so existing seat picks are kept and pre-checked.
                        autoSelectSeats = tv_num?.text == trainItems.map { it.trainNo }.joinToString(separator = "")
                        if (!autoSelectSeats) {
                            if (resultType != 0) {
                                refreshSelection(false)
                            }
                        } else {
                            // The same trains as last time only rebuild the seat entries, clearing
                            // seatTypes; different trains go through refreshSelection with the
                            // seat dialog.
                            if (lastSelectedTrains != selectedTrainItems) {
                                refreshSelection(true)
                                lastSelectedTrains.clear()
                                lastSelectedTrains.addAll(selectedTrainItems)
                            } else {
                                seatTypes.clear()
                                seatBeans.clear()
                                calculateSeatPrices()
                            }
                        }
                    }
                }
                // After phone verification the updated check states are copied in and the list is
                // redrawn on the main thread.
                103 -> {
                    launch {
                        updateCheckPhoneStatus(data)
                        passengerAdapter.setList(trainPassengerList)
                        passengerAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds seat entries for the chosen trains and disables the button until the accelerate
     * package reloads; with no trains it clears the whole selection.
     */
    private fun refreshSelection(mutable: Boolean) {
        if (trainIds.size > 0) {
            calculateSeatPrices()
            val seatTypeStr = seatBeans.map { it.seatName }.joinToString(separator = "")
            robTicket?.setBackgroundResource(R.drawable.bg_button_full_gray_20)
            robTicket?.setEnabled(false)
            tv_rob_ticket_accelerate?.text = ""
            // Changed trains clear the seat picks and reopen the seat dialog; an unpicked seat
            // label also reopens it with every option unchecked.
            if (trainNumberChanged) {
                tv_seatNo?.text = getString(R.string.r_multiple_choice)
                seatTypes.clear()
                showChooseSeatingDialog(mutable)
            } else if (tv_seatNo?.text == getString(R.string.r_multiple_choice)) {
                seatTypes.clear()
                showChooseSeatingDialog(true)
            }
            tv_num?.text = trainItems.map { it.trainNo }.joinToString(separator = "")
            // The rate and accelerate package are reloaded only when a seat label is already set.
            if (tv_seatNo?.text != getString(R.string.r_multiple_choice)) {
                mPresenter?.loadAcceleratePackage(ticketPrice.toString())
                requestRate()
            }
        } else {
            tv_num?.text = getString(R.string.r_multiple_choice)
            tv_seatNo?.text = getString(R.string.r_multiple_choice)
            trainIds.clear()
            seatTypes.clear()
            seatBeans.clear()
            trainItems.clear()
            robTicket?.setBackgroundResource(R.drawable.bg_button_full_gray_20)
            robTicket?.setEnabled(false)
            tv_rob_ticket_accelerate?.text = ""
        }
    }

    /**
     * Merges seat details of all chosen trains by seat type into one entry per type.
     */
    private fun calculateSeatPrices() {
        val allSeatDetails = trainItems.flatMap { it.seatDetails }
        val summaryActivities = allSeatDetails.groupBy { it.seatType }
        seatBeans.clear()
        summaryActivities.forEach { (type, details) ->
            val maxPrice = details.map { it.price ?: BigDecimal.ZERO }.maxOrNull() ?: BigDecimal.ZERO
            val maxDownPrice = details.map { it.downPrice ?: BigDecimal.ZERO }.maxOrNull() ?: BigDecimal.ZERO
            // A type counts as available when its largest seat count across the trains is
            // non-zero.
            val seatCnt = details.map { it.seatCnt }.maxOrNull() ?: 0
            seatBeans.add(
                SeatBean(
                    type,
                    details.distinctBy { it.seatName }.first().seatName,
                    if (maxPrice > maxDownPrice) maxPrice else maxDownPrice,
                    seatCnt != 0
                )
            )
        }
    }

    /**
     * Decides between fetching recommendations and going straight to the VIP dialog.
     */
    private fun requestRecommendation() {
        if (hasRecommendResult) {
            showVipServiceDialog()
        } else {
            if (recommendDialog != null) {
                applyRecommendedTrains()
                showVipServiceDialog()
            } else {
                // Recommendations are fetched only for at most two trains and a single seat type;
                // larger selections skip them.
                if (trainIds.size <= 2 && seatTypes.size < 2) {
                    val recommendTrains = arrayListOf<RobRecommendTrain>()
                    for (trainItem in trainItems) {
                        recommendTrains.add(RobRecommendTrain(trainItem.trainNo, trainItem.fromTime, trainItem.fromStation, trainItem.toStation))
                    }
                    mPresenter?.loadRobRecommend(RobRecommendRequest(travelDate, startCity, endCity, recommendTrains))
                } else {
                    showVipServiceDialog()
                }
            }
        }
    }

    /**
     * Appends the recommended trains and seats picked in the dialog to the current selection and
     * adopts the combined rate; with no picks it only redraws the rate.
     */
    private fun applyRecommendedTrains() {
        if (!recommendDialog!!.trains.isNullOrEmpty() && !recommendDialog!!.ls.isNullOrEmpty()) {
            robPercentage = scrambledPercentage
            trainIds.addAll(recommendDialog!!.trains.map { it.id }.toMutableList() as ArrayList<String>)
            trainItems.addAll(recommendDialog!!.trains)
            tv_num?.text = trainItems.map { it.trainNo }.joinToString(separator = "")
            seatTypes.addAll(recommendDialog!!.ls.map { it.seatType }.toMutableList() as ArrayList<Int>)
            // The recommended seat names are appended after the existing seat label text.
            tv_seatNo?.text = tv_seatNo?.text.toString() + "" + recommendDialog!!.ls.map { it.seatName }.joinToString(separator = "")
        } else {
            tv_percentage?.text = String.format("", robPercentage) + "%"
        }
    }

    /**
     * Builds the VIP service dialog; confirming it starts the task screen with all collected
     * settings.
     */
    private fun showVipServiceDialog() {
        val xPopup = XPopup.Builder(mContext)
        // Dismissing the dialog clears phoneVerified, so the verify check runs again on the next
        // submit, and allows the dialog to be shown again.
        xPopup.setPopupCallback(object : SimpleCallback() {
            override fun onDismiss() {
                super.onDismiss()
                phoneVerified = false
                popupShownOnce = false
            }
        })
        val vipRobServiceDialog = VipRobServiceDialog(
            mContext,
            acceleratePackageResponse!!,
            RobInterests(interestsSelected, trainPassengerList.size, robInterestCount),
            { state, quantity ->
                vipServiceSelected = state
                serviceQuantity = quantity
                start(TicketGrabbingTaskFragment.newInstance(GrabVotesInfo(
                    startCity,
                    endCity,
                    trainPassengerList,
                    dateList,
                    tv_form_date_input?.text.toString(),
                    trainItems,
                    trainItems.map { it.trainNo }.toMutableList() as ArrayList<String>,
                    seatTypes,
                    et_input_phone_rob?.text.toString().trim(),
                    robPercentage,
                    ticketPrice.toString(),
                    robLimit,
                    acceleratePackageResponse!!,
                    vipServiceSelected,
                    serviceQuantity)))
            }, {
                // The second action opens the commodity page with the info from
                // onRobInterestsResult.
                start(CommodityWebViewFragment.newInstance(interestsInfo))
            })
        xPopup.asCustom(vipRobServiceDialog)
        this.popupView = vipRobServiceDialog
        val popupView = this.popupView
        // The dialog is shown only while the fragment is visible and no VIP dialog is already
        // open.
        if (null != popupView && !popupView.isShow && isSupportVisible && !popupShownOnce) {
            popupShownOnce = true
            this.popupView?.show()
        }
    }

    /**
     * Warns about passengers with unverified phones: one action continues toward recommendations,
     * the other opens verification with request code 103.
     */
    private fun showVerifyDialog(filter: ArrayList<TrainPassengerResponse>) {
        val htmlContent = String.format("<font color='#696969'>根据铁路局规定：乘车人手机号需</font><font color='#F9713A'>核验通过后方可购票</font><font color='#696969'>，未核验手机号的乘客可能会导致占座失败。</font>")
        DialogHelper.showDoubleLayoutDialogWithTitle(mContext, "乘车人手机号未核验", htmlContent, "", "",
            icon = ResourceUtils.getDrawable(R.drawable.verify_1),
            positiveAction = {
                if (acceleratePackageResponse != null) {
                    startCity = mStartCityView.text.toString()
                    endCity = mEndCityView.text.toString()
                    // The recommended trains are merged the first time only; verifyConfirmed stays
                    // true for later confirmations.
                    if (!verifyConfirmed) {
                        if (recommendDialog != null) {
                            applyRecommendedTrains()
                        }
                        verifyConfirmed = true
                    }
                    requestRecommendation()
                }
            }, negativeAction = {
                startForResult(PhoneVerificationFragment.newInstance(filter, 1), 103)
            }
        )
    }

    /**
     * Offers to keep only the first five passengers or to reopen passenger selection with request
     * code 12.
     */
    private fun showPassengerInfoDialog() {
        val xPopup = XPopup.Builder(mContext)
        val dialog = PassengerInfoDialog(mContext, {
            trainPassengerList = ArrayList(trainPassengerList.take(5))
            refreshPassengerList()
        }, {
            startForResult(PassengerMain12306Fragment.newInstance(2, trainPassengerList,
                isRob = true), 12)
        })
        xPopup.asCustom(dialog)
        this.popupView = dialog.show()
    }

    /**
     * Stores the accelerate package, enables the grab button and shows the package amount.
     */
    override fun onAccelerateLoaded(acceleratePackageResponse: AcceleratePackageResponse) {
        this.acceleratePackageResponse = acceleratePackageResponse
        robTicket?.setBackgroundResource(R.drawable.shape_rob_button_bg)
        robTicket?.setEnabled(true)
        tv_rob_ticket_accelerate?.text = "" + acceleratePackageResponse.currentAmount.addString() + ""
    }

    override fun onScrambledPercentage(result: String) {
        scrambledPercentage = result.toFloat()
        tv_percentage?.text = String.format("", scrambledPercentage) + "%"
    }

    override fun onRobPercentage(result: String) {
        robPercentage = result.toFloat()
        tv_percentage?.text = String.format("", robPercentage) + "%"
    }

    override fun showPercentageError() {
        tv_percentage?.text = "--"
    }

    override fun clearPercentage() {
        tv_percentage?.text = "--"
    }

    /**
     * Shows the number of unused grab cards and marks the grab-card benefit as available.
     */
    override fun onRobInterestsCount(count: Int) {
        robInterestsEnabled = true
        robInterestCount = count
        tv_rob_interests?.text = count.toString() + "张抢票卡待使用"
        tv_rob_interests?.visibility = View.VISIBLE
    }

    override fun onRobInterestsResult(result: String) {
        interestsSelected = true
        interestsInfo = result
    }

    /**
     * Hides the grab-card line and asks the presenter to check the grab state again.
     */
    override fun onRobInterestsCleared() {
        robInterestsEnabled = false
        tv_rob_interests?.visibility = View.GONE
        mPresenter?.checkRobState()
    }

    override fun onRobInterestsCancelled() {
        interestsSelected = false
    }

    /**
     * After the fragment returns, fragmentVisible becomes true only after a three-second delay,
     * and the previous VIP choice is cleared.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        launch {
            if (!fragmentVisible) {
                delay(3000)
                fragmentVisible = true
            }
        }
        vipServiceSelected = false
        serviceQuantity = 0
    }

    /**
     * Hidden fragments drop their seat and recommendation popups so they are not left over other
     * screens.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        fragmentVisible = false
        if (chooseSeatingPopup != null && chooseSeatingPopup!!.isShow) {
            chooseSeatingPopup!!.dismiss()
        }
        if (recommendPopup != null && recommendPopup!!.isShow) {
            recommendPopup!!.dismiss()
        }
    }

    /**
     * After a login, the accelerate package and grab-card count are reloaded only when trains and
     * seats are already chosen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: EventLoginState) {
        if ("" != tv_num.text.toString() && "" != tv_seatNo.text.toString()) {
            mPresenter?.loadAcceleratePackage(ticketPrice.toString())
            mPresenter?.loadRemainingCount()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun on12306LoginSuccess(event: EventMessage) {
        // These three event codes clear the passenger list, because passengers from the previous
        // account no longer apply.
        if ((event.code == "login_success_12306") || (event.code == "login_out_success_12306") || (event.code == "delete_success_12306")) {
            trainPassengerList.clear()
            passengerAdapter.setNewInstance(trainPassengerList)
            passengerAdapter.notifyDataSetChanged()
            refreshPassengerList()
        }
    }

    override fun onDataEmpty() {}

    /**
     * The current popupView is dismissed when the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        popupView?.dismiss()
    }

    companion object {
        /**
         * Every argument is optional; initData reads them under the same keys, and the form is
         * pre-filled only when both a train and a seat detail are supplied.
         */
        fun newInstance(
            seatDetail: SeatDetail? = null,
            trainItem: TrainItem? = null,
            robTicketPara: RobTicketPara? = null
        ): RobTicketFragment {
            return RobTicketFragment().apply {
                val args = Bundle()
                args.putParcelable("KEY_ROB_TICKET_SEAT_ITEM", seatDetail)
                args.putParcelable("KEY_ROB_TICKET_TRAIN_ITEM", trainItem)
                args.putParcelable("KEY_ROB_TICKET_PARA", robTicketPara)
                arguments = args
            }
        }
    }

}
