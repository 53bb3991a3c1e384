/*
 * Shows the user's trips as one flat, year-grouped list with sticky year headers, lets the user
 * switch the trip reminder on or off, and sends each per-trip action (details, ticket query or
 * order view, calendar entry, sync, delete) to the presenter. The presenter answers through the
 * MyTripView callbacks, chiefly showTrips, which flattens the grouped response into the shared
 * trips list. Both the adapter and the sticky header listener read that list by row position, so
 * the two must stay in step. initData must run before showTrips or refreshTrips, because both use
 * the lateinit stickyDecoration. The list reloads each time the fragment becomes visible.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.trip

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.callback.EmptyTripCallback
import com.fenvolia.train.app.entity.TrainType
import com.fenvolia.train.app.entity.request.RemindTripRequest
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.AllTripListResponse
import com.fenvolia.train.app.entity.response.SeatResponse
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.app.entity.response.TripInfoRe
import com.fenvolia.train.commonres.utils.DoubleClickUtils
import com.fenvolia.train.app.utils.AppSwitches
import com.fenvolia.train.app.utils.DateFormats
import com.fenvolia.train.app.utils.addCalendar
import com.fenvolia.train.app.widget.dialog.TitleTwoButtonDoneInvokeDialog
import com.fenvolia.train.app.widget.dialog.TripRemindDialog
import com.fenvolia.train.b.a.MyTripComponent
import com.fenvolia.train.b.b.MyTripModule
import com.fenvolia.train.core.contract.MyTripView
import com.fenvolia.train.mvp.presenter.MyTripPresenter
import com.fenvolia.train.mvp.ui.adapter.trip.MyTripAdapter
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketDetailsFragment
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketOrderDetailFragment
import com.fenvolia.traintravel.R
import com.gavin.com.library.PowerfulStickyDecoration
import com.gavin.com.library.listener.PowerGroupListener
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import java.text.SimpleDateFormat

import kotlinx.android.synthetic.main.fragment_my_trip.*

class MyTripFragment : BaseFragment<MyTripPresenter>(), MyTripView {

    // Set to true by showEmptyState. onReload2 reads it to choose between opening AddTripFragment
    // and reloading the list.
    private var emptyState = false
    // Holds the last sync or delete confirmation dialog, so onSupportInvisible can dismiss it when
    // the page is hidden.
    private var popupView4: BasePopupView? = null
    // RecyclerView 中选中的行程数据
    private var selectedTrip: TripInfoRe? = null

    // Built in initStickyDecoration. showTrips and refreshTrips call clearCache on it, so they
    // throw if they run before initData.
    private lateinit var stickyDecoration: PowerfulStickyDecoration

    private var adapter: MyTripAdapter = MyTripAdapter(arrayListOf())

    // One request object reused for every ticket query; its date, stations and train number are
    // overwritten on each click before loadTicketList.
    private val ticketRequest = TicketListRequest()

    // Flat list in display order, rebuilt by showTrips. The header listener indexes it with
    // adapter positions, so it must hold the same rows as the adapter.
    private val trips = mutableListOf<TripInfoRe>()

    // 控制是否需要滚动到 anchorId 对应位置，仅首次加载行程时执行一次
    private var needScrollToAnchor = true



    companion object {
        fun newInstance(): MyTripFragment {
            val fragment = MyTripFragment()
            return fragment
        }
    }

    override fun setData(data: Any?) {

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_my_trip, container, false)
    }

    // bindLoadSir wraps the RecyclerView so that showEmptyState can swap in EmptyTripCallback. The
    // adapter is attached before the header decoration is added.
    override fun initData(savedInstanceState: Bundle?) {
        // 设置toolbar
        titleBar?.text = getString(R.string.item_mine_trip)

        // 配置 RecyclerView
        ArmsUtils.configRecyclerView(my_trip_rv, LinearLayoutManager(mContext))
        bindLoadSir(my_trip_rv)
        my_trip_rv?.adapter = adapter
        
        // 初始化粘性头部装饰器
        initStickyDecoration()
        
        // 设置行程管理
        AppSwitches.setTripPageEntered(true)
        
        // 初始化点击事件
        initClickListeners()
        
        // 设置 Adapter 点击事件
        setupAdapterListeners()
    }

    /**
     * 初始化粘性头部装饰器
     */
    private fun initStickyDecoration() {
        // Rows whose group names match share one header, so a new header starts wherever the year
        // string changes between neighbouring rows in trips.
        stickyDecoration = PowerfulStickyDecoration.Builder
            .init(object : PowerGroupListener {
                override fun getGroupName(position: Int): String {
                    return trips[position].year.toString()
                }

                @SuppressLint("SetTextI18n")
                override fun getGroupView(position: Int): View {
                    // Inflates a new header view on each call and labels it with the row's year
                    // plus the 年 suffix.
                    val view = layoutInflater.inflate(R.layout.item_trip_head,null,false)
                    val tv = view.findViewById<TextView>(R.id.tv_item_trip_year)
                    tv.text = "${trips[position].year}年"
                    return view
                }
            })
            .setGroupBackground(Color.parseColor("#fff1f4f8"))  // 设置 head 背景色
            .setGroupHeight(SizeUtils.dp2px(45f))  // 设置粘性头部高度
            .build()
        
        my_trip_rv?.addItemDecoration(stickyDecoration)
    }

    /**
     * 初始化点击事件监听
     */
    private fun initClickListeners() {
        // 返回按钮
        addDisposable(btn_back.clicks().subscribe {
            pop()
        })
        
        // 添加行程按钮
        addDisposable(my_trip_btn_add.clicks().subscribe {
            start(AddTripFragment.newInstance())
        })
        
        // 开关按钮
        addDisposable(my_trip_select_ll.clicks().subscribe {
            handleRemindStatusToggle()
        })
    }

    /**
     * 处理提醒状态切换
     */
    private fun handleRemindStatusToggle() {
        // A null icon makes this comparison false, so the close-confirmation branch runs in that
        // case as well.
        if (my_trip_select_icon?.isSelected == false) {
            // 打开提醒
            mPresenter?.remindTrip(RemindTripRequest(remind = 1))
        } else {
            // 关闭提醒，显示确认弹窗
            val popupView = TripRemindDialog(mContext,
                getString(R.string.confirm_close_msg),
                getString(R.string.think_again),
                getString(R.string.confirm_close)
            ) {
                // Reminders are switched off only after the user confirms. The icon is not changed
                // here; its state comes from setRemindStatus or toggleSelectIcon.
                mPresenter?.remindTrip(RemindTripRequest(remind = 0))
            }
            // asCustom applies the builder settings to this dialog instance, so show is then
            // called on the same object.
            XPopup.Builder(mContext).asCustom(popupView)
            popupView.show()
        }
    }

    /**
     * 设置 Adapter 监听器
     */
    private fun setupAdapterListeners() {
        adapter.addChildClickViewIds(
            R.id.tv_item_trip_type,
            R.id.cl_item_trip_child,
            R.id.img_ll_item_trip_check,
            R.id.tv_clock_item_trip,
            R.id.tv_syn_item_trip
        )

        adapter.setOnItemChildClickListener { adapter1, view1, position ->
            val tripInfoRe = adapter1.data[position] as TripInfoRe
            when (view1.id) {
                R.id.cl_item_trip_child -> {
                    start(TripDetailsFragment.newInstance(tripInfoRe.tripId.toString()))
                }
                R.id.tv_item_trip_type -> {
                    // A trip without an orderId takes the booking path. A positive minuteDelete
                    // allows a ticket query; zero or a negative value shows the message that the
                    // departure time has passed.
                    if (TextUtils.isEmpty(tripInfoRe.orderId)) {
                        if (tripInfoRe.minuteDelete > 0) {
                            // Turns the start time in milliseconds into a yyyy-MM-dd string in the
                            // device time zone, which becomes the query date.
                            ticketRequest.ticketDate = TimeUtils.date2String(
                                TimeUtils.millis2Date(tripInfoRe.startTime),
                                SimpleDateFormat("yyyy-MM-dd")
                            )
                            ticketRequest.toStation = tripInfoRe.destination
                            ticketRequest.fromStation = tripInfoRe.origin
                            ticketRequest.trainNo = tripInfoRe.trainNo
                            // The result arrives in showTicketDetail, which opens the first
                            // matching train.
                            mPresenter?.loadTicketList(ticketRequest, true)
                        } else {
                            showMessage("已过发车时间，请您选择其他车次。")
                        }
                    } else {
                        val orderId = tripInfoRe.orderId
                        // A trip that has an order opens the order detail page, with the orderId
                        // wrapped in a SeatResponse.
                        start(TicketOrderDetailFragment.newInstance(SeatResponse(orderId)))
                    }
                }
                R.id.tv_clock_item_trip -> {
                    if(DoubleClickUtils.isValid(view1)) {
                        // shareTrip reads selectedTrip, so it must be stored before the permission
                        // check that leads to that callback.
                        selectedTrip = tripInfoRe
                        mPresenter?.checkPermission()

                    }
                }
                R.id.tv_syn_item_trip -> {
                    if (DoubleClickUtils.isValid(view1)) {
                        // A syncFlag of "1" marks a trip as already synced, and markSynced writes
                        // that same value.
                        if (tripInfoRe.syncFlag == "1") {
                            ToastUtils.showShort("行程已同步，请勿重复操作")
                        } else {
                            // The row position captured here goes to syncTrip and returns through
                            // markSynced.
                            val dialog = TitleTwoButtonDoneInvokeDialog(
                                mContext, getString(R.string.trip_sync),
                                getString(R.string.cancel),
                                getString(R.string.coupon_confirm), Color.parseColor("#ff868f95"),
                                doneClickListener = {
                                    mPresenter?.syncTrip(tripInfoRe.tripId.toString(), position)
                                })
                            XPopup.Builder(mContext).asCustom(dialog)
                            popupView4 = dialog
                            // The dialog is shown only while the fragment is visible, so it cannot
                            // appear over another page.
                            if (popupView4?.isShow == false) {
                                if (isSupportVisible) {
                                    popupView4?.show()
                                }
                            }
                        }
                    }
                }
            }
        }

        // The adapter passes the tapped view and the trip id. The trip is deleted through
        // removeTrip only after the user confirms.
        adapter.onCheckListener = { view, id ->
            if (DoubleClickUtils.isValid(view)) {
                val dialog = TitleTwoButtonDoneInvokeDialog(
                    mContext, "删除行程",
                    getString(R.string.cancel),
                    getString(R.string.coupon_confirm), Color.parseColor("#ff868f95"),
                    doneClickListener = {
                        removeTrip(id)
                    })
                XPopup.Builder(mContext).asCustom(dialog)
                popupView4 = dialog
                if (popupView4?.isShow == false) {
                    if (isSupportVisible) {
                        popupView4?.show()
                    }
                }
            }
        }
    }

    override fun setupFragmentComponent(
        appComponent: AppComponent
    ) {
        // Dagger injection builds the presenter with this fragment as its view.
        MyTripComponent.builder().appComponent(appComponent).myTripModule(MyTripModule(this)).build().inject(this)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {

    }

    // Triggered from the LoadSir page. In the empty state the button adds a trip; otherwise it
    // retries loading.
    override fun onReload2(view: View) {
        super.onReload2(view)
        if (emptyState){
            start(AddTripFragment.newInstance())
        }else{
            mPresenter?.loadTripList()
        }

    }

    /**
     * 显示空行程视图
     */
    override fun showEmptyState() {
        loadService?.showCallback(EmptyTripCallback::class.java)
        ll_my_trip_bottom?.visibility = View.GONE
        emptyState = true
    }

    override fun asFragment(): Fragment = this

    /**
     * 刷新行程列表
     */
    override fun refreshTrips() {
        // Clearing cached header views first stops stale year labels from showing after the
        // reload.
        stickyDecoration.clearCache()
        mPresenter?.loadTripList()
    }

    // Runs on every return to this page, for example after adding or viewing a trip, so the list
    // is always refreshed.
    override fun onSupportVisible() {
        super.onSupportVisible()
        mPresenter?.loadTripList()
    }

    /**
     * 显示行程列表
     */
    override fun showTrips(list: ArrayList<AllTripListResponse>) {
        if (list.isEmpty()){
            showEmptyState()
        } else {
            // 显示底部操作栏
            ll_my_trip_bottom?.visibility = View.VISIBLE

            adapter.data.clear()
            trips.clear()
            stickyDecoration.clearCache()
            
            // 设置提醒状态
            setRemindStatus(list[0].remindStatus.toString())
            // tempDate carries over between groups. isDay is true when a trip falls on the same
            // day as the trip before it in the flat list. For trips on days D, D and E, the flags
            // are false, true, false.
            var tempDate = ""
            list.forEachIndexed { _, tripList ->
                val tripInfoResList = tripList.tripInfoRes
                var tempYear = tripList.year
                // Only the first trip in each group gets isYear true, and every trip gets its
                // group's year for header naming.
                tripInfoResList.forEachIndexed { index, tripInfoRes ->
                    if(index == 0){
                        tripInfoRes.isYear = true
                        tripInfoRes.year = tempYear
                    }else{
                        tripInfoRes.isYear = false
                        tripInfoRes.year = tempYear
                    }
                    val timeM = TimeUtils.millis2String(tripInfoRes.startTime, DateFormats.dayFormat())
                    if (tempDate == timeM){
                        tripInfoRes.isDay = true
                    } else {
                        tripInfoRes.isDay = false
                        tempDate = timeM
                    }
                    tripInfoRes.startStrTime = timeM
                    // A trip is the anchor when its id equals its anchorId.
                    tripInfoRes.isShow = tripInfoRes.id == tripInfoRes.anchorId
                    trips.add(tripInfoRes)
                    // When the anchor is added, each trip already in trips with the same day
                    // string gets isDayState true, the anchor included.
                    if (tripInfoRes.isShow) {
                        trips.forEachIndexed { _, it1 ->
                            if (it1.startStrTime == tripInfoRes.startStrTime){
                                it1.isDayState = true
                            }
                        }
                    }
                }
            }
            adapter.setList(trips)

            // 仅在首次加载时滚动到 anchorId 对应的行程
            if (needScrollToAnchor) {
                // Scrolls to the first trip whose id equals its anchorId. The flag is cleared even
                // when no anchor is found, so later reloads keep the current scroll position.
                val holders = trips.filter { it.anchorId == it.id }
                if (holders.isNotEmpty()) {
                    // 滚动 RecyclerView 到 anchorId 对应位置
                    val index = trips.indexOf(holders[0])
                    my_trip_rv?.layoutManager?.scrollToPosition(index)
                }
                needScrollToAnchor = false
            }
        }

    }

    override fun setRemindStatus(status: String) {
        // Only "1" turns the switch on; any other value turns it off.
        my_trip_select_icon?.isSelected = status == "1"
    }

    override fun toggleSelectIcon() {
        val isSelected = my_trip_select_icon?.isSelected == true
        my_trip_select_icon?.isSelected = !isSelected
    }

    override fun showTicketDetail(response: TicketListResponse) {
        // Opens the first train only; an empty result does nothing.
        if (response.trainItemList.size > 0) {
            start(
                TicketDetailsFragment.newInstance(
                    response.trainItemList[0],
                    false,
                    TrainType.DEFAULT.type,
                    ""
                )
            )
        }
    }

    override fun markSynced(position: Int) {
        // Uses the row position captured in the sync click and redraws only that row.
        adapter.data[position].syncFlag = "1"
        adapter.notifyItemChanged(position)
    }

    override fun showError(code: String, msg: String) {
        ToastUtils.showShort(msg)
    }


    override fun shareTrip() {
        // selectedTrip is the trip whose clock button was tapped last, and it is still null if
        // none was tapped.
        addCalendar(mContext, selectedTrip)
    }


    override fun hideBottomBar() {
        ll_my_trip_bottom?.visibility = View.GONE
    }

    /**
     * 删除行程
     */
    fun removeTrip(id: String) {
        // A trip is deleted through cancelTripReminder, with a request that carries only the trip
        // id.
        mPresenter?.cancelTripReminder(RemindTripRequest(tripId = id))
    }

    override fun hideLoading() {
        // The qualified super call selects BaseFragment's hideLoading among the supertypes that
        // declare it.
        super<BaseFragment>.hideLoading()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Dismisses any open sync or delete confirmation when the page is hidden, so it cannot be
        // confirmed off-screen.
        if (popupView4?.isShow == true) {
            popupView4?.dismiss()
        }
    }
}
