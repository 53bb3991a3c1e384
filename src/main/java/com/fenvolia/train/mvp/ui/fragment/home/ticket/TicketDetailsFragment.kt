/*
 * Shows the seats, prices and booking actions for a single train on a chosen day, and reloads them
 * when the user changes the date. Arguments from newInstance feed initData, which then asks
 * ticketListPresenter for the train's ticket list. onTicketsLoaded swaps in the returned train,
 * fills the seat list and starts the seat-notice polling cycle (loadSeatShow, then
 * onSeatShowResult, then pollingHandler). Seat clicks go through the node adapter's callbacks to
 * the presenters or to other fragments. Every date change goes through loadTicketsForDate, which
 * sets currentDate before it fetches. A pending waitlist choice is kept in toTicketInfo so the two
 * login subscribers can pick it up again after a login elsewhere.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.DateVO
import com.fenvolia.train.app.entity.TrainType
import com.fenvolia.train.app.entity.about12306.Account12306Response
import com.fenvolia.train.app.entity.event.EventLoginState
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.SeatDetail
import com.fenvolia.train.app.entity.response.SeatDetailChild
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.app.entity.response.TrainItem
import com.fenvolia.train.app.entity.ticket.BookEnum
import com.fenvolia.train.app.entity.ticket.SeatShowRequest
import com.fenvolia.train.app.entity.ticket.SeatShowResponse
import com.fenvolia.train.app.entity.ticket.ToTicketInfoData
import com.fenvolia.train.app.utils.DateFormats
import com.fenvolia.train.app.utils.DateUtils
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.app.utils.addDays
import com.fenvolia.train.app.utils.isToday
import com.fenvolia.train.app.utils.resolveDepartureDayType
import com.fenvolia.train.app.utils.setEndText
import com.fenvolia.train.app.utils.itemDateTitle
import com.fenvolia.train.app.utils.itemDateTitleTest
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.dialog.SingleDateSelectBottomSheetView
import com.fenvolia.train.app.widget.ext.lastIndexContains
import com.fenvolia.train.app.widget.ext.gone
import com.fenvolia.train.app.widget.ext.visible
import com.fenvolia.train.app.widget.ext.visibleOrGone
import com.fenvolia.train.core.contract.TicketDetailsView
import com.fenvolia.train.contract.mvp.TrainTicketListView
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.di.component.DaggerTrainComponent
import com.fenvolia.train.di.module.HorizontalModule
import com.fenvolia.train.di.module.TrainTicketModule
import com.fenvolia.train.mvp.presenter.TicketDetailsPresenter
import com.fenvolia.train.mvp.presenter.TrainTicketListPresenter
import com.fenvolia.train.mvp.ui.adapter.ticket.SeatNodeAdapter
import com.fenvolia.train.mvp.ui.fragment.ChangeInformationFragment
import com.fenvolia.train.mvp.ui.fragment.TicketTimeTableFragment
import com.fenvolia.train.mvp.ui.fragment.WebProcotolFragment
import com.fenvolia.train.mvp.ui.fragment.about12306.login.Login12306Fragment
import com.fenvolia.train.mvp.ui.fragment.rob.RobTicketFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.util.DebugLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 车次详情
 */
@SuppressLint("SetTextI18n")
class TicketDetailsFragment : BaseFragment<TicketDetailsPresenter>(), TicketDetailsView,
    TrainTicketListView {
    /**
     * The train being shown; it starts as the argument passed in and is replaced by the first item
     * of each successful list load.
     */
    lateinit var trainItem:TrainItem
    private lateinit var seatNodeAdapter: SeatNodeAdapter
    /**
     * Compared with TrainType.CHANGE and TrainType.DEFAULT throughout to switch between rebooking
     * and normal purchase behaviour.
     */
    private var ticketType = 0
    private var isStudentTicket = false
    lateinit var ticketListPresenter: TrainTicketListPresenter
    private var dateSelectView: SingleDateSelectBottomSheetView? = null
    /**
     * Set only in initData and loadTicketsForDate, so the date buttons and the dialog always step
     * from the last date that was requested.
     */
    private lateinit var currentDate: Date   //当前页面显示的日期
    /**
     * Last waitlist choice the user tapped, kept so that onLoginSuccess can carry on with it after
     * a login finishes.
     */
    var toTicketInfo: ToTicketInfoData? = null
    companion object {
        /**
         * Packs the train, the student flag, the ticket type and the departure time under the keys
         * that initData reads back with !!, so a fragment made without these arguments fails in
         * initData.
         */
        fun newInstance(
            item: TrainItem,
            isStudentTicket: Boolean,
            type: Int,
            departureTime: String
        ): TicketDetailsFragment {
            return TicketDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("key_train_item", item)
                    putBoolean("KEY_IS_STUDENT_TICKET", isStudentTicket)
                    putInt("key_ticket_type", type)
                    putString("key_ticket_time", departureTime) // 传递出发时间
                }
            }
        }
    }
    /**
     * Each message runs one seat-notice query; onSeatShowResult either queues the next message
     * 6000 ms later or clears the queue, so at most one round is pending at a time.
     */
    @SuppressLint("HandlerLeak")
    private val pollingHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            loadSeatShow()
        }
    }

    /**
     * Departure time from the arguments; for rebooking it limits how far ahead dates can be
     * chosen, through resolveDepartureDayType.
     */
    private var ticketTime: String = ""

    /**
     * One request object is reused, so onReload2 can send the same query again after a failure.
     */
    private val ticketListRequest = TicketListRequest()

    /**
     * A new bottom sheet is built on each open, so its range always reflects the current ticket
     * type and date.
     */
    private fun showDateSelectDialog() {
        dateSelectView = SingleDateSelectBottomSheetView(mContext)

        // 根据当前票类型设置可预约区间
        if (ticketType == TrainType.CHANGE.type && !TextUtils.isEmpty(ticketTime)) {
            // Rebooking with a known departure time limits the range to the day offset worked out
            // from that time and the presale span. Other cases allow the presale span plus the
            // appointment span.
            val offset = resolveDepartureDayType(ticketTime, preSaleDaysSpan.toLong())
            dateSelectView?.setDateRangeDay(offset.toInt())
        } else {
            dateSelectView?.setDateRangeDay(preSaleDaysSpan + appointmentDaysSpan)
        }

        // Days from preSaleDaysSpan up to the sum of both spans are passed as the reservation-only
        // part of the range.
        dateSelectView?.setReservationDateList(
            preSaleDaysSpan,
            preSaleDaysSpan + appointmentDaysSpan
        )
        
        dateSelectView?.setTrainTipsVisible(selectedDate)
        
        dateSelectView?.setOnOkButtonClickListener(object :
            SingleDateSelectBottomSheetView.OnOkButtonClickListener {
            // Loading is shown first, so every early return has to hide it again.
            override fun onOkClick(dateVO: DateVO) {
                showLoading(true)
                // 检查是否是当天，如果是当天，检查是否已过发车时间
                if (isToday(dateVO.startDate)) {
                    // 已过发车时间，不允许选择
                    val fromTime = DateUtils.strToDate(trainItem.fromTime)
                    // The current time is turned into a string and parsed back, so both sides of
                    // the comparison come from strings of the same form. If today is picked after
                    // the train has left, a no-ticket message is shown instead of a request being
                    // sent.
                    val nowFormatTime = DateUtils.strToDate(DateUtils.dateToStr(Date()))
                    if (fromTime != null && nowFormatTime != null && fromTime.time < nowFormatTime.time) {
                        hideLoading()
                        showMessage(getString(com.fenvolia.traintravel.R.string.no_train_ticket))
                        return
                    }
                }
                // 直接加载选中的日期
                loadTicketsForDate(dateVO.startDate, true)
            }

        })
        // The sheet opens on the date currently shown, not on today.
        dateSelectView?.setSelectDate(currentDate)
        dateSelectView?.show()
    }

    private fun initOnClick() {
        requireView().findViewById<Button>(R.id.btn_back)?.run {
            setStartDrawableImage(com.fenvolia.traintravel.R.drawable.icon_back_white)
        }
        // Opens the same agreement page for both cases; only the query value passed to the web
        // page differs between rebooking and normal purchase.
        requireView().findViewById<Button>(R.id.btn_right).setSafeOnClick {
            if (ticketType == TrainType.CHANGE.type){
                start(
                    WebProcotolFragment.newInstance(
                        getString(com.fenvolia.traintravel.R.string.the_ticket_info),
                        "https://static.railapp.example/agreement/service/agreement.html?activeInde=1"
                    ),
                    1
                )
            }else{
                start(
                    WebProcotolFragment.newInstance(
                        getString(com.fenvolia.traintravel.R.string.the_ticket_info),
                        "https://static.railapp.example/agreement/service/agreement.html?activeInde=0"
                    ),
                    1
                )
            }
        }
        requireView().findViewById<CheckBox>(R.id.tv_current_date).setSafeOnClick {
            showDateSelectDialog()
        }

        // Moving back a day is the only step that can land on today, so only this button repeats
        // the departed-train check from the date dialog. For example, when tomorrow is shown and
        // the train leaves earlier than the time right now, tapping here shows the no-ticket
        // message.
        requireView().findViewById<TextView>(R.id.tv_ahead_day).setSafeOnClick {
            showLoading(true)
            if (isToday(addDays(currentDate, -1))) {
                // 已过发车时间，不允许选择
                val fromTime = DateUtils.strToDate(trainItem.fromTime)
                val nowFormatTime = DateUtils.strToDate(DateUtils.dateToStr(Date()))
                if (fromTime != null && nowFormatTime != null && fromTime.time < nowFormatTime.time) {
                    showMessage(getString(com.fenvolia.traintravel.R.string.no_train_ticket))
                    hideLoading()
                    return@setSafeOnClick
                }
            }
            loadTicketsForDate(addDays(currentDate, -1), true)

        }
        // No past-departure check is needed because the next day cannot be earlier than the day
        // shown; the range limits come from the enabled state set by updateDateLabels.
        requireView().findViewById<TextView>(R.id.tv_after_day).setSafeOnClick {
            showLoading(true)
            loadTicketsForDate(addDays(currentDate, 1), true)
        }
        // A missing train number or date is passed on as an empty string rather than null.
        requireView().findViewById<ImageView>(R.id.tv_time_table).setSafeOnClick {
            start(
                TicketTimeTableFragment.newInstance(
                    trainItem.trainNo ?: "",
                    trainItem.fromDate ?: ""
                )
            )
        }
    }

    /**
     * Creates seatNodeAdapter, which setupSeatList and all the click handlers below use, so it has
     * to run before any seat list is shown.
     */
    private fun initRecycleView() {
        seatNodeAdapter = SeatNodeAdapter()
        val linearLayoutManager = LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = seatNodeAdapter

        //坐席操作：抢票、根据座位查询余票、改签
        seatNodeAdapter.seatDetailAdapter.apply {
            // Index is the row position, used to expand or collapse that row.
            listener = { item, type, index ->
                when (type) {
                    BookEnum.ROB_TICKET.value -> {
                        startRobTicket(item)
                    }
                    // Tapping an expanded seat collapses it; tapping a collapsed one fetches its
                    // purchase options first and expands it only once they arrive.
                    BookEnum.BOOK_TICKET.value -> {
                        // 检查是否已经展开，如果已展开则收起
                        if (item.isExpanded) {
                            seatNodeAdapter.collapse(index)
                        } else {
                            launch {
                                showLoading(true)
                                // Seat type and price are sent as strings, and a missing price is
                                // sent as zero. If the presenter is absent the result is null and
                                // the network message is shown.
                                val result = mPresenter?.getResult(
                                    item.seatType.toString(),
                                    (item.price ?: BigDecimal.ZERO).toString()
                                )
                                // An empty result counts as a failure, so a row is never expanded
                                // with no children.
                                if (result != null && result.size > 0) {
                                    hideLoading()
                                    // The returned options replace the placeholder child that
                                    // setupSeatList gave the row.
                                    seatNodeAdapter.nodeReplaceChildData(item, result)
                                    // 先展开当前项，然后收起其他项
                                    seatNodeAdapter.expandAndCollapseOther(index)
                                } else {
                                    hideLoading()
                                    showMessage("您的网络出了点问题...")
                                }
                                DebugLog.printTagged(TAG, "initRecycleView: $result")
                            }
                        }
                    }
                    // Rebooking hands the seat, the train and the adapter's hard-seat price (zero
                    // when unset) to the presenter to decide the next step.
                    BookEnum.CHANGE_TICKET.value -> {
                        
                        mPresenter?.selectSeat(
                            item,
                            trainItem,
                            seatNodeAdapter.seatDetailAdapter.hardSeatPrice ?: BigDecimal.ZERO
                        )
                    }
                    else -> {}
                }
            }
        }

        // 坐席子项点击：候补
        seatNodeAdapter.seatDetailChildProvider.apply {
            // Stores the built data in toTicketInfo before checking login, so that if a login is
            // triggered, the EventLoginState subscriber can resume the same choice.
            onChildClick = { seatDetailChild, seatDetail ->
                DebugLog.print("initRecycleView: $seatDetailChild====$seatDetail")
                //构建数据 isStudentTicket 学生票标识
                val toTicketInfoData = ToTicketInfoData(
                    seatDetail,
                    trainItem,
                    isStudentTicket,
                    seatNodeAdapter.seatDetailAdapter.hardSeatPrice
                        ?: BigDecimal.ZERO,
                    seatDetailChild
                )
                toTicketInfo = toTicketInfoData
                when (seatDetailChild.type) {
                    "0" -> {
                        //普通候补 进入填写信息
                        if (isLogin()) {
                            start(
                                TicketInformationFragment.newInstance(
                                    toTicketInfoData
                                ), 1
                            )
                        } else {
                            // Not logged in: posting this event asks the app to start a login, and
                            // nothing else happens here.
                            EventBusManager.getInstance().post(EventMessage("EVENT_LOGIN_TIME_OUT"))
                        }
                    }
                    "1" -> {
                        //12306候补
                        if (isLogin()) {
                            // 先检查是否已登录 12306
                            mPresenter?.queryAccount12306(toTicketInfoData)
                        } else {
                            // The 12306 waitlist needs the app login first; the 12306 account
                            // check happens only after that.
                            EventBusManager.getInstance()
                                .post(EventMessage("EVENT_LOGIN_TIME_OUT"))
                        }
                    }
                    else -> {}
                }
            }
        }


    }

    /**
     * 加载指定日期的车票数据
      */
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun loadTicketsForDate(date: Date, fetch: Boolean) {
        // The date is stored and saved even when fetch is false or the request later fails, so the
        // screen moves to the new date at once.
        currentDate = date
        // 保存当前日期
        AppConfig.getInstance().mKV.encode("KEY_FORM_DATE", TimeUtils.date2String(currentDate, SimpleDateFormat("yyyy-MM-dd")))
        // Date, stations and train number are refreshed on each call, so a retry through onReload2
        // asks for the same train on the last chosen date.
        if (fetch) {
            // 加载新日期的车票数据
            ticketListRequest.ticketDate = TimeUtils.date2String(currentDate, DateFormats.YYYY_MM_DD)
            ticketListRequest.toStation = trainItem.toStation
            ticketListRequest.fromStation = trainItem.fromStation
            ticketListRequest.trainNo = trainItem.trainNo
            // 加载学生票数据
            if (isStudentTicket) {
                // Set only for student tickets; isStudentTicket does not change after initData, so
                // the value never needs resetting.
                ticketListRequest.passengerType = 3
            }
            ticketListPresenter.loadTicketList(ticketListRequest)
        } else {
            // 仅更新显示
            updateDateLabels()
        }
    }
    /**
     * Uses the fields of trainItem, so it is called after onTicketsLoaded has replaced the train
     * and the query matches the loaded data.
     */
    private fun loadSeatShow() {
        // 变更票 -> 2，其他 -> 1
        val actualType = if (ticketType == TrainType.CHANGE.type) 2 else 1
        mPresenter?.loadSeatShow(
            SeatShowRequest(
                trainItem.fromDate,
                trainItem.fromTime,
                actualType
            )
        )
    }

    /**
     * 刷新日期标签
     */

    private fun updateDateLabels() {
        // Rebooking draws the labels from the departure-based limit, while normal purchase uses
        // the same presale plus appointment span as the date dialog.
        val date2String = TimeUtils.date2String(currentDate, DateFormats.DATE_LABEL_FORMAT)
        if (ticketType == TrainType.CHANGE.type){
            // Today is compared with the shown date in whole days. For example, an offset of 1
            // with tomorrow shown gives y = 1, so the "tomorrow" label is used, the previous-day
            // button stays enabled and the next-day button is disabled.
            val offset = resolveDepartureDayType(ticketTime, preSaleDaysSpan.toLong())

            val today = Date()
            val y = DateUtil.daysBetween(today, currentDate).toLong()
            // The custom labels apply only when the shown date is exactly that last day, so the
            // next-day button is always disabled here. Any other date is handled by
            // itemDateTitleTest, bounded by the presale span.
            if (y == offset) {
                when (offset) {
                    // The last allowed day is today, so both arrows are disabled and drawn in
                    // gray.
                    0L -> {
                        requireView().findViewById<CheckBox>(R.id.tv_current_date).text = String.format(getString(com.fenvolia.traintravel.R.string.today), date2String)
                        requireView().findViewById<TextView>(R.id.tv_ahead_day).setTextColor(Color.parseColor("#9AFFFFFF")) // 灰色
                        requireView().findViewById<TextView>(R.id.tv_ahead_day).setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(
                            com.fenvolia.traintravel.R.drawable.ic_train_list_arrow_left_gray
                        ),null,null,null)
                        requireView().findViewById<TextView>(R.id.tv_ahead_day).isEnabled = false
                        requireView().findViewById<TextView>(R.id.tv_after_day).isEnabled = false
                        requireView().findViewById<TextView>(R.id.tv_after_day).setTextColor(Color.parseColor("#9AFFFFFF"))
                        requireView().findViewById<TextView>(R.id.tv_after_day).setCompoundDrawablesWithIntrinsicBounds(null,null,ResourceUtils.getDrawable(
                            com.fenvolia.traintravel.R.drawable.ic_train_list_arrow_right_gray
                        ),null)
                    }

                    1L -> {
                        // 明天
                        requireView().findViewById<CheckBox>(R.id.tv_current_date).text = String.format(getString(com.fenvolia.traintravel.R.string.tomorrow), date2String)
                        requireView().findViewById<TextView>(R.id.tv_ahead_day).isEnabled = true
                        requireView().findViewById<TextView>(R.id.tv_ahead_day).setTextColor(ColorUtils.getColor(com.fenvolia.traintravel.R.color.white))
                        requireView().findViewById<TextView>(R.id.tv_ahead_day).setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(
                            com.fenvolia.traintravel.R.drawable.ic_train_list_arrow_left_white
                        ),null,null,null)
                        requireView().findViewById<TextView>(R.id.tv_after_day).isEnabled = false
                        requireView().findViewById<TextView>(R.id.tv_after_day).setTextColor(Color.parseColor("#9AFFFFFF"))
                        requireView().findViewById<TextView>(R.id.tv_after_day).setCompoundDrawablesWithIntrinsicBounds(null,null,ResourceUtils.getDrawable(
                            com.fenvolia.traintravel.R.drawable.ic_train_list_arrow_right_gray
                        ),null)
                    }
                    2L -> {
                        // 后天
                        requireView().findViewById<CheckBox>(R.id.tv_current_date).text = String.format(getString(com.fenvolia.traintravel.R.string.after_tom), date2String)
                        requireView().findViewById<TextView>(R.id.tv_ahead_day).isEnabled = true
                        requireView().findViewById<TextView>(R.id.tv_ahead_day).setTextColor(ColorUtils.getColor(com.fenvolia.traintravel.R.color.white))
                        requireView().findViewById<TextView>(R.id.tv_ahead_day).setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(
                            com.fenvolia.traintravel.R.drawable.ic_train_list_arrow_left_white
                        ),null,null,null)

                        requireView().findViewById<TextView>(R.id.tv_after_day).isEnabled = false
                        requireView().findViewById<TextView>(R.id.tv_after_day).setTextColor(Color.parseColor("#9AFFFFFF"))
                        requireView().findViewById<TextView>(R.id.tv_after_day).setCompoundDrawablesWithIntrinsicBounds(null,null,ResourceUtils.getDrawable(
                            com.fenvolia.traintravel.R.drawable.ic_train_list_arrow_right_gray
                        ),null)
                    }
                    else -> {
                        // A limit more than two days away shows the date with its Chinese weekday,
                        // and only the back arrow is enabled.
                        requireView().findViewById<TextView>(R.id.tv_after_day).isEnabled = false
                        requireView().findViewById<TextView>(R.id.tv_ahead_day).isEnabled = true
                        requireView().findViewById<TextView>(R.id.tv_ahead_day).setTextColor(ColorUtils.getColor(com.fenvolia.traintravel.R.color.white))
                        requireView().findViewById<TextView>(R.id.tv_ahead_day).setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(
                            com.fenvolia.traintravel.R.drawable.ic_train_list_arrow_left_white
                        ),null,null,null)
                        requireView().findViewById<TextView>(R.id.tv_after_day).setTextColor(Color.parseColor("#9AFFFFFF"))
                        requireView().findViewById<TextView>(R.id.tv_after_day).setCompoundDrawablesWithIntrinsicBounds(null,null,ResourceUtils.getDrawable(
                            com.fenvolia.traintravel.R.drawable.ic_train_list_arrow_right_gray
                        ),null)
                        requireView().findViewById<CheckBox>(R.id.tv_current_date).text = "$date2String ${TimeUtils.getChineseWeek(currentDate)}"
                    }
                }
            } else {
                itemDateTitleTest(
                    requireView().findViewById<TextView>(R.id.tv_ahead_day),
                    requireView().findViewById<CheckBox>(R.id.tv_current_date),
                    requireView().findViewById<TextView>(R.id.tv_after_day), date2String, currentDate, preSaleDaysSpan)
            }
        }else{
            itemDateTitle(
                requireView().findViewById<TextView>(R.id.tv_ahead_day),
                requireView().findViewById<CheckBox>(R.id.tv_current_date),
                requireView().findViewById<TextView>(R.id.tv_after_day), date2String, currentDate,
                preSaleDaysSpan + appointmentDaysSpan)
        }
    }


    /**
     * 设置座位列表
     */
    private fun setupSeatList() {
        // 设置坐席类型
        seatNodeAdapter.seatDetailAdapter.sellable = trainItem.openBook
        seatNodeAdapter.seatDetailAdapter.trainType = ticketType
        // 设置二级列表数据
        trainItem.seatDetails.forEach {
            // Each seat gets one empty child so that the node adapter treats it as expandable; the
            // book-ticket click replaces it with real options.
            it.mChildNode = listOf(SeatDetailChild())
        }
        seatNodeAdapter.setList(trainItem.seatDetails)

    }

    /**
     * 绑定列车信息
     */
    private fun bindTrainInfo() {
        // The arrival date is optional; each month label is set only when its date string parses,
        // otherwise the old text is kept.
        val startDate = TimeUtils.string2Date(trainItem.fromDate, DateFormats.YYYY_MM_DD)
        val endDate = trainItem.toDate?.let { TimeUtils.string2Date(it, DateFormats.YYYY_MM_DD) }

        if (startDate != null) {
            val formatStart = TimeUtils.date2String(startDate, DateFormats.MONTH_LABEL_FORMAT)
            requireView().findViewById<TextView>(R.id.tv_start_month).text = formatStart
        }
        if (endDate != null) {
            val formatEnd = TimeUtils.date2String(endDate, DateFormats.MONTH_LABEL_FORMAT)
            requireView().findViewById<TextView>(R.id.tv_end_month).text = formatEnd
        }

        // This label shows the trip duration text, not a station name.
        requireView().findViewById<TextView>(R.id.tv_formStation).text = trainItem.usedMinutesInfo
        requireView().findViewById<TextView>(R.id.tv_start_hours).text = trainItem.fromTime
        requireView().findViewById<TextView>(R.id.tv_end_hours).text = trainItem.toTime
        requireView().findViewById<TextView>(R.id.tv_start_station).text =
            trainItem.fromStation.lastIndexContains()
        requireView().findViewById<TextView>(R.id.tv_end_station).text =
            trainItem.toStation.lastIndexContains()
        requireView().findViewById<TextView>(R.id.tv_train_number).text = trainItem.trainNo
    }

    /**
     * 更新标题栏
     */
    private fun updateTitleBar() {
        // 设置标题为白色
        requireView().findViewById<TextView>(R.id.titleBar)?.setTextColor(ColorUtils.getColor(com.fenvolia.traintravel.R.color.white))
        // Only the rebooking and default types set the title and the right-hand button text; any
        // other type keeps the layout's defaults apart from the white color.
        if (ticketType == TrainType.CHANGE.type) {
            requireView().findViewById<TextView>(R.id.titleBar)?.let {
                it.text = String.format(
                    getString(com.fenvolia.traintravel.R.string.any_change),
                    trainItem.trainNo
                )

            }
            requireView().findViewById<Button>(R.id.btn_right)?.let {
                it.setEndText(
                    getString(com.fenvolia.traintravel.R.string.change_des),
                    ColorUtils.getColor(com.fenvolia.traintravel.R.color.white)
                )
            }
        } else if (ticketType == TrainType.DEFAULT.type)  {
            if (isStudentTicket) {
                // 学生票标识
                requireView().findViewById<TextView>(R.id.titleBar)?.let {
                    // Student tickets get a suffix on the train number so that the two fares can
                    // be told apart.
                    it.text = "${trainItem.trainNo}(学生票)"
                }
            } else {
                requireView().findViewById<TextView>(R.id.titleBar)?.let {
                    it.text = trainItem.trainNo
                }
            }
            requireView().findViewById<Button>(R.id.btn_right)?.let {
                it.setEndText(
                    getString(com.fenvolia.traintravel.R.string.buy_desc),
                    ColorUtils.getColor(com.fenvolia.traintravel.R.color.white)
                )
            }
        }

    }

    /**
     * A view callback that redraws the date buttons for currentDate without fetching.
     */
    override fun updateDateTitle() {
        updateDateLabels()
    }

    override fun onSeatShowResult(data: SeatShowResponse?) {

        // With no notice, the student block is shown only for student tickets and no further poll
        // is queued, so polling stops after this round.
        if (data == null) {
            view?.findViewById<View>(R.id.cl_student_ticket)?.visibleOrGone(isStudentTicket)
            view?.findViewById<ConstraintLayout>(R.id.tv_test_header)?.gone()
            return
        }

        // A notice with goPolling keeps the loop going every 6 s; when the flag is false, any
        // queued round is dropped.
        if (data.goPolling) {
            // 6秒后再次查询
            pollingHandler.sendEmptyMessageDelayed(1, 6000)
        } else {
            // 清除轮询
            pollingHandler.removeCallbacksAndMessages(null)
        }

        // The notice header and the student block are never shown together.
        view?.findViewById<ConstraintLayout>(R.id.tv_test_header)?.visible()
        view?.findViewById<View>(R.id.cl_student_ticket)?.gone()
        view?.findViewById<TextView>(R.id.tv_header)?.text = data.showInfo
    }

    //改签提示弹窗
    override fun showTipDialog(item: SeatDetail) {
        // The dialog is kept in popupView. Continue opens rebooking with the hard-seat price, or
        // zero when unset; back returns to TicketOrderDetailFragment and keeps it on the stack.
        popupView = (
            CustomDialog.showCenterDialog(
                mContext,
                StringUtils.getString(com.fenvolia.traintravel.R.string.tips),
                null,
                "卧铺票不允许批量改签，请改签其他座席或对单个乘客进行改签。",
                "继续改签",
                "返回订单",
                null,
                {
                    startChangeInformation(
                        item,
                        trainItem,
                        seatNodeAdapter.seatDetailAdapter.hardSeatPrice ?: BigDecimal.ZERO
                    )
                },
                {
                    popTo(TicketOrderDetailFragment::class.java, false)
                }
            )
        )
    }

    /**
     * 初始化视图
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only inflates the layout; views are found later with requireView(), which assumes this
        // view is already attached.
        return inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_ticket_details, container, false)
    }

    /**
     * 初始化数据
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    override fun initData(savedInstanceState: Bundle?) {
        // 获取传递的数据
        trainItem = arguments?.getParcelable<TrainItem>("key_train_item")!!
        // getInt itself cannot return null; the !! only throws if the arguments Bundle is missing.
        ticketType = arguments?.getInt("key_ticket_type")!!
        ticketTime = arguments?.getString("key_ticket_time")!!
        // 日期按钮设为按下状态
        requireView().findViewById<CheckBox>(R.id.tv_current_date)?.isPressed = true
        // 获取学生票标识
        isStudentTicket = arguments?.getBoolean("KEY_IS_STUDENT_TICKET", false)!!
        // 绑定加载视图
        bindLoadSir(requireView().findViewById<LinearLayout>(R.id.ll_content))

        // The first date shown is the train's own departure date from the arguments.
        currentDate = TimeUtils.string2Date(trainItem.fromDate, DateFormats.YYYY_MM_DD)

        // The first ticket request is sent only from this callback, after the base class has its
        // date settings ready.
        getDialogDate {
            loadTicketsForDate(currentDate, true)
        }

        initRecycleView()

        // Shows the initial loading state until onTicketsLoaded or onRequestFailed replaces it.
        showInitialLoading()

        // 设置标题为白色
        requireView().findViewById<TextView>(R.id.titleBar)?.setTextColor(ColorUtils.getColor(com.fenvolia.traintravel.R.color.white))

        // 设置标题栏
        updateTitleBar()

        // The back button simply pops this fragment.
        requireView().findViewById<Button>(R.id.btn_back)?.setSafeOnClick {
            pop()
        }

        // Fills the header from the argument train right away; onTicketsLoaded fills it again from
        // fresh data.
        bindTrainInfo()

        // 初始化点击事件
        initOnClick()
    }

    /**
     * 设置组件
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Both modules get this fragment as their view, so the injected presenters report back
        // through the TicketDetailsView and TrainTicketListView methods here.
        DaggerTrainComponent
            .builder()
            .appComponent(appComponent)
            .horizontalModule(HorizontalModule(this))
            .trainTicketModule(TrainTicketModule(this))
            .build()
            .inject(this)
    }

    /**
     * Opens the rebooking form for the chosen seat; it is used both as a view callback and by the
     * tip dialog's continue button.
     */
    override fun startChangeInformation(
        item: SeatDetail,
        trainItem: TrainItem,
        bigDecimal: BigDecimal
    ) {
        start(
            ChangeInformationFragment.newInstance(
                item,
                trainItem,
                bigDecimal
            ), 1
        )
    }

    /**
     * A true loginType is saved under "is_login_12306" and leads straight to the passenger form; a
     * null response or false leads to the 12306 login page with the same data.
     */
    override fun onCheck12306Result(
        response: Account12306Response?,
        toTicketInfoData: ToTicketInfoData
    ) {
        if (response != null && response.loginType) {
            // 已登录，直接跳转
            AppConfig.getInstance().mKV.encode("is_login_12306", response.loginType)
            start(
                TicketInformationFragment.newInstance(toTicketInfoData),
                1
            )
        } else {
            // 未登录，显示登录页面
            start(
                Login12306Fragment.newInstance(
                    toTicketInfoData, false
                ), 1
            )
        }
    }

    /**
     * Opens the 12306 login and passes on the pending ticket data, so it can continue after login.
     */
    override fun onLogin12306Required(toTicketInfoData: ToTicketInfoData) {
        // 需要登录
        start(Login12306Fragment.newInstance(toTicketInfoData, false), 1)
    }

    /**
     * The first train in the response becomes trainItem. With an empty list the old train stays,
     * no seat update or poll happens, and only the header is rebound.
     */
    override fun onTicketsLoaded(data: TicketListResponse) {
        showSuccess()
        hideLoading()
        if (data.trainItemList.size > 0) {
            trainItem = data.trainItemList[0]
            loadSeatShow()
            // 设置座位列表
            setupSeatList()
        }

        bindTrainInfo()

    }

    /**
     * The error code is ignored; the message is shown and the empty view offers a retry.
     */
    override fun onRequestFailed(it: String, msg: String) {
        showMessage(msg)
        showEmptyView()
    }

    /**
     * Resends the last request built by loadTicketsForDate without changing the date.
     */
    override fun onReload2(view: View) {
        super.onReload2(view)
        // 重试加载数据
        ticketListPresenter.loadTicketList(ticketListRequest)
    }

    /**
     * Opens the ticket-grab page for a seat, together with the current train.
     */
    fun startRobTicket(item: SeatDetail) {
        start(
            RobTicketFragment.newInstance(item, trainItem),
            1
        )
    }

    /**
     * Resumes the stored waitlist choice after an app login. It does nothing if no seat option was
     * tapped before, or if this fragment is no longer visible after the 0.5 s wait.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: EventLoginState) {
      launch {
            val info = toTicketInfo ?: return@launch
            //等待0.5s
            delay(500)
            if (!isSupportVisible) return@launch

            // Type "0" goes straight to the passenger form; type "1" still needs the 12306 account
            // check.
            when (info.seatDetailChild.type) {
                "0" -> start(TicketInformationFragment.newInstance(info), 1)
                "1" -> mPresenter?.queryAccount12306(info)
                else -> {}
            }
        }
    }

    /**
     * Reacts only to the 12306 login success code and, after the same 0.5 s wait and visibility
     * check, opens the passenger form for the stored choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: EventMessage) {
        if (event.code == "login_success_12306") {
            launch {
                delay(500)
                if (isSupportVisible) {
                    start(
                        toTicketInfo?.let { TicketInformationFragment.newInstance(it) },
                        1
                    )
                }
            }
        }
    }
}
