/*
 * Collects the inputs for a ticket-grabbing task (stations, travel dates, trains, seats,
 * passengers, ticket limit and phone number) and hands them to the verify screen. Views are driven
 * by RobCreateTaskViewModel LiveData and EventBus events, and each handler redraws its part of the
 * form. A change upstream clears what depends on it: a station change or swap clears trains and
 * seats, a confirmed date change clears both and opens train selection, and a new train list
 * clears seats and opens the seat picker. Submit validates the form, checks the phone, may show
 * one recommendation dialog, and then navigates.
 */
package com.fenvolia.train.rob.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.PopViewEnum
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.bean.advert.CashBackResponse
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.getStationCity
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.BaseCenterSheetView
import com.fenvolia.train.commonres.widget.dialog.PhoneNumVerifyCenterSheetView
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.login12306.api.ILogin12306Service
import com.fenvolia.train.commonservice.login12306.bean.Account12306Response
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.passenger.bean.PassengerEnum
import com.fenvolia.train.commonservice.passenger.bean.PassengerListBundle
import com.fenvolia.train.commonservice.rob.RobTrainSelectBundle
import com.fenvolia.train.commonservice.rob.bean.RobAccelerationPackageResponse
import com.fenvolia.train.commonservice.rob.bean.RobRecommendEntry
import com.fenvolia.train.commonservice.rob.bean.RobRecommendResponse
import com.fenvolia.train.commonservice.rob.bean.RobSeatBean
import com.fenvolia.train.commonservice.rob.bean.RobSeatPopEntry
import com.fenvolia.train.commonservice.rob.bean.RobTaskInfoBean
import com.fenvolia.train.commonservice.rob.bean.RobVipServiceEntry
import com.fenvolia.train.commonservice.rob.bean.StatusDate
import com.fenvolia.train.commonservice.rob.bean.StatusTrainItem
import com.fenvolia.train.commonservice.ticket.bean.ChildBottomBean
import com.fenvolia.train.commonservice.ticket.bean.SeatDetail
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.commonservice.ticket.service.ITicketService
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import com.fenvolia.train.rob.R
import com.fenvolia.train.rob.app.ext.buildRobSeats
import com.fenvolia.train.rob.app.ext.formatDates
import com.fenvolia.train.rob.app.ext.parsePercent
import com.fenvolia.train.rob.app.widget.MultipleDateSelectBottomSheetView
import com.fenvolia.train.rob.app.widget.RobPassengerInfoDialog
import com.fenvolia.train.rob.app.widget.RobRecommendDialog
import com.fenvolia.train.rob.app.widget.RobSeatSelectDialog
import com.fenvolia.train.rob.app.widget.RobVipServiceDialog
import com.fenvolia.train.rob.databinding.RobActivityRobCreateTaskBinding
import com.fenvolia.train.rob.viewmodel.RobCreateTaskViewModel
import com.sunyuan.calendarlibrary.model.CalendarDay
import com.tbruyelle.rxpermissions3.RxPermissions
import eventbus.EventBus
import kotlin.jvm.JvmField
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.textStringTrim
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import java.math.BigDecimal

/**
 * des：抢票创建任务实例化Activity
 */
@Route(path = "/rob/RobCreateTaskActivity")
class RobCreateTaskActivity : BaseActivityNew<RobCreateTaskViewModel, RobActivityRobCreateTaskBinding>() {
    /**
     * Starts false and is only ever set to true, in either branch of onRecommendLoaded. Once true,
     * checkAndRecommend goes straight to navigateToVerify, so the recommendation request runs at
     * most once for this activity instance.
     */
    private var recommendChecked = false
    /**
     * Set by onAccount12306 to the inverse of loginType. A later successful 12306 login opens the
     * passenger list only when this is true, that is, when the account check sent the user to the
     * login page.
     */
    private var need12306Login = false
    /**
     * Holds the last positive value parsed in onCountdownChanged and stays null until one arrives.
     */
    private var countdown: Int? = null
    /**
     * Set from each newestUrl emission through onTaskIdChanged.
     */
    private var taskId: String? = null

    /**
     * Both extras are read from the intent once, on first access. A null train item sends initView
     * into its default-station branch; a null seat detail skips the train and seat prefill.
     */
    private val trainItemLazy = lazy { intent.extras?.getParcelable<TrainItem>("ticket_train_item") }
    private val seatDetailLazy = lazy { intent.extras?.getParcelable<SeatDetail>("ticket_seat_item") }
    @JvmField
    @Autowired(name = "/home/service/HomeServiceImpl")
    var homeService: IHomeService? = null
    @JvmField
    @Autowired(name = "/ticket/service/ITicketServiceImpl")
    var ticketService: ITicketService? = null
    /**
     * True while the start label holds the departure station. The swap button flips it, and every
     * place that builds a route reads it. After one swap it is false, so the end label's text is
     * sent as the departure and the start label's text as the arrival.
     */
    private var startTrainFirst = true
    @JvmField
    @Autowired(name = "/login12306/service/Login12306ServiceImpl")
    var login12306Service: ILogin12306Service? = null
    @JvmField
    @Autowired(name = "/advert/service/IAdvertServiceImpl")
    var advertService: IAdvertService? = null
    /**
     * Reassigned with a fresh sheet on every showDateSelect call, before the interval callback
     * uses it.
     */
    private lateinit var dateSelectView: MultipleDateSelectBottomSheetView
    /**
     * Last acceleration package from the ViewModel, passed on unchanged in the RobTaskInfoBean
     * built by navigateToVerify.
     */
    private var accelerationPackage: RobAccelerationPackageResponse? = null

    override fun layoutId(): Int = R.layout.rob_activity_rob_create_task

    /**
     * Binds each LiveData and EventBus source to one handler. Results from other screens (chosen
     * trains, chosen passengers, the pay-clear signal) arrive through EventBus keys instead of
     * activity results.
     */
    override fun createObserver() {
        mViewModel.apply {
            statusDate.observe(this@RobCreateTaskActivity) { status ->
                onDateChanged(status)
            }
            trainStatus.observe(this@RobCreateTaskActivity) { status ->
                onTrainListChanged(status)
            }
            // The payload is cast to RobTrainSelectBundle, so whatever posts on this key must send
            // that type.
            EventBus.get<Any>("event_rob_train_list_opt").observe(this@RobCreateTaskActivity) {
                onTrainSelected(it as RobTrainSelectBundle)
            }
            optSeat.observe(this@RobCreateTaskActivity) { seatList ->
                onSeatListChanged(seatList)
            }
            popViewEntry.observe(this@RobCreateTaskActivity) {
                onPopEntry(it)
            }
            // Each maxCount emission opens the protocol web page with index 4 through
            // onProtocolClick.
            maxCount.observe(this@RobCreateTaskActivity) {
                onProtocolClick(it)
            }
            passenger.observe(this@RobCreateTaskActivity) {
                onPassengerResponse(it)
            }
            EventBus.get<PassengerListBundle>("event_passenger_list").observe(this@RobCreateTaskActivity) {
                onPassengerListSelected(it)
            }
            passengerList.observe(this@RobCreateTaskActivity) { passengerList ->
                onPassengerListChanged(passengerList)
            }
            accelerationPackage.observe(this@RobCreateTaskActivity) {
                onAccelerationLoaded(it)
            }
            successRate.observe(this@RobCreateTaskActivity) { price ->
                onPriceLoaded(price)
            }
            recommendResponse.observe(this@RobCreateTaskActivity) {
                onRecommendLoaded(it)
            }
            voucherMember.observe(this@RobCreateTaskActivity) {
                onCountdownChanged(it)
            }
            newestUrl.observe(this@RobCreateTaskActivity) {
                onTaskIdChanged(it)
            }
        }
        // A successful app login re-runs refreshLoginState, which initView also calls once at
        // startup.
        eventViewModel.loginSuccess.observe(this) {
            onLoginSuccess(it)
        }
        EventBus.get<Boolean>("event_rob_pay_clear_task").observe(this) {
            onPayClearTask(it)
        }
        mViewModel.account12306.observe(this) {
            onAccount12306(it)
        }
        eventViewModel.login12306Success.observe(this) { success ->
            onLogin12306Success(success)
        }
        eventViewModel.change12306.observe(this) { change ->
            onChange12306(change)
        }
        mViewModel.cashBack.observe(this) {
            onCashBackLoaded(it)
        }
    }

    private fun onTaskIdChanged(n: String?) {
        taskId = n
    }

    /**
     * 初始化
     */
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initWhite(
            ToolbarWhite(
                title = getString(R.string.rob_jsqp),
                rightText = getString(R.string.rob_qpsm),
                rightTextColor = R.color.white,
                rightOnClickListener = {
                    startWebProcotolActivity(
                        String.format(StringUtils.getString(R.string.public_url), 6),
                        getString(R.string.the_ticket_info)
                    )
                }
            )
        )
        // Submit starts disabled. onAccelerationLoaded is the only place that enables it, and an
        // empty seat list disables it again.
        initTransitionListener()
        mDatabind.llCreateTaskBottomSubmit.setEnabled(false)
        val trainItem = getTrainItem()
        if (trainItem != null) {
            // The month goes into CalendarDay minus one, so a month value of 3 is stored as 2. The
            // day and year pass through unchanged.
            val date = TimeUtils.string2Date(trainItem.fromDate, YYYY_MM_DD)
            // The status is false for this prefilled date, so onDateChanged neither clears trains
            // and seats nor opens train selection for it.
            mViewModel.statusDate.value = StatusDate(arrayListOf(CalendarDay(DateUtil.getYearByDate(date), DateUtil.getMonthByDate(date) - 1, DateUtil.getDayByDate(date))), false)
            mDatabind.createTaskDateSel.text(formatDates(mViewModel.statusDate.value?.dateList ?: arrayListOf(), getString(R.string.rob_mmdd)).joinToString("，"))
            mDatabind.tvRobCreateTaskStartTrain.text(trainItem.fromStation)
            mDatabind.tvRobCreateTaskEndTrain.text(getTrainItem()?.toStation)
            val detail = getSeatDetail()
            if (detail != null) {
                // The status is false here as well, so onTrainListChanged does not clear the
                // prefilled seat or pop the seat picker.
                mViewModel.trainStatus.value = StatusTrainItem(arrayListOf(trainItem), false)
                buildRobSeats(mViewModel.trainStatus.value?.trainList ?: arrayListOf())
                // The seat price is the larger of price and downPrice, with null read as zero. For
                // example, 100 and 80 gives 100, and null and 80 gives 80.
                val realPrice = (detail.price ?: BigDecimal.ZERO).compareTo(detail.downPrice ?: BigDecimal.ZERO).let { cmp ->
                    if (cmp > 0) detail.price ?: BigDecimal.ZERO else detail.downPrice ?: BigDecimal.ZERO
                }
                // hasSeat is false only when seatCnt is exactly 0. A null count still counts as
                // having seats.
                mViewModel.optSeat.value = arrayListOf(
                    RobSeatBean(seatType = detail.seatType, seatName = detail.seatName, seatPrice = realPrice, hasSeat = detail.seatCnt != 0)
                )
            }
        } else {
            // Without a train item, the labels fall back to getStationCity(), and
            // getStationCity(false) for the arrival.
            mDatabind.tvRobCreateTaskStartTrain.text(getStationCity().showName)
            mDatabind.tvRobCreateTaskEndTrain.text(getStationCity(false).showName)
        }
        // The phone prefill tries ticket_phone_num, then phone_num, then an empty string.
        mDatabind.etCreateTaskPhone.text(mmkv.decodeString("ticket_phone_num", mmkv.decodeString("phone_num", "")))
        // The ticket limit starts at 1 until a limit radio button is checked.
        mViewModel.ticketCount.value = 1
        initClick()
        initPassengerList()
        mViewModel.refreshLoginState()
    }

    override fun onResume() {
        super.onResume()
        // refreshStatus runs on every return to this screen, not only on first creation.
        mViewModel.refreshStatus()
    }

    private fun initClick() {
        // Starting the MotionLayout transition also fires onTransitionStarted, which clears trains
        // and seats. The flag flips right away, so the next click plays the opposite transition.
        mDatabind.createTaskTrainChangeImage.onClick {
            if (startTrainFirst) {
                mDatabind.robCreateTaskTrainMotion?.transitionToEnd()
            } else {
                mDatabind.robCreateTaskTrainMotion?.transitionToStart()
            }
            startTrainFirst = !startTrainFirst
        }
        mDatabind.tvRobCreateTaskStartTrain.onClick {
            // The two pickers differ only in their last boolean argument. Either pick clears
            // trains and seats, because those belong to the old route.
            homeService?.showCityPickerView(this@RobCreateTaskActivity, mViewModel, RxPermissions(this@RobCreateTaskActivity), false, true) {
                mDatabind.tvRobCreateTaskStartTrain.text(it.showName)
                resetSelection()
            }
        }
        mDatabind.tvRobCreateTaskEndTrain.onClick {
            homeService?.showCityPickerView(this@RobCreateTaskActivity, mViewModel, RxPermissions(this@RobCreateTaskActivity), false, false) {
                mDatabind.tvRobCreateTaskEndTrain.text(it.showName)
                resetSelection()
            }
        }
        mDatabind.createTaskDateSel.onClick { showDateSelect() }
        mDatabind.createTaskDateSelLabel.onClick { showDateSelect() }
        // Departure is passed first and arrival second, with the order chosen by startTrainFirst.
        // The label click below does the same.
        mDatabind.tvCreateTaskTrainSel.onClick {
            mViewModel.openTrainSelect(this@RobCreateTaskActivity,
                if (startTrainFirst) mDatabind.tvRobCreateTaskStartTrain.textStringTrim().toStrings() else mDatabind.tvRobCreateTaskEndTrain.textStringTrim().toStrings(),
                if (!startTrainFirst) mDatabind.tvRobCreateTaskStartTrain.textStringTrim().toStrings() else mDatabind.tvRobCreateTaskEndTrain.textStringTrim().toStrings())
        }
        mDatabind.createTaskTrainSelLabel.onClick {
            mViewModel.openTrainSelect(this@RobCreateTaskActivity,
                if (startTrainFirst) mDatabind.tvRobCreateTaskStartTrain.textStringTrim().toStrings() else mDatabind.tvRobCreateTaskEndTrain.textStringTrim().toStrings(),
                if (!startTrainFirst) mDatabind.tvRobCreateTaskStartTrain.textStringTrim().toStrings() else mDatabind.tvRobCreateTaskEndTrain.textStringTrim().toStrings())
        }
        mDatabind.createTaskSeatSelLabel.onClick { mViewModel.showSeatPop(this@RobCreateTaskActivity) }
        mDatabind.createTaskSeatSel.onClick { mViewModel.showSeatPop(this@RobCreateTaskActivity) }
        // The passenger header and the update link both start the 12306 account check, whose
        // result is handled by onAccount12306.
        findViewById<LinearLayout>(R.id.ll_passenger_header).onClick { requestAccount12306() }
        findViewById<TextView>(R.id.tv_update_passenger).onClick { requestAccount12306() }
        findViewById<TextView>(R.id.add_baby_passenger).onClick {
            // With two or more passengers already chosen, the info dialog opens first and adds the
            // child from its callback. Otherwise the child is added at once. Both paths pass an
            // empty completion callback.
            if ((mViewModel.passengerList.value?.size ?: 0) >= 2) {
                RobPassengerInfoDialog(this@RobCreateTaskActivity) {
                        ticketService?.let {
                            mViewModel.addChild(it) { }
                        }
                }.showPopupView(this@RobCreateTaskActivity).toggle()
            } else {
                ticketService?.let {
                    mViewModel.addChild(it) { }
                }
            }
        }
        // Each radio id sets the limit to 1, 2 or 3. Any other id leaves ticketCount as it is.
        mDatabind.createTaskLimitGroup.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.rb_create_task_one -> mViewModel.ticketCount.value = 1
                R.id.rb_create_task_two -> mViewModel.ticketCount.value = 2
                R.id.rb_create_task_three -> mViewModel.ticketCount.value = 3
            }
        }
        mDatabind.llCreateTaskBottomSubmit.onClick {
            // Tags the submit view with a page property for ScDataAPIUtil analytics before
            // validation runs.
            ScDataAPIUtil.setViewProperties(mDatabind.llCreateTaskBottomSubmit, "任务创建页")
            // Nothing continues unless checkInputValid accepts the trimmed phone. checkPhone
            // receives checkAndRecommend for both callbacks, so either outcome leads to the same
            // next step.
            if (mViewModel.checkInputValid(mDatabind.etCreateTaskPhone?.textStringTrim().toStrings())) {
                mViewModel.checkAdultTicketTip()
                mViewModel.checkPhone(
                    this@RobCreateTaskActivity,
                    { checkAndRecommend() },
                    { checkAndRecommend() }
                )
            }
        }
    }

    private fun initTransitionListener() {
        // Only onTransitionStarted acts. Swapping in either direction clears trains and seats as
        // soon as the animation begins.
        mDatabind.robCreateTaskTrainMotion.setTransitionListener(object :
            MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, p1: Int, p2: Int) {
                resetSelection()
            }

            override fun onTransitionChange(motionLayout: MotionLayout?, p1: Int, p2: Int, p3: Float) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, p1: Int) {
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, p1: Int, p2: Boolean, p3: Float) {
            }
        })
    }

    /**
     * Empty lists drive the observers to their placeholder state: train text goes back to the
     * placeholder, submit is disabled, the price shows zero per person and the rate shows "--".
     */
    private fun resetSelection() {
        mViewModel.apply {
            trainStatus.value = StatusTrainItem(arrayListOf())
            optSeat.value = arrayListOf()
        }
    }

    private fun onPassengerListSelected(bundle: PassengerListBundle) {
        // At most the first five chosen passengers are kept. For example, seven selected keeps the
        // first five.
        mViewModel.passengerList.value = ArrayList(bundle.optData.take(5))
    }

    /**
     * A non-empty list swaps the header for the footer, pushes the list into ticketService and
     * recomputes the success rate for the current direction. An empty list only resets the rate
     * text and leaves the header and footer as they are.
     */
    private fun onPassengerListChanged(passengerList: ArrayList<TrainPassengerResponse>) {
        if (CollectionUtils.isNotEmpty(passengerList)) {
            findViewById<View>(R.id.ll_passenger_header).gone()
            findViewById<View>(R.id.ll_passenger_footer).visible()
            ticketService?.setPassengerList(passengerList)
            val startStation = if (startTrainFirst) mDatabind.tvRobCreateTaskStartTrain.textStringTrim().toStrings() else mDatabind.tvRobCreateTaskEndTrain.textStringTrim().toStrings()
            val endStation = if (!startTrainFirst) mDatabind.tvRobCreateTaskStartTrain.textStringTrim().toStrings() else mDatabind.tvRobCreateTaskEndTrain.textStringTrim().toStrings()
            mViewModel.onRobSuccessRate(startStation, endStation)
        } else {
            mDatabind.tvCreateTaskRate.text("--")
        }
    }

    private fun onPassengerResponse(passenger: TrainPassengerResponse) {
        // The decision uses ticketService's stored list, not the passenger argument. When that
        // list is empty, the selection is cleared and the header is shown again.
        if (CollectionUtils.isEmpty(ticketService?.getPassengerList())) {
            mViewModel.passengerList.value = arrayListOf()
            findViewById<View>(R.id.ll_passenger_header).visible()
            findViewById<View>(R.id.ll_passenger_footer).gone()
        } else {
            val startStation = if (startTrainFirst) mDatabind.tvRobCreateTaskStartTrain.textStringTrim().toStrings() else mDatabind.tvRobCreateTaskEndTrain.textStringTrim().toStrings()
            val endStation = if (!startTrainFirst) mDatabind.tvRobCreateTaskStartTrain.textStringTrim().toStrings() else mDatabind.tvRobCreateTaskEndTrain.textStringTrim().toStrings()
            mViewModel.onRobSuccessRate(startStation, endStation)
        }
    }

    private fun onProtocolClick(maxCount: Int) {
        startWebProcotolActivity(String.format(StringUtils.getString(R.string.public_url), 4), getString(R.string.the_ticket_info))
    }

    /**
     * Typed entries are matched by class first. Any other non-null entry is dispatched by its
     * popEnum key, and unknown keys or a null entry show nothing.
     */
    private fun onPopEntry(popEntry: BasePopViewEntry?) {
        when (popEntry) {
            is RobSeatPopEntry -> RobSeatSelectDialog(popEntry).showPopupView(this).toggle()
            is ChildBottomBean -> ticketService?.showChildPopView(this, popEntry)
            is RobRecommendEntry -> RobRecommendDialog(popEntry).showPopupView(this).toggle()
            is RobVipServiceEntry -> RobVipServiceDialog(popEntry).showPopupView(this).toggle()
            else -> if (popEntry != null) {
                when (popEntry.popEnum) {
                    PopViewEnum.Base.key -> BaseCenterSheetView(this, popEntry).showPopupView(this).toggle()
                    PopViewEnum.PhoneNumVerifyDialog.key -> PhoneNumVerifyCenterSheetView(this, popEntry).showPopupView(this).toggle()
                    PopViewEnum.ChildBottomPopup.key -> ticketService?.showChildPopView(this, popEntry as ChildBottomBean)
                }
            }
        }
    }

    private fun onSeatListChanged(seatList: ArrayList<RobSeatBean>) {
        if (CollectionUtils.isNotEmpty(seatList)) {
            // Seat names are joined with a full-width comma. The success rate is then recomputed
            // because it depends on the seat choice.
            mDatabind.createTaskSeatSel.text(seatList.map { it.seatName }.joinToString("，"))
            mViewModel.updateSeatDisplay()
            val startStation = if (startTrainFirst) mDatabind.tvRobCreateTaskStartTrain.textStringTrim().toStrings() else mDatabind.tvRobCreateTaskEndTrain.textStringTrim().toStrings()
            val endStation = if (!startTrainFirst) mDatabind.tvRobCreateTaskStartTrain.textStringTrim().toStrings() else mDatabind.tvRobCreateTaskEndTrain.textStringTrim().toStrings()
            mViewModel.onRobSuccessRate(startStation, endStation)
        } else {
            mDatabind.createTaskSeatSel.text(getString(R.string.rob_jydx))
            // Submit stays disabled until onAccelerationLoaded runs again.
            mDatabind.llCreateTaskBottomSubmit.setEnabled(false)
            mDatabind.tvCreateTaskService.text(getString(R.string.rmb) + "0/人")
            mDatabind.tvCreateTaskRate.text("--")
        }
    }

    private fun onTrainSelected(trainSelect: RobTrainSelectBundle) {
        // Replaces the train list with what the train-select screen posted, which in turn triggers
        // onTrainListChanged.
        mViewModel.trainStatus.value = StatusTrainItem(trainSelect.robTrainSelectList)
    }

    private fun onLogin12306Success(success: Boolean) {
        if (success) {
            if (need12306Login) {
                val bundle = Bundle()
                bundle.putParcelable(
                    "key_passenger_list_bundle",
                    PassengerListBundle(PassengerEnum.PASSENGER_ROB.key, ticketService?.getPassengerList() ?: arrayListOf())
                )
                "/passenger/PassengerListActivity".navigation(this, bundle)
            }
        } else {
            // A failed 12306 login drops all chosen passengers.
            resetPassengers()
        }
    }

    private fun onChange12306(change: Boolean) {
        if (change) resetPassengers()
    }

    /**
     * The service's list is cleared in place and then set back, so the service and the passenger
     * adapter both see an empty selection. The header reappears and passengerList is emptied.
     */
    private fun resetPassengers() {
        ticketService?.getPassengerList()?.clear()
        ticketService?.setPassengerList(ticketService?.getPassengerList() ?: arrayListOf())
        findViewById<View>(R.id.ll_passenger_header).visible()
        findViewById<View>(R.id.ll_passenger_footer).gone()
        mViewModel.passengerList.value = arrayListOf()
    }

    private fun onAccount12306(account12306Response: Account12306Response) {
        // The login flag is also stored in mmkv under IS_LOGIN_12306. A logged-in account goes
        // straight to passenger selection. Otherwise the 12306 login page opens, and
        // need12306Login makes onLogin12306Success continue to passenger selection afterwards.
        need12306Login = !account12306Response.loginType
        mmkv.encode("IS_LOGIN_12306", account12306Response.loginType)
        if (account12306Response.loginType) {
            val bundle = Bundle()
            bundle.putParcelable(
                "key_passenger_list_bundle",
                PassengerListBundle(PassengerEnum.PASSENGER_ROB.key, ticketService?.getPassengerList() ?: arrayListOf())
            )
            "/passenger/PassengerListActivity".navigation(this, bundle)
        } else {
            "/login12306/Login12306Activity".navigation(this)
        }
    }

    private fun onPayClearTask(success: Boolean) {
        // A true pay-clear signal closes this screen.
        if (success) finish()
    }

    private fun onLoginSuccess(success: Boolean?) {
        if (success == true) {
            mViewModel.refreshLoginState()
        }
    }

    private fun initPassengerList() {
        // The adapter is given the maxCount and passenger LiveData, so its events come back
        // through onProtocolClick and onPassengerResponse.
        ticketService?.initPassengerAdapter(mDatabind.rvCreateTaskAddPassengerList, mViewModel.maxCount, mViewModel.passenger)
    }

    private fun onPriceLoaded(price: String?) {
        // The rate is shown with two decimals and a percent sign, for example "87.456" becomes
        // "87.46%". navigateToVerify later parses this same text with parsePercent.
        mDatabind.tvCreateTaskRate.text(String.format("%.2f", price?.toFloat()) + "%")
    }

    private fun onAccelerationLoaded(value: RobAccelerationPackageResponse?) {
        accelerationPackage = value
        // The first acceleration load enables submit. The service text shows currentAmount through
        // showNoZeroString, followed by "/人".
        mDatabind.llCreateTaskBottomSubmit.setEnabled(true)
        mDatabind.tvCreateTaskService.text(StringUtils.getString(R.string.rmb) + showNoZeroString(value?.currentAmount) + "/人")
    }

    private fun onRecommendLoaded(response: RobRecommendResponse) {
        // Only an explicit empty == false opens the dialog, so a null empty goes straight to
        // verification. The dialog gets the current rate, service text and route, and its confirm
        // callback calls navigateToVerify with default arguments.
        if (response.empty == false && !recommendChecked) {
            recommendChecked = true
            val priceText = mDatabind.tvCreateTaskRate.textStringTrim().toStrings()
            val serviceText = mDatabind.tvCreateTaskService.textStringTrim().toStrings()
            val start = if (startTrainFirst) mDatabind.tvRobCreateTaskStartTrain.textStringTrim().toStrings() else mDatabind.tvRobCreateTaskEndTrain.textStringTrim().toStrings()
            val end = if (!startTrainFirst) mDatabind.tvRobCreateTaskStartTrain.textStringTrim().toStrings() else mDatabind.tvRobCreateTaskEndTrain.textStringTrim().toStrings()
            mViewModel.showRobCommendDialog(this, response, priceText, serviceText, start, end) {
                navigateToVerify()
            }
        } else {
            recommendChecked = true
            navigateToVerify()
        }
    }

    private fun onDateChanged(status: StatusDate?) {
        // A null status opens the date sheet. A non-empty list reacts only when status is true,
        // meaning the user confirmed it: the label is updated, trains and seats are cleared, and
        // train selection opens in the current direction. An empty list restores the placeholder.
        if (status == null) {
            showDateSelect()
            return
        }
        if (CollectionUtils.isNotEmpty(status.dateList)) {
            if (status.status) {
                mDatabind.createTaskDateSel.text(formatDates(status.dateList ?: arrayListOf(), getString(R.string.rob_mmdd)).joinToString("，"))
                mViewModel.trainStatus.value = StatusTrainItem(arrayListOf())
                mViewModel.optSeat.value = arrayListOf()
                if (startTrainFirst) {
                    mViewModel.openTrainSelect(this, mDatabind.tvRobCreateTaskStartTrain.textStringTrim().toStrings(), mDatabind.tvRobCreateTaskEndTrain.textStringTrim().toStrings())
                } else {
                    mViewModel.openTrainSelect(this, mDatabind.tvRobCreateTaskEndTrain.textStringTrim().toStrings(), mDatabind.tvRobCreateTaskStartTrain.textStringTrim().toStrings())
                }
            }
        } else {
            mDatabind.createTaskDateSel.text(getString(R.string.rob_jydx))
        }
    }

    private fun showDateSelect() {
        dateSelectView = MultipleDateSelectBottomSheetView(this, mViewModel.statusDate.value?.dateList ?: arrayListOf())
        // Both spans default to 30 when the interval response or its fields are null. For example,
        // a pre-sale span of 15 and an appointment span of 30 give setReservationDateList(15, 45)
        // and a range of 45 days. The sheet is shown only if it is not already showing.
        ticketService?.dateInterval(mViewModel, this, "2", showLoading = false) {
            dateSelectView.setReservationDateList(
                it?.numOfPreSaleDaysSpan ?: 30,
                (it?.numOfAppointmentDaysSpan ?: 30) + (it?.numOfPreSaleDaysSpan ?: 30)
            )
            dateSelectView.setDateRangeDay((it?.numOfAppointmentDaysSpan ?: 30) + (it?.numOfPreSaleDaysSpan ?: 30))
            dateSelectView.setTrainTipsVisible(it?.title)
            dateSelectView.setMultipleDateDialogDefineListener(RobCreateTaskActivityInitDateSelectListener(this))
            if (!dateSelectView.isShowing) dateSelectView.show()
        }
    }

    private fun onTrainListChanged(status: StatusTrainItem) {
        // Train numbers are joined and compared with the current label. A repeated emission with
        // the same trains changes nothing. When they differ and status is true, seats are cleared
        // and the seat picker opens.
        if (CollectionUtils.isNotEmpty(status.trainList)) {
            val trainNum = status.trainList?.map { it.trainNo }?.joinToString("，")
            if (trainNum != mDatabind.tvCreateTaskTrainSel.textStringTrim()) {
                mDatabind.tvCreateTaskTrainSel.text(trainNum)
                if (status.status) {
                    mViewModel.optSeat.value = arrayListOf()
                    mViewModel.showSeatPop(this)
                }
            }
        } else {
            mDatabind.tvCreateTaskTrainSel.text(getString(R.string.rob_jydx))
        }
    }

    private fun onCountdownChanged(value: String?) {
        // A positive count shows the formatted message. Zero, empty or null hides it and calls
        // resetCountdown.
        if (value.isNotEmpty() && value!!.toInt() > 0) {
            countdown = value.toInt()
            mDatabind.createTaskMessage.visible()
            mDatabind.createTaskMessage.text(String.format(getString(R.string.rob_dsy), value))
        } else {
            mDatabind.createTaskMessage.gone()
            mViewModel.resetCountdown()
        }
    }

    private fun onCashBackLoaded(cashBackResponse: CashBackResponse?) {
        // The banner is visible only when adAppListRes is non-null, and only then is it
        // initialised.
        mDatabind.bannerRobCash.visibleOrGone(cashBackResponse?.adAppListRes != null)
        cashBackResponse?.adAppListRes?.let { adapter ->
            advertService?.initBanner(this, mDatabind.bannerRobCash, adapter, "", "", callback = { _, _ -> })
        }
    }

    private fun requestAccount12306() {
        // The result is posted into mViewModel.account12306, which is observed and handled by
        // onAccount12306.
        login12306Service?.account12306Req(mViewModel, true, mViewModel.account12306)
    }

    private fun getTrainItem(): TrainItem? = trainItemLazy.value

    private fun getSeatDetail(): SeatDetail? = seatDetailLazy.value

    /**
     * The recommendation request runs only before the first check, with at most two trains and at
     * most one seat. For example, three trains skip it and go straight to verification. Its
     * response arrives in onRecommendLoaded.
     */
    private fun checkAndRecommend() {
        if (!recommendChecked &&
            (mViewModel.trainStatus.value?.trainList?.size ?: 0) <= 2 &&
            (mViewModel.optSeat.value?.size ?: 0) <= 1) {
            mViewModel.onRobCommend(
                if (startTrainFirst) mDatabind.tvRobCreateTaskStartTrain.textStringTrim().toStrings() else mDatabind.tvRobCreateTaskEndTrain.textStringTrim().toStrings(),
                if (!startTrainFirst) mDatabind.tvRobCreateTaskStartTrain.textStringTrim().toStrings() else mDatabind.tvRobCreateTaskEndTrain.textStringTrim().toStrings()
            )
        } else {
            navigateToVerify()
        }
    }

    /**
     * Packs the whole form into a RobTaskInfoBean for the verify screen. Stations follow
     * startTrainFirst, successRate is parsed back from the rate label, ticketPrice is the highest
     * chosen seat price (zero when there is no seat), and type becomes scrambleLimitType.
     */
    fun navigateToVerify(recommend: Boolean = false, type: Int = 0) {
        val bundle = Bundle()
        bundle.putParcelable(
            "rob_verify_task_bundle",
            RobTaskInfoBean(
                fromStation = if (startTrainFirst) mDatabind.tvRobCreateTaskStartTrain.textStringTrim().toStrings() else mDatabind.tvRobCreateTaskEndTrain.textStringTrim().toStrings(),
                toStation = if (!startTrainFirst) mDatabind.tvRobCreateTaskStartTrain.textStringTrim().toStrings() else mDatabind.tvRobCreateTaskEndTrain.textStringTrim().toStrings(),
                selectPassengers = mViewModel.passengerList.value,
                selectDates = mViewModel.statusDate.value?.dateList ?: arrayListOf(),
                selectTrainItems = mViewModel.trainStatus.value?.trainList,
                selectSeats = mViewModel.optSeat.value,
                phone = mDatabind.etCreateTaskPhone.textStringTrim(),
                successRate = parsePercent(mDatabind.tvCreateTaskRate.textStringTrim()),
                ticketPrice = (mViewModel.optSeat.value?.map { it.seatPrice }?.toMutableList() as MutableList<BigDecimal>).maxOrNull() ?: BigDecimal.ZERO,
                acceleratePackageResponse = accelerationPackage,
                scrambleLimitType = type,
                // no voucher is chosen on this screen, so every passenger pays the speed-up package
                useSize = 0
            )
        )
        "/rob/RobVerifyTaskActivity".navigation(this, bundle)
    }
}
