/*
 * A form for creating a ticket-grabbing task: the user picks stations, one or more dates, trains,
 * seat types and passengers, then submits to get recommendations. The fragment keeps the picks in
 * shared lists (selectTrainItems, selectSeats, selectPassengerList, formDates, calendarDays), and
 * each picker writes back into them. Seats are always drawn from the selected trains, so changing
 * trains or stations clears the seats and rate too. Picking seats asks the presenter for an
 * accelerate package and a success rate, which come back through the view callbacks. Submitting
 * asks for a recommendation, which opens a dialog whose choices merge back into the same lists.
 */
package com.fenvolia.train.mvp.ui.fragment.rob.feat

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.throttleFirst
import com.fenvolia.train.app.entity.PassengerType
import com.fenvolia.train.app.entity.grabvotes.SeatBean
import com.fenvolia.train.app.entity.request.RateTrainItem
import com.fenvolia.train.app.entity.request.RobRecommendRequest
import com.fenvolia.train.app.entity.request.RobRecommendTrain
import com.fenvolia.train.app.entity.request.SucrateRequest
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.AcceleratePackageResponse
import com.fenvolia.train.app.entity.response.RobRecommendResponse
import com.fenvolia.train.app.entity.response.SeatDetail
import com.fenvolia.train.app.entity.response.TrainItem
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.app.utils.DateUtils
import com.fenvolia.train.app.utils.formatDecimalPlain
import com.fenvolia.train.app.utils.setEndText
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.app.widget.ChildBottomPopup
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.dialog.MultipleDateSelectBottomSheetView
import com.fenvolia.train.app.widget.dialog.grabvotes.OptSeatDialog
import com.fenvolia.train.app.widget.dialog.grabvotes.PassengerInfoDialog
import com.fenvolia.train.app.widget.dialog.grabvotes.RobRecommendNewDialog
import com.fenvolia.train.app.widget.ext.showCityPicker
import com.fenvolia.train.app.widget.ext.text
import com.fenvolia.train.app.widget.ext.textStringTrim
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.di.component.DaggerRobTicketNewComponent
import com.fenvolia.train.di.module.RobTicketNewModule
import com.fenvolia.train.core.contract.RobTicketNewContract.View as RobTicketNewView
import com.fenvolia.train.mvp.presenter.RobTicketNewPresenter
import com.fenvolia.train.mvp.ui.fragment.WebProcotolFragment
import com.fenvolia.train.mvp.ui.fragment.about12306.passenger.PassengerMain12306Fragment
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketInformationFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.sunyuan.calendarlibrary.model.CalendarDay
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import kotlinx.android.synthetic.main.fragment_rob_ticket_new.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the RobTicketNewContract view for RobTicketNewPresenter, which Dagger injects in
 * setupFragmentComponent.
 */
class RobTicketNewFragment : BaseFragment<RobTicketNewPresenter>(), RobTicketNewView {
    /**
     * Set only in onRecommendLoaded, so showRate must not arrive before a recommendation has been
     * shown or the lateinit access throws.
     */
    lateinit var robRecommendDialog: RobRecommendNewDialog
    /**
     * Train and seat handed in through arguments; together they seed the first selection in
     * initStationsAndDate.
     */
    private var selectedTrain: TrainItem? = null
    private var selectedSeat: SeatDetail? = null

    private lateinit var startStation: String
    private lateinit var endStation: String
    private lateinit var multipleDateSelectBottomSheetView: MultipleDateSelectBottomSheetView
    private lateinit var passengerAdapter: TicketInformationFragment.PassengerAdapter
    /**
     * Last package from onAcceleratePackageLoaded; it is stored here, while the price text is what
     * the form shows.
     */
    private var acceleratePackage: AcceleratePackageResponse? = null
    private lateinit var childBottomPopup: ChildBottomPopup
    /**
     * Popup wrapper built once around childBottomPopup, so the same child picker is reused on
     * every add-child tap.
     */
    private lateinit var childDialog: BasePopupView

    /**
     * 抢票份数
     */
    private var ticketLimit = 0
    /**
     * Load start and finish leave this form's views unchanged.
     */
    override fun onLoadStart() {
    }

    override fun onLoadFinish() {
    }

    /**
     * Stations and dates come first because the passed train may already trigger presenter calls,
     * and the list adapter must exist before any passenger refresh.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initStationsAndDate()
        initMotionLayout()
        initOnClick()
        initPassengerRecycleView()
        initChildPopup()
    }

    override fun initView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_rob_ticket_new, container, false)

    /**
     * The module receives this fragment as its view, and inject fills mPresenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerRobTicketNewComponent.builder()
            .appComponent(appComponent)
            .robTicketNewModule(RobTicketNewModule(this))
            .build()
            .inject(this)
    }

    /**
     * Fills the form from saved values, with fallbacks: stations default to two string resources
     * and the phone number falls back from the ticket key to the general one, then to empty.
     */
    private fun initStationsAndDate() {
        startStation = AppConfig.instance.mmkv.decodeString("key_form_city", getString(R.string.jn))
        endStation = AppConfig.instance.mmkv.decodeString("key_to_city", getString(R.string.sh))
        tv_create_task_start_train?.text(startStation)
        tv_create_task_end_train?.text(endStation)
        // formDates is already built from the same saved date key, so the label matches the date
        // parsed below.
        tv_create_task_date_sel?.text(getFormDateTexts().joinToString("，"))
        val now = TimeUtils.string2Date(
            AppConfig.instance.mmkv.decodeString("KEY_FORM_DATE", nowDateStringByYMD),
            "yyyy-MM-dd"
        )
        // The month from DateUtils.getMonth is lowered by one before going into CalendarDay, so a
        // month value of 3 is stored as 2; the single day seeds the date picker.
        calendarDays.clear()
        calendarDays.add(
            CalendarDay(
                DateUtils.getYear(now),
                DateUtils.getMonth(now) - 1,
                DateUtils.getDay(now)
            )
        )
        et_create_task_phone?.text(
            AppConfig.instance.mmkv.decodeString(
                "ticket_phone_num",
                AppConfig.instance.mmkv.decodeString("phone_num", "")
            )
        )

        titleBar?.text(getString(R.string.r_rush_ticket))
        titleBar?.setTextColor(ColorUtils.getColor(R.color.white))
        btn_back?.setStartDrawableImage(R.drawable.icon_back_white)
        btn_right?.setEndText(getString(R.string.r_ticket_grabbing_instructions), ColorUtils.getColor(R.color.white))
        // The second piece is set to 10sp, so the hint in brackets shows smaller than the label.
        val bldr = SpanUtils.with(add_baby_passenger)
        bldr.append("添加儿童").append("(用成人证件)").setFontSize(10, true).create()

        selectedTrain = arguments?.getParcelable("KEY_ROB_TICKET_TRAIN_ITEM")
        selectedSeat = arguments?.getParcelable("KEY_ROB_TICKET_SEAT_ITEM")
        // The presenter is told about seats only when both a train and a seat arrive as arguments.
        // The passed train and its seat type start the selection.
        if (selectedTrain != null && selectedSeat != null) {
            selectTrainItems.add(selectedTrain!!)
            updateTrainSelectedText()
            // Seats of the passed train are kept only where their seatType equals the passed seat,
            // so the form opens with that one seat kind.
            selectSeats.addAll(RobSeatExtractor.extractSeats(selectTrainItems).filter { it.seatType == selectedSeat?.seatType })
            tv_create_task_seat_sel?.text(selectSeats.sortedBy { it.seatType }.map { it.seatName }.joinToString("，"))
            mPresenter?.loadAccelerateSeats(selectSeats)
        }
    }

    /**
     * The popup is built once here and shown later by onAddPassengerClicked when more than one
     * adult can be the guardian.
     */
    private fun initChildPopup() {
        childBottomPopup = ChildBottomPopup(mContext)
        childDialog = XPopup.Builder(mContext)
            .isViewMode(false)
            .asCustom(childBottomPopup)
    }

    /**
     * Grays the submit button and shows a zero fee until an accelerate package arrives.
     */
    private fun resetSeatHint() {
        ll_create_task_bottom_submit?.setBackgroundResource(R.drawable.bg_button_full_gray_20)
        tv_create_task_service?.text = "¥0/人"
    }

    /**
     * Clears the chosen seats together with the rate and fee, since both were computed for those
     * seats.
     */
    private fun resetSeatAndRate() {
        tv_create_task_seat_sel?.text = "建议多选"
        tv_create_task_rate?.text = "--"
        resetSeatHint()
        selectSeats.clear()
    }

    /**
     * Trains are cleared along with seats because the seat list is extracted from the selected
     * trains.
     */
    private fun resetTrainSelection() {
        tv_create_task_train_sel?.text("建议多选")
        selectTrainItems.clear()
        resetSeatAndRate()
    }

    private fun initMotionLayout() {
        // Starting the swap animation drops the chosen trains, since they belong to the old
        // direction.
        motion_create_task_train?.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                resetTrainSelection()
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // 动画结束后交换起止站的文字和 id
                val startText = tv_create_task_start_train?.text
                tv_create_task_start_train?.text = tv_create_task_end_train?.text
                tv_create_task_end_train?.text = startText
                // After the swap each view carries the id of the position it now holds; the two !!
                // throw if either view is absent.
                val startId = tv_create_task_start_train?.id!!
                tv_create_task_start_train?.id = tv_create_task_end_train?.id!!
                tv_create_task_end_train?.id = startId

            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }

        })
    }

    /**
     * Back and instructions use throttleFirst streams held by addDisposable; the other views use
     * setSafeOnClick.
     */
    private fun initOnClick() {
        addDisposable(btn_back.throttleFirst().subscribe {
            pop()
        })

        addDisposable(btn_right.throttleFirst().subscribe {
            start(
                WebProcotolFragment.newInstance(
                    getString(R.string.the_ticket_info),
                    "https://static.railticket.example/agreement/service/agreement.html?activeInde=6",
                ),
                1
            )
        })

        iv_create_task_train_change?.setSafeOnClick {
            // forwardDirection starts true, so the first tap runs to the end state and the next
            // runs back, alternating.
            if (forwardDirection) {
                motion_create_task_train?.transitionToEnd()
            } else {
                motion_create_task_train?.transitionToStart()
            }
            forwardDirection = !forwardDirection
        }

        // Each station label opens the city picker for itself; a new city resets trains and seats.
        tv_create_task_start_train?.setSafeOnClick {
            selectedToCity(tv_create_task_start_train)
        }
        tv_create_task_end_train?.setSafeOnClick {
            selectedToCity(tv_create_task_end_train)
        }

        tv_create_task_date_sel?.setSafeOnClick { showDateSelector() }
        tv_create_task_date_sel_label?.setSafeOnClick { showDateSelector() }

        // 选车次
        tv_create_task_train_sel?.setSafeOnClick { showTrainSelector() }
        tv_create_task_train_sel_label?.setSafeOnClick { showTrainSelector() }

        //座位
        tv_create_task_seat_sel_label?.setSafeOnClick {
            showOptSeatDialog()
        }
        tv_create_task_seat_sel?.setSafeOnClick {
            showOptSeatDialog()
        }

        //点击了添加乘车人
        tv_add_passenger?.setSafeOnClick {
            startForResult(
                PassengerMain12306Fragment.newInstance(
                    2,
                    selectPassengerList,
                    isRob = true
                ),
                1012
            )
        }

        tv_update_passenger?.setSafeOnClick {
            startForResult(
                PassengerMain12306Fragment.newInstance(
                    2,
                    selectPassengerList,
                    isRob = true
                ),
                1012
            )
        }

        add_baby_passenger?.setSafeOnClick {
            // showMoreTicketTip always returns false, so with exactly 5 passengers the tap ends
            // after the message.
            if (selectPassengerList.size == 5) {
                if (!showMoreTicketTip()) {
                    return@setSafeOnClick
                }
            }
            // With two or more passengers a PassengerInfoDialog asks first, and its first callback
            // goes on to add the child.
            if (selectPassengerList.size >= 2) {
                XPopup.Builder(mContext).asCustom(PassengerInfoDialog(mContext, {
                    onAddPassengerClicked()
                }, { })).show()
            } else {
                onAddPassengerClicked()
            }
        }

        // 5、抢票设置
        rg_create_task_limit?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_create_task_one -> ticketLimit = 1
                R.id.rb_create_task_two -> ticketLimit = 2
                R.id.rb_create_task_three -> ticketLimit = 3
            }
        }

        // 6、底部提交按钮
        ll_create_task_bottom_submit?.setSafeOnClick {
            showMessage("点击")
            submitRobRequest()
        }

    }

    /**
     * Adds a child entry tied to an adult: with one adult it copies that adult, with none it shows
     * a notice, with several it lets the user pick.
     */
    private fun onAddPassengerClicked() {
        val adultsAList = ArrayList<TrainPassengerResponse>()
        for (passenger in selectPassengerList) {
            if (passenger.passengerType == PassengerType.ADULTS.type) {
                adultsAList.add(passenger)
            }
        }
        if (adultsAList.size == 1) {
            // The Gson round trip makes a separate object, so setting the child type leaves the
            // adult entry unchanged; the copy keeps the adult's passport number.
            val passenger =
                GsonUtils.fromJson(GsonUtils.toJson(adultsAList.first()), TrainPassengerResponse::class.java)
            passenger.passengerType = PassengerType.CHIDE.type
            selectPassengerList.add(passenger)
            refreshPassengerViews()
        } else if (adultsAList.size == 0) {
            val dialog =
                CustomDialog.showCenterDialog(
                    mContext,
                    getString(R.string.tips),
                    null,
                    getString(R.string.add_an_adult_ticket),
                    null,
                    null,
                    getString(R.string.l_know)
                )
            popupView = dialog
        } else {
            // The data is set before showing, and the item listener is set again on each call, so
            // the latest call's handler adds the picked item.
            childBottomPopup.setData(adultsAList)
            if (!childDialog.isShow) {
                childDialog.show()
            }
            childBottomPopup.setOnItemClickListener(object : ChildBottomPopup.OnItemClickListener {
                override fun onItemClick(item: TrainPassengerResponse) {
                    selectPassengerList.add(item)
                    refreshPassengerViews()
                }
            })
        }
    }

    /**
     * Every entry is unselected before the adapter gets the list, then the empty state swaps the
     * add button with the list and its footer.
     */
    private fun refreshPassengerViews() {
        for (tpr in selectPassengerList) {
            tpr.isSelected = false
        }
        passengerAdapter.setNewInstance(selectPassengerList)
        passengerAdapter.notifyDataSetChanged()
        if (selectPassengerList.size == 0) {
            tv_add_passenger.visibility = View.VISIBLE
            rv_passenger_list.visibility = View.GONE
            rl_footer.visibility = View.GONE
        } else {
            tv_add_passenger.visibility = View.GONE
            rv_passenger_list.visibility = View.VISIBLE
            rl_footer.visibility = View.VISIBLE
        }
    }

    @SuppressLint("LogNotTimber")
    private fun initPassengerRecycleView() {
        val manager = LinearLayoutManager(mContext)
        ArmsUtils.configRecyclerView(rv_passenger_list, manager)
        passengerAdapter = TicketInformationFragment.PassengerAdapter(selectPassengerList)
        // Removing an adult also removes every remaining entry with the same passport number,
        // which takes out children copied from that adult.
        passengerAdapter.footerClick = {
            val deletePassenger = it
            it.isSelected = !it.isSelected
            selectPassengerList.remove(it)
            if (deletePassenger.passengerType == PassengerType.ADULTS.type) {
                //删除婴儿
                val iterator = selectPassengerList.iterator()
                while (iterator.hasNext()) {
                    val passenger = iterator.next()
                    if (deletePassenger.passengerPassportNum == passenger.passengerPassportNum) {
                        iterator.remove()
                    }
                }
            }
            refreshPassengerViews()
        }
        passengerAdapter.itemClick = {
            start(
                WebProcotolFragment.newInstance(
                    getString(R.string.the_ticket_info),
                    "https://static.railticket.example/agreement/service/agreement.html?activeInde=4",
                ),
                1
            )
        }
        // Swipe-menu delete removes the passenger at the adapter position, then refreshes the list
        // and empty state.
        val menuItemClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            selectPassengerList[adapterPosition].isSelected = !selectPassengerList[adapterPosition].isSelected
            selectPassengerList.removeAt(adapterPosition)
            refreshPassengerViews()
        }
        rv_passenger_list.setOnItemMenuClickListener(menuItemClickListener)
        rv_passenger_list.adapter = passengerAdapter

    }

    /**
     * A new sheet is built on each open, seeded with calendarDays, so it opens on the last
     * confirmed days.
     */
    private fun showDateSelector() {
        // Range 60 and reservation values 31 and 60 are passed to the sheet as given.
        multipleDateSelectBottomSheetView = MultipleDateSelectBottomSheetView(mContext, calendarDays).apply {
            setDateRangeDay(60)
            setReservationDateList(31, 60)
        }
        multipleDateSelectBottomSheetView.setMultipleDateDialogDefineListener(object : MultipleDateSelectBottomSheetView.MultipleDateDialogDefineListener {
            override fun onMultipleDateSelected(list: List<CalendarDay>) {
                // The picked days, earliest first, become calendarDays, formDates and the label.
                val days = list.sortedWith(compareBy({ it.year }, { it.month }, { it.day }))
                // calendarDays and formDates are replaced with new lists, and both keep the same
                // sorted order.
                calendarDays = ArrayList(days)
                formDates = ArrayList(days.map { TimeUtils.date2String(it.toDate(), "yyyy-MM-dd") })
                tv_create_task_date_sel?.text(getFormDateTexts().joinToString("，"))
            }
        })
        multipleDateSelectBottomSheetView.show()
    }

    /**
     * Trains chosen for the task; the train picker, recommendation dialog and argument seeding all
     * write here.
     */
    val selectTrainItems = ArrayList<TrainItem>()
    /**
     * Seat kinds chosen from the selected trains; every update also reloads the accelerate
     * package.
     */
    var selectSeats = ArrayList<SeatBean>()
    /**
     * Passengers for the task, replaced whole by picker results and edited in place by add-child
     * and delete.
     */
    private var selectPassengerList = ArrayList<TrainPassengerResponse>()
    private fun showTrainSelector() {
        // formDates starts with one entry and the date sheet replaces it only with a non-empty pick,
        // so first() has a value.
        val fD = formDates.first()
        // Stations are read from the labels, so after a swap the request follows what the user
        // sees.
        val startStation = tv_create_task_start_train?.textStringTrim()
        val endStation = tv_create_task_end_train?.textStringTrim()

        // Current selections are passed in as preselected; the result with code 1010 replaces
        // selectTrainItems.
        startForResult(
            RobTrainOptFragment.newInstance(
                TicketListRequest(
                    startStation,
                    ticketDate = fD,
                    toStation = endStation
                ), selectTrainItems
            ), 1010
        )
    }

    /**
     * Today as yyyy-MM-dd, used as the fallback when no date was saved or formDates is empty.
     */
    private val nowDateStringByYMD: String by lazy {
        TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
    }

    private var forwardDirection = true
    /**
     * Starts as one saved date, or today, before any view exists; the date sheet later replaces
     * it.
     */
    private var formDates: ArrayList<String> = arrayListOf(
        AppConfig.instance.mmkv.decodeString(
            "KEY_FORM_DATE",
            nowDateStringByYMD
        )
    )
    private var calendarDays = ArrayList<CalendarDay>()

    /**
     * Only train number, departure time and stations go into the recommendation request, together
     * with the first date; labels fall back to the saved stations when the views are gone.
     */
    private fun submitRobRequest() {
        val apMessages = ArrayList<RobRecommendTrain>()
        for (item in selectTrainItems) {
            apMessages.add(RobRecommendTrain(item.trainNo, item.fromTime, item.fromStation, item.toStation))
        }
        val fromStation = tv_create_task_start_train?.textStringTrim() ?: startStation
        val toStation = tv_create_task_end_train?.textStringTrim() ?: endStation
        mPresenter?.loadRecommend(RobRecommendRequest(formDates.firstOrNull() ?: nowDateStringByYMD, fromStation, toStation, apMessages))
    }

    /**
     * Train numbers are joined in list order, so two trains show as their numbers separated by a
     * full-width comma.
     */
    private fun updateTrainSelectedText() {
        if (CollectionUtils.isNotEmpty(selectTrainItems)) {
            tv_create_task_train_sel?.text = selectTrainItems.map { it.trainNo }.joinToString("，")
        } else {
            tv_create_task_train_sel?.text = "建议多选"
        }
    }

    /**
     * Asks for the success rate of the current trains and seats over all chosen dates;
     * showRateResult or resetRate gets the answer.
     */
    private fun requestSeatRate() {
        val trainList = ArrayList<RateTrainItem>()
        trainList.clear()
        for (item in selectTrainItems)
            trainList.add(
                RateTrainItem(
                    fromStation = item.fromStation,
                    toStation = item.toStation,
                    trainNo = item.trainNo
                )
            )
        mPresenter?.submitSucrate(
            SucrateRequest(
                dates = formDates,
                fromStation = tv_create_task_start_train?.textStringTrim() ?: startStation,
                numOfPassenger = selectPassengerList.size.toString(),
                seats = ArrayList(selectSeats.mapNotNull { it.seatType }),
                toStation = tv_create_task_end_train?.textStringTrim() ?: endStation,
                trainInfos = trainList
            )
        )

    }

    /**
     * Picking the city already shown returns early, so selections survive; any other city resets
     * trains and seats.
     */
    private fun selectedToCity(view: TextView) {
        showCityPicker(requireContext()) { data ->
            if (TextUtils.equals(view.text, data.showName)) {
                return@showCityPicker
            }
            view.text = data.showName
            resetTrainSelection()
        }
    }

    /**
     * Offers the seats of the selected trains with current picks marked; confirming replaces
     * selectSeats, reloads the package and requests a new rate.
     */
    private fun showOptSeatDialog() {
        XPopup.Builder(mContext).asCustom(
            OptSeatDialog(
                mContext,
                RobSeatExtractor.extractSeats(selectTrainItems),
                selectSeats
            ) {
                selectSeats.clear()
                selectSeats.addAll(it)
                tv_create_task_seat_sel?.text(selectSeats.sortedBy { it.seatType }.map { it.seatName }.joinToString("，"))
                mPresenter?.loadAccelerateSeats(selectSeats)
                requestSeatRate()
            }).show().also { popupView = it }
    }

    /**
     * The first callback keeps only the first five passengers; the second reopens the picker with
     * code 1012.
     */
    private fun showPassengerInfoDialog() {
        XPopup.Builder(mContext).asCustom(
            PassengerInfoDialog(
                mContext,
                {
                    selectPassengerList = ArrayList(selectPassengerList.take(5))
                    refreshPassengerViews()
                },
                {
                    startForResult(
                        PassengerMain12306Fragment.newInstance(
                            2,
                            selectPassengerList,
                            isRob = true
                        ),
                        1012
                    )
                }
            )
        ).show().also { popupView = it }
    }

    /**
     * Always returns false after the message, so callers treat it as a stop.
     */
    private fun showMoreTicketTip(): Boolean {
        showMessage(getString(R.string.r_more_ticket))
        return false
    }

    /**
     * Each stored yyyy-MM-dd date is turned into display text by DateUtils.formatDisplayDate,
     * keeping order.
     */
    fun getFormDateTexts(): ArrayList<String> =
        ArrayList<String>().apply { formDates.forEach { add(DateUtils.formatDisplayDate(it)) } }

    /**
     * The rate string is parsed as a float and rounded to two places: "87.456" becomes "87.46%"; a
     * non-numeric string throws.
     */
    override fun showRate(result: String) {
        val rate = String.format("%.2f", result.toFloat())
        robRecommendDialog.updateRate("$rate%")
    }

    /**
     * Same rounding as showRate, but written to the form's rate label instead of the dialog.
     */
    override fun showRateResult(result: String) {
        tv_create_task_rate?.text("${String.format("%.2f", result.toFloat())}%")
    }

    /**
     * 回调获取产品信息
     */
    override fun onAcceleratePackageLoaded(acceleratePackageResponse: AcceleratePackageResponse) {
        // A loaded package enables the submit button and shows the current amount with its unit
        // text.
        acceleratePackage = acceleratePackageResponse
        ll_create_task_bottom_submit?.setBackgroundResource(R.drawable.shape_rob_button_bg)
        ll_create_task_bottom_submit?.isEnabled = true
        tv_create_task_service?.text = "¥${acceleratePackageResponse.currentAmount.formatDecimalPlain()}${acceleratePackageResponse.unitDesc}"
    }

    override fun onRecommendLoaded(result: RobRecommendResponse) {
        val commendTrainSelParams = HashMap<String, ArrayList<TrainItem>>()
        // A null train list from the server becomes an empty list, so the dialog always gets a
        // list.
        commendTrainSelParams["key_map_commend_train_show"] = result.trains ?: arrayListOf()
        commendTrainSelParams["key_map_commend_train_sel"] = selectTrainItems

        val commendSeatSelParams = HashMap<String, ArrayList<SeatBean>>()
        // Seats offered as extras are the seats of the selected trains minus those already chosen.
        commendSeatSelParams["key_map_commend_seat_show"] = ArrayList(
            CollectionUtils.subtract(RobSeatExtractor.extractSeats(selectTrainItems), selectSeats) as Collection<SeatBean>
        )
        commendSeatSelParams["key_map_commend_seat_sel"] = selectSeats

        val rate = tv_create_task_rate?.text.toString()
        val serviceFee = tv_create_task_service?.text.toString()
        // Caps how many trains the dialog may add so the total stays at 10; with 3 selected, 7
        // more are allowed.
        val maxSize = 10 - selectTrainItems.size
        robRecommendDialog = RobRecommendNewDialog(
            mContext,
            rate,
            serviceFee,
            commendTrainSelParams,
            maxSize,
            commendSeatSelParams,
            { itemTrains, itemSeats ->
                val upTrains = ArrayList<TrainItem>()
                val upSeats = ArrayList<SeatBean>()
                upTrains.clear()
                upTrains.addAll(selectTrainItems)
                upTrains.addAll(itemTrains)
                upSeats.clear()
                upSeats.addAll(itemSeats)

                val trainList = ArrayList<RateTrainItem>()
                for (item in upTrains)
                    trainList.add(
                        RateTrainItem(
                            fromStation = item.fromStation,
                            toStation = item.toStation,
                            trainNo = item.trainNo
                        )
                    )
                mPresenter?.submitSucrateAndShow(
                    SucrateRequest(
                        dates = formDates,
                        fromStation = tv_create_task_start_train?.textStringTrim() ?: startStation,
                        numOfPassenger = selectPassengerList.size.toString(),
                        seats = ArrayList(upSeats.mapNotNull { it.seatType }),
                        toStation = tv_create_task_end_train?.textStringTrim() ?: endStation,
                        trainInfos = trainList
                    )
                )
            },
            { trains, seats, rate ->
                selectTrainItems.addAll(trains)
                updateTrainSelectedText()
                selectSeats.clear()
                selectSeats.addAll(seats)
                tv_create_task_seat_sel?.text(selectSeats.sortedBy { it.seatType }.map { it.seatName }.joinToString("，"))
                mPresenter?.loadAccelerateSeats(selectSeats)
                tv_create_task_rate?.text = rate
            }
        )
        XPopup.Builder(mContext).asCustom(robRecommendDialog).show()
    }

    /**
     * The presenter calls this when no recommendation came back.
     */
    override fun onRecommendFailed() {
        // No recommendation came back: the form keeps the trains and seats already chosen.
    }

    /**
     * The presenter calls this to show the dash instead of a rate.
     */
    override fun resetRate() {
        tv_create_task_rate?.text("--")
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        // -1 is Activity.RESULT_OK, so canceled results and results without data are ignored.
        if (-1 == resultCode && data != null) {
            when (requestCode) {
                1012 -> {
                    // The picker's list replaces the current one, and three or more passengers
                    // bring up the info dialog.
                    selectPassengerList =
                        data.getParcelableArrayList("KEY_PASSENGER_SELECTD")!!
                    if (selectPassengerList.size >= 3) {
                        showPassengerInfoDialog()
                    } else if (selectPassengerList.size > 5) {
                        CustomDialog.showCenterDialog(
                            mContext, getString(R.string.r_reminder), null,
                            getString(R.string.r_more_five_ticket), null, null, getString(R.string.r_know)
                        )
                    }
                    refreshPassengerViews()
                }
                1010 -> {
                    // The picker's list replaces the trains and the label is redrawn from it.
                    selectTrainItems.clear()
                    selectTrainItems.addAll(data.getParcelableArrayList("result_rob_opt_list")!!)
                    updateTrainSelectedText()
                }
                103 -> {
                    // The phone states are merged off the main thread, then the adapter is
                    // refreshed after the merge returns.
                    launch {
                        updateCheckPhoneStatus(data)
                        passengerAdapter.setList(selectPassengerList)
                        passengerAdapter.notifyDataSetChanged()
                    }
                }

            }
        }
    }

    /**
     * For each returned passenger, the check-mobile state is copied onto every current passenger
     * with the same passengerId; other fields stay as they were.
     */
    private suspend fun updateCheckPhoneStatus(data: Bundle?) {
        withContext(Dispatchers.IO) {
            val newPassengers = data?.getParcelableArrayList<TrainPassengerResponse>("passengerList")
            newPassengers?.forEach { tmp ->
                selectPassengerList.forEach { p ->
                    if (tmp.passengerId == p.passengerId) {
                        p.passengerCheckMobileState = tmp.passengerCheckMobileState
                    }
                }
            }
        }
    }

}
