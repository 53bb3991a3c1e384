/*
 * Shows the trains for one journey request and lets the user query again by date, sort order and
 * filters. One mutable TicketListRequest, read from the launching intent, is edited by each
 * handler before it calls ticketService.queryTrainList. Results come back through
 * ticketListApiLiveData and are drawn in onTrainListLoaded. Failures for the left-ticket path go
 * through onRequestError. The view model also emits popup entries, picked dates and filter
 * changes, and these lead back into the same query call, while a global event closes the screen.
 */
package com.fenvolia.train.ticket.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.getDate
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.switchTicket
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.BaseCenterSheetView
import com.fenvolia.train.commonres.widget.dialog.date.SingleDateSelectBottomSheetView
import com.fenvolia.train.commonres.widget.view.IFilterCallBack
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.commonservice.web.ext.startWebViewActivity
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.adapter.FooterAdapter
import com.fenvolia.train.ticket.adapter.TicketListAdapter
import com.fenvolia.train.ticket.app.widget.FilterBottomPopup
import com.fenvolia.train.ticket.component.service.ITicketServiceImpl
import com.fenvolia.train.ticket.databinding.TicketActivityTrainListBinding
import com.fenvolia.train.ticket.ext.bindFilterScrollListener
import com.fenvolia.train.ticket.viewmodel.TrainListViewModel
import eventbus.EventBus
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import me.hgj.jetpackmvvm.network.LoadStatusEntity
import java.util.Date

@Route(path = "/ticket/TrainTicketListActivity")
class TrainTicketListActivity :
    BaseActivityNew<TrainListViewModel, TicketActivityTrainListBinding>() {
    /**
     * Rebuilt on each tap of the filter button, so it only ever holds the most recent popup.
     */
    private var filterPopup: FilterBottomPopup? = null
    /**
     * Falls back to a default request when the intent has no parcelable under this key. The date
     * and sort handlers change this same instance in place, so every later query carries the date
     * and sort chosen so far.
     */
    private val ticketRequest by lazy {
        intent.extras?.getParcelable<TicketListRequest>("ticket_train_item_request") ?: TicketListRequest()
    }
    private val ticketAdapter by lazy {
        TicketListAdapter(arrayListOf())
    }
    private val footerAdapter by lazy {
        FooterAdapter(arrayListOf())
    }
    private val dateSheetView by lazy {
        SingleDateSelectBottomSheetView(this)
    }
    private val ticketService by lazy { ITicketServiceImpl() }
    /**
     * Inflated against the recycler view with attachToRoot false, so it gets matching layout
     * params but is attached only when the adapter adds it as a header.
     */
    private val headerView by lazy {
        layoutInflater.inflate(
            R.layout.train_ticket_header,
            mDatabind.tRecycleView,
            false
        )
    }
    /**
     * Holds its own nested recycler view, which is bound to footerAdapter in initRecycleView, and
     * is added to the list only when offTrainItemList has items.
     */
    private val footerView by lazy {
        layoutInflater.inflate(R.layout.ticket_footer_list, mDatabind.tRecycleView, false)
    }
    /**
     * Kept in a field so that onDestroy can remove the exact instance that createObserver
     * registered.
     */
    private val finishObserver = Observer<Int?> { onFinishEvent(it) }
    override fun layoutId(): Int = R.layout.ticket_activity_train_list

    /**
     * The view-model observers are tied to the activity lifecycle. The EventBus observer uses
     * observeForever, so it stays active past onStop and has to be removed by hand in onDestroy.
     */
    override fun createObserver() {
        mViewModel.run {
            popViewEntryLiveData.observe(this@TrainTicketListActivity) { onPopupEntry(it) }
            selectedDateLiveData.observe(this@TrainTicketListActivity) { onDateSelected(it) }
            ticketListRequestLiveData.observe(this@TrainTicketListActivity) { onFilterChanged(it) }
            ticketListApiLiveData.observe(this@TrainTicketListActivity) { onTrainListLoaded(it) }
        }
        EventBus.get("event_order_detail_back").observeForever(finishObserver)
    }

    /**
     * The recycler and its adapters are set up before the first query is sent, so the first
     * response has an adapter to fill. Pull-to-refresh is enabled, but load-more is switched off.
     */
    override fun initView(savedInstanceState: Bundle?) {
        configToolBar()
        initRecycleView()
        mDatabind.refreshLayout.setOnRefreshListener {
            onRefreshLoad()
        }
        mDatabind.refreshLayout.setEnableLoadMore(false)
        mDatabind.ticketSelectedView.setViewStatus(ticketRequest.ticketDate, 60)
        // The first load, refresh and retry pass 0 as the last argument, while date, sort and
        // filter changes pass 1.
        ticketService.queryTrainList(mViewModel, mViewModel.ticketListApiLiveData, ticketRequest, 0)
        bindClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.get("event_order_detail_back").removeObserver(finishObserver)
    }

    private fun configToolBar() {
        // The right toolbar action exists only when switchTicket is set. Otherwise rightText is
        // null.
        val titleRight = if (switchTicket) getString(R.string.ticket_qiangpiao) else null
        findViewById<Toolbar>(R.id.public_toolbar).initWhite(
            ToolbarWhite(
                rightText = titleRight,
                rightOnClickListener = {
                    ScDataAPIUtil.setViewProperties(
                        findViewById<TextView>(R.id.public_toolbar_right),
                        "火车票列表页"
                    )
                    "/rob/RobTicketActivity".navigation(this@TrainTicketListActivity)
                }
            )
        )
        mViewModel.updateTitleSpans(ticketRequest, findViewById<TextView>(R.id.public_toolbar_title))
    }

    override fun getLoadingView(): View {
        return mDatabind.tRecycleView
    }

    override fun onLoadRetry() {
        ticketService.queryTrainList(mViewModel, mViewModel.ticketListApiLiveData, ticketRequest, 0)
    }

    /**
     * Runs on every resume, so the coupon reminder is fetched again each time the user comes back
     * to this screen. Requests with isChange set skip the coupon bar entirely.
     */
    override fun onResume() {
        super.onResume()

        if (ticketRequest.isChange) {
            return
        }

        ticketService.onQueryUserCouponReminder(mViewModel) { response ->
            response ?: return@onQueryUserCouponReminder
            if (TextUtils.isEmpty(response.ticketHint)) return@onQueryUserCouponReminder
            // Style 3 hides the coupon bar; any other style shows the hint header
            if (response.styleType != 3) {
                ticketAdapter.run {
                    // Removing all headers before adding headerView keeps exactly one coupon
                    // header, even after several resumes.
                    removeAllHeaderView()
                    addHeaderView(headerView)
                    headerView.findViewById<TextView>(R.id.tv_coupon_text)
                        ?.text(response.ticketHint)
                    headerView.findViewById<Button>(R.id.tv_get_coupon)
                        ?.visibleOrGone(response.styleType == 1 && response.pageUrl.isNotEmpty())
                    headerView.findViewById<Button>(R.id.tv_get_coupon)?.onClick {
                        response.pageUrl?.let { url ->
                            this@TrainTicketListActivity.startWebViewActivity(url)
                        }
                    }
                    notifyDataSetChanged()
                }
            } else {
                headerView.findViewById<View>(R.id.ll_coupon).gone()
                ticketAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Only errors for the left-ticket query get special handling, and the other request codes go
     * straight to the base class. Each branch still calls super, so the base error handling also
     * runs.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        if (loadStatus.requestCode == "/v1/train/app/api/train_query/left_ticket") {
            // The date bar is set up on failure as well, so the user can still move to another day
            // after a failed load.
            mViewModel.configSelectedDate(
                this,
                ticketService,
                ticketRequest,
                mDatabind.ticketSelectedView,
                dateSheetView
            ) {
                mViewModel.selectedDateLiveData.value = it
            }
            mDatabind.refreshLayout?.finishRefresh()
            // The sort and filter bar is hidden after a failure and shown again only when
            // onTrainListLoaded runs.
            mDatabind.llFilter.gone()
            // Code 303031 shows the empty state, 303032 calls setFirstClick on the filter bar and
            // leaves the current UI state unchanged, and any other code shows the error state.
            when (loadStatus.errorCode) {
                303031 -> {
                    showEmptyUi()
                    super.onRequestError(loadStatus)
                }

                303032 -> {
                    mDatabind.llFilter.setFirstClick()
                    super.onRequestError(loadStatus)
                }

                else -> {
                    showErrorUi()
                    super.onRequestError(loadStatus)
                }
            }
        } else {
            super.onRequestError(loadStatus)
        }
    }

    /**
     * Each successful query ends here. It stops the refresh spinner, restores the filter bar and
     * sets up the date bar again for the date in ticketRequest.
     */
    private fun onTrainListLoaded(response: ApiResponse<TicketListResponse>) {
        mDatabind.refreshLayout.finishRefresh()
        mDatabind.llFilter.visible()
        mViewModel.configSelectedDate(
            this@TrainTicketListActivity,
            ticketService,
            ticketRequest,
            mDatabind.ticketSelectedView,
            dateSheetView
        ) {
            mViewModel.selectedDateLiveData.value = it
        }

        response.data.offTrainItemList.isNotEmptyList {
            footerAdapter.setList(it)
            // Removing the footer before adding it again stops a second copy from piling up on
            // repeated loads. Index 0 places it ahead of the empty footer that initRecycleView
            // added earlier.
            ticketAdapter.removeFooterView(footerView)
            ticketAdapter.addFooterView(footerView, 0)
        }

        // When trainItemList is empty, the adapter keeps its previous rows and the success UI is
        // not shown. ticketListResponseLiveData is also left unchanged, so the filter popup keeps
        // using the last non-empty response.
        response.data.trainItemList.apply {
            if (isNotEmptyList()) {
                mViewModel.ticketListResponseLiveData.value = response.data
                ticketAdapter.setList(response.data.trainItemList)
                showSuccessUi()
            }
        }
    }

    private fun onDateSelected(date: Date) {
        // The date is stored as a YYYY_MM_DD string because ticketDate is a string. getDate also
        // shifts it in that string form in bindClickListeners.
        ticketRequest.ticketDate = TimeUtils.date2String(date, YYYY_MM_DD)
        ticketService.queryTrainList(mViewModel, mViewModel.ticketListApiLiveData, ticketRequest, 1)
    }

    /**
     * This compares the five filter lists one by one. For example, if only trainTypes has an
     * entry, hasFilter is true, and the filter label is shown in the pressed color.
     */
    private fun onFilterChanged(request: TicketListRequest) {
        val hasFilter =
            if (request.fromStations.size == 0 && request.fromTimes.size == 0 && request.haveTicketSeats.size == 0 && request.toStations.size == 0 && request.trainTypes.size == 0) false else {
                true
            }
        if (!hasFilter) {
            // With no filters, the start-time column calls setUp while the other two call recover.
            // The three sort fields are then cleared on ticketRequest itself.
            mDatabind.llFilter.cl_start.setUp()
            mDatabind.llFilter.cl_time.recover()
            mDatabind.llFilter.cl_price.recover()
            ticketRequest.run {
                startTimeSortType = null
                timeSortType = null
                priceSortType = null
            }
            mDatabind.llFilter.cl_filter.setTextColor(ColorUtils.getColor(R.color.color_text_un_press))
        } else {
            mDatabind.llFilter.cl_start.recover()
            mDatabind.llFilter.cl_time.recover()
            mDatabind.llFilter.cl_price.recover()
            // This branch clears the sort fields on the request emitted by the view model, and the
            // query below still sends ticketRequest.
            request.run {
                startTimeSortType = null
                timeSortType = null
                priceSortType = null
            }
            mDatabind.llFilter.cl_filter.setTextColor(ColorUtils.getColor(R.color.color_text_press))
        }
        // Both branches send the query with ticketRequest.
        ticketService.queryTrainList(mViewModel, mViewModel.ticketListApiLiveData, ticketRequest, 1)
    }

    private fun initRecycleView() {
        // ScaleIn animation is switched on for the rows of the main list.
        ticketAdapter.animationEnable = true
        ticketAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        mDatabind.tRecycleView.init(LinearLayoutManager(this), ticketAdapter)
        footerView.findViewById<RecyclerView>(R.id.item_ticket_pause)
            .init(LinearLayoutManager(this), footerAdapter)
        // The filter bar is tied to the list's scroll events through bindFilterScrollListener.
        mDatabind.tRecycleView.bindFilterScrollListener(mDatabind.llFilter)

        ticketAdapter.setNbOnItemClickListener { adapter, _, position ->
            val train = adapter.data[position] as TrainItem
            mViewModel.handleTrainItemClick(train, ticketRequest)
        }
        val emptyView =
            layoutInflater.inflate(R.layout.public_empty_footer, mDatabind.tRecycleView, false)
        // This empty footer is added once here. onTrainListLoaded later places the paused-trains
        // footer in front of it at index 0.
        ticketAdapter.addFooterView(emptyView)
    }

    private fun onRefreshLoad() {
        ticketService.queryTrainList(mViewModel, mViewModel.ticketListApiLiveData, ticketRequest, 0)
    }

    private fun bindClickListeners() {
        mDatabind.ticketSelectedView.tv_ahead_day.onClick {
            // Moves the date back one day. For example, a ticketDate of 2024-05-10 becomes
            // 2024-05-09, and the list is queried again for that day.
            ticketRequest.ticketDate = getDate(ticketRequest.ticketDate, -1)
            ticketService.queryTrainList(
                mViewModel,
                mViewModel.ticketListApiLiveData,
                ticketRequest,
                1
            )
        }
        mDatabind.ticketSelectedView.tv_current_date.onClick {
            // The check stops the date sheet from being shown again while it is already open.
            if (!dateSheetView.isShowing) {
                dateSheetView.show()
            }
        }
        mDatabind.ticketSelectedView.tv_after_day.onClick {
            ticketRequest.ticketDate = getDate(ticketRequest.ticketDate, 1)
            ticketService.queryTrainList(
                mViewModel,
                mViewModel.ticketListApiLiveData,
                ticketRequest,
                1
            )
        }
        mDatabind.llFilter.setMIFilterCallBack(object : IFilterCallBack {
            // Each sort callback sets its own sort field and clears the other two, so at most one
            // sort is active at a time. It then passes the request to clearRequestFilters before
            // sending the query.
            override fun onStartTimeSort(isSelect: Boolean) {
                ticketRequest.run {
                    startTimeSortType = mViewModel.invertBooleanToInt(isSelect)
                    timeSortType = null
                    priceSortType = null
                    mViewModel.clearRequestFilters(ticketRequest)
                }
                ticketService.queryTrainList(
                    mViewModel,
                    mViewModel.ticketListApiLiveData,
                    ticketRequest,
                    1
                )
            }

            override fun onUseTimeSort(isSelect: Boolean) {
                ticketRequest.run {
                    timeSortType = mViewModel.invertBooleanToInt(isSelect)
                    startTimeSortType = null
                    priceSortType = null
                    mViewModel.clearRequestFilters(ticketRequest)
                }
                ticketService.queryTrainList(
                    mViewModel,
                    mViewModel.ticketListApiLiveData,
                    ticketRequest,
                    1
                )
            }

            override fun onPriceSort(isSelect: Boolean) {
                ticketRequest.run {
                    priceSortType = mViewModel.invertBooleanToInt(isSelect)
                    startTimeSortType = null
                    timeSortType = null
                    mViewModel.clearRequestFilters(ticketRequest)
                }
                ticketService.queryTrainList(
                    mViewModel,
                    mViewModel.ticketListApiLiveData,
                    ticketRequest,
                    1
                )
            }

            // The popup is filled only if a list response has already been stored. Before the
            // first non-empty load, it opens without data.
            override fun onFilter() {
                filterPopup = FilterBottomPopup(this@TrainTicketListActivity)
                mViewModel.ticketListResponseLiveData.value?.let {
                    filterPopup?.setDate(it, ticketRequest, mViewModel)
                }
                filterPopup?.showPopupView(this@TrainTicketListActivity)?.toggle()
            }

        })
    }

    /**
     * Every entry emitted by the view model opens a new centered sheet.
     */
    private fun onPopupEntry(entry: BasePopViewEntry) {
        BaseCenterSheetView(this, entry).showPopupView(this@TrainTicketListActivity).toggle()
    }

    /**
     * The event's value is ignored, and any post on this channel closes the list.
     */
    private fun onFinishEvent(integer: Int?) {
        finish()
    }
}
