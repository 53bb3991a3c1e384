/*
 * Shows the train tickets between two stations for one day, and lets the user change the day, sort
 * or filter, and re-query. A single mutable TicketListRequest is the shared state: date changes,
 * sort taps, pull-to-refresh, reload and the filter popup all edit or send it through the
 * presenter's loadTicketList. The presenter answers through onTicketsLoaded or onRequestFailed.
 * onTicketsLoaded fills the main list and the off-sale footer list, and rebuilds the filter popup
 * from the returned station and seat names. Setup has to wait until onEnterAnimationEnd, because
 * that is where the entry arguments and currentDate first become available.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.callback.EmptyCallback
import com.fenvolia.train.app.callback.ErrorCallback
import com.fenvolia.train.app.callback.FilterCallback
import com.fenvolia.train.app.entity.DateVO
import com.fenvolia.train.app.entity.TrainType
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.app.entity.response.TrainItem
import com.fenvolia.train.app.entity.ticket.ToTrainListEntry
import com.fenvolia.train.app.utils.DateFormat
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.app.utils.addDays
import com.fenvolia.train.app.utils.resolveDepartureDayType
import com.fenvolia.train.app.utils.setEndText
import com.fenvolia.train.app.utils.itemDateTitle
import com.fenvolia.train.app.utils.itemDateTitleTest
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.app.widget.CustomLayout
import com.fenvolia.train.app.widget.FilterBottomPopup
import com.fenvolia.train.app.widget.dialog.SingleDateSelectBottomSheetView
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.di.component.DaggerTrainTicketComponent
import com.fenvolia.train.di.module.TrainTicketModule
import com.fenvolia.train.contract.mvp.TrainTicketListView
import com.fenvolia.train.mvp.presenter.TrainTicketListPresenter
import com.fenvolia.train.mvp.ui.adapter.TicketListAdapter
import com.fenvolia.train.mvp.ui.adapter.ticket.FooterAdapter
import com.fenvolia.train.mvp.ui.fragment.rob.GrabVotesListFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.android.synthetic.main.footer_ticket_ticket_list.view.*
import kotlinx.android.synthetic.main.fragment_train_ticket_list.*
import java.util.Date

/**
 * 车票列表界面
 */
class TrainTicketListFragment : BaseFragment<TrainTicketListPresenter>(), TrainTicketListView {
    companion object {
        /**
         * Stores the entry under "KEY_TRAIN_LIST". Both onEnterAnimationEnd and onNewBundle read
         * that key with !!, so a fragment built without this factory throws there.
         */
        fun getInstance(toTrainListEntry: ToTrainListEntry): TrainTicketListFragment {
            val fragment = TrainTicketListFragment()
            val bundle = Bundle()
            bundle.putParcelable("KEY_TRAIN_LIST", toTrainListEntry)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var toTrainListEntry: ToTrainListEntry
    /**
     * Backed by trainItems. Its footers are footerListView (off-sale items) and an empty-list
     * footer, added in that order.
     */
    private lateinit var ticketListAdapter: TicketListAdapter
    private lateinit var footerAdapter: FooterAdapter
    /**
     * Set from the entry's ticketDate, and moved afterwards only through updateDate. The date
     * arrows and the picker step from this value.
     */
    private lateinit var currentDate: Date
    private lateinit var footerListView: View
    private var rootView: View? = null

    /**
     * Counts consecutive failures with code "303032". Any success, any other failure code, or
     * showErrorLoading resets it to 0.
     */
    private var errorCount: Int = 0

    private var dateSelectView: SingleDateSelectBottomSheetView? = null
    var filterPopupView: BasePopupView? = null
    /**
     * Rebuilt on every successful load so that its choices match the latest response. It stays
     * null until the first load, so the filter button does nothing before then.
     */
    private var filterPopup: FilterBottomPopup? = null
    // 时间升序降序
    private var timeSortUp: Boolean = true
    // 起跑时间
    private var startSortUp: Boolean = false
    // 票价升序 降序
    private var priceSortUp: Boolean = true
    /**
     * One instance is reused for the whole screen. Sorts, filters and date changes mutate it in
     * place rather than creating a new request.
     */
    private val request: TicketListRequest = TicketListRequest()

    private val trainItems: ArrayList<TrainItem> = arrayListOf()

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_train_ticket_list, container, false)
        return rootView!!
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // Unlike onNewBundle, this parse has no fallback. A malformed ticketDate throws here, and
        // a null one leaves currentDate unset.
        toTrainListEntry = arguments?.getParcelable("KEY_TRAIN_LIST")!!
        bindLoadSir(recycleView)
        toTrainListEntry.ticketDate?.let {
            currentDate = TimeUtils.string2Date(it, DateFormat.YYYY_MM_DD)
        }
        // The first load runs inside getDialogDate's callback and passes isLoadData = true, so the
        // date labels are drawn along with the first query.
        getDialogDate { updateDate(currentDate, true) }
        setTitleBar()
        initList()
        initListener()
        // Marks start time as ascending, matching the startTimeSortType = 0 that initRequest
        // sends.
        cl_start.setUp()
        //下拉刷新
        refreshLayout?.setOnRefreshListener { _ ->
            mPresenter?.loadTicketList(request)
        }
        // Only pull-to-refresh is enabled. It resends the current request, so the date, sort and
        // filters stay as they are.
        refreshLayout?.setEnableLoadMore(false)
    }

    override fun onNewBundle(args: Bundle?) {
        super.onNewBundle(args)
        // A re-delivered entry replaces the old one. If parsing the date fails, it falls back to
        // the current time instead of crashing, then reloads with labels.
        toTrainListEntry = args?.getParcelable("KEY_TRAIN_LIST")!!
        toTrainListEntry.ticketDate?.let {
            currentDate = try {
                TimeUtils.string2Date(it, DateFormat.YYYY_MM_DD)
            }catch (e: Exception) {
                e.printStackTrace()
                TimeUtils.getNowDate()
            }
        }
        updateDate(currentDate, true)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerTrainTicketComponent.builder().appComponent(appComponent).trainTicketModule(TrainTicketModule(this)).build().inject(this)
    }

    private fun setTitleBar() {
        btn_back?.setStartDrawableImage(R.drawable.icon_back_white)
        btn_right?.setEndText(getString(R.string.rob_ticket), ColorUtils.getColor(R.color.white))
        titleBar?.setTextColor(ColorUtils.getColor(R.color.white))
        // Change-type tickets add the change_1 text after the "start → end" title. Other types
        // show only the two cities and the arrow.
        if (toTrainListEntry.ticketType == TrainType.CHANGE.type) {
            SpanUtils.with(titleBar)
                .append(toTrainListEntry.startCity ?: "")
                .appendImage(R.drawable.ic_right_line_arrow_white, 2)
                .append(toTrainListEntry.endCity ?: "")
                .append(getString(R.string.change_1)).create()
        }else{
            SpanUtils.with(titleBar)
                    .append(toTrainListEntry.startCity ?: "")
                    .appendImage(R.drawable.ic_right_line_arrow_white, 2)
                    .append(toTrainListEntry.endCity ?: "").create()
        }
    }

    /**
     * Empties all five filter lists in place. For speed-train searches it then puts back the same
     * fixed trainTypes list that initRequest sets, so that restriction survives clearing.
     */
    private fun clearFilterLists() {
        request.haveTicketSeats.clear()
        request.toStations.clear()
        request.fromTimes.clear()
        request.fromStations.clear()
        request.trainTypes.clear()
        if (toTrainListEntry.isTrainSpeedType) {
            request.trainTypes = arrayListOf(1, 2)
        }
    }

    private fun initList() {
        ArmsUtils.configRecyclerView(recycleView, LinearLayoutManager(mContext))
        ticketListAdapter = TicketListAdapter(trainItems)
        ticketListAdapter.animationEnable = true
        ticketListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        recycleView.adapter = ticketListAdapter
        ticketListAdapter.run {
            setOnItemClickListener { adapter, _, position ->
                val trainItem = adapter.getItem(position) as TrainItem
                // Opens the detail screen with request code 1, passing along the entry's student
                // flag, ticket type and departure time.
                start(TicketDetailsFragment.newInstance(trainItem, toTrainListEntry.isStudentType,toTrainListEntry.ticketType,toTrainListEntry.departureTime ?: ""), 1)
            }
        }
        //底部列表
        footerListView = layoutInflater.inflate(R.layout.footer_ticket_ticket_list, recycleView ,false)
        val footerRecyclerView = footerListView.item_ticket_pause
        ArmsUtils.configRecyclerView(footerRecyclerView, LinearLayoutManager(mContext))
        footerAdapter = FooterAdapter(arrayListOf())
        footerRecyclerView.adapter = footerAdapter

        ticketListAdapter.addFooterView(footerListView)

        val view: View = layoutInflater.inflate(R.layout.footer_ticket_list_empty, recycleView,false)
        ticketListAdapter.addFooterView(view)
        recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener (){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The filter bar hides while the user drags and reappears when scrolling stops.
                // SCROLL_STATE_SETTLING is not handled, so the bar stays as it was during a fling.
                when (newState) {
                    // 静止没有滚动
                    RecyclerView.SCROLL_STATE_IDLE-> {
                        mPresenter?.showWithAnimation(ll_filter)
                    }
                    // 正在滚动
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        mPresenter?.hideWithAnimation(ll_filter)
                    }
                }
            }
        })
    }

    private fun initListener() {
        tv_current_date.setSafeOnClick { showDatePicker() }
        btn_back.setSafeOnClick { pop() }
        // Each arrow moves one day from currentDate and reloads without isLoadData, so the labels
        // are redrawn only later, in onRefreshComplete.
        tv_ahead_day.setSafeOnClick {
            showLoadingIndicator()
            updateDate(addDays(currentDate, -1))
        }
        tv_after_day.setSafeOnClick {
            showLoadingIndicator()
            updateDate(addDays(currentDate, 1))
        }

        cl_start.setSafeOnClick {
            onSortLayoutClick(cl_start)
        }

        cl_time.setSafeOnClick {
            onSortLayoutClick(cl_time)
        }

        cl_price.setSafeOnClick {
            onSortLayoutClick(cl_price)
        }

        // Does nothing until a load has succeeded and created filterPopup. Each tap builds and
        // shows a new popup view around the same FilterBottomPopup.
        cl_filter.setSafeOnClick {
            filterPopup?.let {
                filterPopupView = XPopup.Builder(mContext).asCustom(it).show()
            }
        }
        btn_right.setSafeOnClick {
            start(GrabVotesListFragment.newInstance(), 1)
        }
    }

    /**
     * A new sheet is created on every call.
     */
    private fun showDatePicker() {
        dateSelectView = SingleDateSelectBottomSheetView(requireContext())
        // For change tickets, the selectable span comes from the day offset that
        // resolveDepartureDayType derives from the departure time, capped by preSaleDaysSpan. For
        // other tickets, the span is preSaleDaysSpan + appointmentDaysSpan.
        if (toTrainListEntry.ticketType == TrainType.CHANGE.type) {
            val departureTimeType = resolveDepartureDayType(toTrainListEntry.departureTime ?: "", preSaleDaysSpan.toLong())
            dateSelectView!!.setDateRangeDay(departureTimeType.toInt())
        }else {
            dateSelectView!!.setDateRangeDay(preSaleDaysSpan + appointmentDaysSpan)
        }
        // Passes two bounds, preSaleDaysSpan and the sum with appointmentDaysSpan, to mark
        // reservation dates in the sheet.
        dateSelectView!!.setReservationDateList(preSaleDaysSpan, preSaleDaysSpan + appointmentDaysSpan)
        dateSelectView!!.setTrainTipsVisible(selectedDate)
        dateSelectView!!.setOnOkButtonClickListener(object : SingleDateSelectBottomSheetView.OnOkButtonClickListener {
            // Like the arrow buttons, this reloads without isLoadData. The labels catch up in
            // onRefreshComplete.
            override fun onOkClick(dateVO: DateVO) {
                showLoadingIndicator()
                updateDate(dateVO.startDate)
            }
        })
        dateSelectView!!.setSelectDate(currentDate)
        dateSelectView?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    /**
     * Each column flips its own flag after use, so taps alternate the direction. Example: on entry
     * startSortUp is false while cl_start shows up. The first tap on cl_start sets it down, sends
     * startTimeSortType = 1 and flips the flag to true. The next tap sends 0. The flag is flipped
     * even though the request carries the old value.
     */
    private fun onSortLayoutClick(layout: CustomLayout) {
        // Picking a sort empties every filter list in request (a speed-train search keeps its
        // train types), so a sort never runs together with
        // filters chosen earlier. Only the tapped sort field stays non-null, and the other two
        // flags return to true.
        clearFilterLists()
        when (layout.id) {
            R.id.cl_start -> {
                if (startSortUp) {
                    layout.setUp()
                    request.startTimeSortType = 0
                } else {
                    layout.setDown()
                    request.startTimeSortType = 1
                }
                request.timeSortType = null
                request.priceSortType = null
                startSortUp = !startSortUp
                cl_time.recover()
                cl_price.recover()
                cl_filter.setTextColor(ArmsUtils.getColor(mContext, R.color.color_text_un_press))
                timeSortUp = true
                priceSortUp = true
            }
            R.id.cl_time -> {
                if (timeSortUp) {
                    layout.setUp()
                    request.timeSortType = 0
                } else {
                    request.timeSortType = 1
                    layout.setDown()
                }
                request.startTimeSortType = null
                request.priceSortType = null
                timeSortUp = !timeSortUp
                cl_start.recover()
                cl_price.recover()
                cl_filter.setTextColor(ArmsUtils.getColor(mContext, R.color.color_text_un_press))
                startSortUp = true
                priceSortUp = true
            }
            R.id.cl_price -> {
                if (priceSortUp) {
                    layout.setUp()
                    request.priceSortType = 0
                } else {
                    layout.setDown()
                    request.priceSortType = 1
                }
                request.startTimeSortType = null
                request.timeSortType = null
                priceSortUp = !priceSortUp
                cl_start.recover()
                cl_filter.setTextColor(ArmsUtils.getColor(mContext, R.color.color_text_un_press))
                cl_time.recover()
                startSortUp = true
                timeSortUp = true
            }
        }
        // Sends the mutated shared request. The other two sort fields are already null, so only
        // one sort reaches the presenter.
        mPresenter?.loadTicketList(request)
    }

    /**
     * Runs on every date change. Stations, passenger type and train types are set again. The date
     * is written to MMKV under "KEY_FORM_DATE" before loading.
     */
    private fun initRequest() {
        request.toStation = toTrainListEntry.endCity
        request.fromStation = toTrainListEntry.startCity
        if (toTrainListEntry.isStudentType) {
            request.passengerType = 3
        }
        if (toTrainListEntry.isTrainSpeedType) {
            request.trainTypes = arrayListOf(1, 2)
        }
        // Resets only the start-time sort to ascending. timeSortType, priceSortType and any filter
        // lists keep whatever values they already held.
        request.startTimeSortType = 0
        request.ticketDate = TimeUtils.date2String(currentDate, DateFormat.YYYY_MM_DD)
        AppHelper.AppConfig.getInstance().mmkv().encode("KEY_FORM_DATE", request.ticketDate)
        mPresenter?.loadTicketList(request)
    }


    private fun setupFilterCallback() {
        filterPopup?.setCallback(object : FilterCallback {
            // All three sort fields are nulled on both paths. If every filter list is empty,
            // cl_start still shows the up arrow and the filter label looks un-pressed. If any list
            // has entries, all sort columns are reset and the filter label is highlighted. The
            // presenter receives the request object handed back by the popup.
            override fun onFilter(ticketListRequest: TicketListRequest) {
                filterPopupView?.dismiss()
                if (ticketListRequest.fromStations.size == 0 && ticketListRequest.fromTimes.size == 0 && ticketListRequest.haveTicketSeats.size == 0
                    && ticketListRequest.toStations.size == 0 && ticketListRequest.trainTypes.size == 0) {
                    cl_start?.setUp()
                    cl_time?.recover()
                    cl_price?.recover()
                    ticketListRequest.startTimeSortType = null
                    ticketListRequest.timeSortType = null
                    ticketListRequest.priceSortType = null
                    cl_filter.setTextColor(ColorUtils.getColor(R.color.color_text_un_press))
                }else {
                    cl_start.recover()
                    cl_time.recover()
                    cl_price.recover()
                    ticketListRequest.startTimeSortType = null
                    ticketListRequest.timeSortType = null
                    ticketListRequest.priceSortType = null
                    cl_filter.setTextColor(ColorUtils.getColor(R.color.color_text_press))
                }
                mPresenter?.loadTicketList(ticketListRequest)
            }
        })
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun updateDate(date: Date, isLoadData: Boolean = false) {
        currentDate = date
        if (isLoadData) {
            updateDateLabels()
        }
        initRequest()
    }

    private fun showLoadingIndicator() {
        // The explicit super<BaseFragment> qualifier calls BaseFragment's showLoading, with no
        // override in between.
        super<BaseFragment>.showLoading(true)
    }

    override fun showErrorLoading(message: String) {
        super<BaseFragment>.showErrorLoading(message)
        ll_filter?.visibility = View.GONE
        errorCount = 0
    }

    /**
     * Retries with the shared request as it stands, including the current date, sort and filters.
     */
    override fun onReload2(view: View) {
        mPresenter?.loadTicketList(request)
    }

    override fun onTicketsLoaded(result: TicketListResponse) {
        errorCount = 0
        showSuccess()
        hideLoading()
        ll_filter?.visibility = View.VISIBLE
        // Off-sale items go into the footer list. The footer is re-attached at index 0 only when
        // it has no parent, which avoids adding it twice. When the response has none, the footer
        // is detached only if it showed items before.
        if (result.offTrainItemList.size > 0) {
            if (footerListView.parent == null) {
                ticketListAdapter.addFooterView(footerListView, 0)
            }
            footerAdapter.setList(result.offTrainItemList)
        }else {
            if (footerAdapter.data.size > 0) {
                ticketListAdapter.removeFooterView(footerListView)
            }
        }
        ticketListAdapter.setList(result.trainItemList)
        // Gets the current request so the popup can start from its filter state. A new popup
        // replaces the old one on each load.
        filterPopup = FilterBottomPopup(_mActivity).apply {
            setData(result.fromStations, result.toStations, result.seatNames, request)
        }

        setupFilterCallback()
    }

    /**
     * The filter bar is hidden on every failure path. "303031" shows the empty state. "303032"
     * retries once: on the first hit, errorCount becomes 1. startSortUp is set to true and
     * cl_start is tapped in code, which clears filters and sends startTimeSortType = 0. If the
     * retry fails with the same code, errorCount becomes 2 and the empty state is shown instead.
     * Other codes show the message and the error state.
     */
    override fun onRequestFailed(code: String, msg: String) {
        ll_filter?.visibility = View.GONE
        if (code == "303031") {
            errorCount = 0
            loadService?.showCallback(EmptyCallback::class.java)
            return
        }else if (code == "303032"){
            errorCount += 1
            if (errorCount < 2){
                showMessage(msg)
                startSortUp = true
                onSortLayoutClick(cl_start)
            }else {
                loadService?.showCallback(EmptyCallback::class.java)
            }
            return
        }
        errorCount = 0
        showMessage(msg)
        loadService?.showCallback(ErrorCallback::class.java)
    }

    /**
     * This is the only place date labels are redrawn after the arrow buttons or the picker change
     * the date.
     */
    override fun onRefreshComplete() {
        refreshLayout?.finishRefresh()
        updateDateLabels()
    }


    /**
     * For change tickets, resolveDepartureDayType gives the last allowed day offset from today.
     * When currentDate is exactly that many days from now, the forward arrow is disabled and the
     * label is chosen by the offset. Example: offset 1 shows "tomorrow", enables back and disables
     * forward. Offset 0 disables both arrows. Any other date is handed to itemDateTitle.
     * Non-change tickets always use itemDateTitleTest with the span preSaleDaysSpan +
     * appointmentDaysSpan.
     */
    private fun updateDateLabels() {
        val date2String = TimeUtils.date2String(currentDate, DateFormat.FORMAT_LOCAL_DATE_CHINESE)
        if (toTrainListEntry.ticketType == TrainType.CHANGE.type) {
            val departureTime = resolveDepartureDayType(toTrainListEntry.departureTime ?: "", preSaleDaysSpan.toLong())
            if (departureTime == DateUtil.daysBetween(Date(), currentDate).toLong()) {
                when (departureTime) {
                    0L -> {
                        tv_current_date.text = String.format(getString(R.string.today),date2String)
                        tv_ahead_day.setTextColor(ColorUtils.getColor(R.color.AFFFFFF))
                        tv_ahead_day.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_left_gray),null,null,null)
                        tv_ahead_day.isEnabled = false
                        tv_after_day.isEnabled = false
                        tv_after_day.setTextColor(ColorUtils.getColor(R.color.AFFFFFF))
                        tv_after_day.setCompoundDrawablesWithIntrinsicBounds(null,null,ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_right_gray),
                            null)
                    }
                    1L -> {
                        tv_current_date.text = String.format(getString(R.string.tomorrow),date2String)
                        tv_ahead_day.isEnabled = true
                        tv_ahead_day.setTextColor(ColorUtils.getColor(R.color.white))
                        tv_ahead_day.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_left_white),null,null,
                            null)
                        tv_after_day.isEnabled = false
                        tv_after_day.setTextColor(ColorUtils.getColor(R.color.AFFFFFF))
                        tv_after_day.setCompoundDrawablesWithIntrinsicBounds(null,null,ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_right_gray),
                            null)
                    }
                    2L -> {
                        tv_current_date.text = String.format(getString(R.string.after_tom),date2String)
                        tv_ahead_day.isEnabled = true
                        tv_ahead_day.setTextColor(ColorUtils.getColor(R.color.white))
                        tv_ahead_day.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_left_white),null,null,
                            null)
                        tv_after_day.isEnabled = false
                        tv_after_day.setTextColor(ColorUtils.getColor(R.color.AFFFFFF))
                        tv_after_day.setCompoundDrawablesWithIntrinsicBounds(null,null,ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_right_gray),
                            null)
                    }
                    else -> {
                        // For offsets of 3 or more, the label is the formatted date followed by
                        // its Chinese weekday name, in place of a relative day word.
                        tv_after_day.isEnabled = false
                        tv_ahead_day.isEnabled = true
                        tv_ahead_day.setTextColor(ColorUtils.getColor(R.color.white))
                        tv_ahead_day.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_left_white),null,null,
                            null)
                        tv_after_day.setTextColor(ColorUtils.getColor(R.color.AFFFFFF))
                        tv_after_day.setCompoundDrawablesWithIntrinsicBounds(null,null,ResourceUtils.getDrawable(R.drawable.ic_train_list_arrow_right_gray),
                            null)
                        tv_current_date.text = "$date2String ${TimeUtils.getChineseWeek(currentDate)}"
                    }
                }
            }else {
                itemDateTitle(tv_ahead_day, tv_current_date,  tv_after_day,date2String, this.currentDate, preSaleDaysSpan)
            }
        }else {
            itemDateTitleTest(tv_ahead_day, tv_current_date,tv_after_day,date2String, this.currentDate, preSaleDaysSpan + appointmentDaysSpan)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
