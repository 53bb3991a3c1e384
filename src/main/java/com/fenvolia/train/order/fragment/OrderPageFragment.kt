/*
 * Shows the user's order list in a RecyclerView built from three item types: a head item, a travel
 * item and a footer description. Data is requested from OrderPageViewModel at setup, on every
 * resume and on pull-to-refresh. The fragment observes three LiveData streams: ticket results open
 * a train detail screen, order lists refill the adapter, and countdown ticks rewrite the travel
 * item. The travel item is always expected at data index 1. A dismissible header asks the user to
 * enable notifications while they are off and the 14-day snooze has not started.
 */
package com.fenvolia.train.order.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.getMmkv
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonres.utils.NotificationPageHelper
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse
import com.fenvolia.train.order.R
import com.fenvolia.train.order.adapter.FootDesBinder
import com.fenvolia.train.order.adapter.HeadItemBinder
import com.fenvolia.train.order.adapter.TravelItemBinder
import com.fenvolia.train.order.app.bean.ItemDesBean
import com.fenvolia.train.order.app.bean.ItemHeadBean
import com.fenvolia.train.order.app.bean.ItemTravelBean
import com.fenvolia.train.order.databinding.OrderPageFragmentBinding
import com.fenvolia.train.order.viewmodel.OrderPageViewModel
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlin.jvm.JvmField

class OrderPageFragment : BaseFragmentNew<OrderPageViewModel, OrderPageFragmentBinding>(), OnRefreshListener {
    companion object{
        fun createFragment(): OrderPageFragment {
            val fragment = OrderPageFragment()
            return fragment
        }
    }

    @Autowired(name = "/home/service/HomeServiceImpl")
    @JvmField
    var homeService: IHomeService? = null

    /**
     * Created on first access and shared by setup, the observers and the header logic, so all of
     * them work on the same list and header.
     */
    private val adapter by lazy { BaseBinderAdapter() }

    /**
     * Decides on each resume whether the notification banner is shown. The stored time defaults to
     * 0L, so with notifications off the banner appears until the user closes it.
     */
    private fun refreshNotifyHeader() {
        try {
            val currentTime: Long = TimeUtils.getNowMills()
            val lastNotifyTime: Long =
                getMmkv().decodeLong("key_trip_notify_last_time", 0L)
            val enabled = NotificationUtils.areNotificationsEnabled()
            // Example: the user closes the banner at time T, which stores T + 14 days. Any resume
            // before then removes the header, and a resume after it shows it again unless
            // notifications were enabled meanwhile.
            if (enabled || currentTime < lastNotifyTime) {
                adapter.removeAllHeaderView()
                return
            }

            val headerView =
                layoutInflater.inflate(R.layout.order_header_info, null)
            val ivClose = headerView.findViewById<ImageView>(R.id.iv_order_notify_close)
            ClickUtils.expandClickArea(ivClose, 20)
            ivClose.onClick {
                adapter.removeAllHeaderView()
                val twoWeekLaterTime = TimeUtils.getMillisByNow(14, TimeConstants.DAY)
                getMmkv().encode("key_trip_notify_last_time", twoWeekLaterTime)
            }
            val tvOpen = headerView.findViewById<TextView>(R.id.tv_order_notify_open)
            ClickUtils.expandClickArea(tvOpen, 20)
            tvOpen.onClick {
                NotificationPageHelper.open(requireActivity())
            }
            // The header sits at index 0, and the list scrolls to the top so the new banner is
            // visible.
            adapter.setHeaderView(headerView, 0)
            mDatabind.orderRy?.smoothScrollToPosition(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createObserver() {
        /** обработка результата запроса билета*/
        mViewModel.ticketList.observe(this){
            navigateToTrainDetail(it)
        }
        /**数据请求结果回调*/
        mViewModel.orderList.observe(this, { onTravelListChanged(it)  })

        /**倒计时回调 */
        mViewModel.countDownMinutes.observe(this, { onCountdownChanged(it) })
    }


    /**
     * Only the first train item is forwarded. An empty or null list shows a message instead of
     * navigating.
     */
    private fun navigateToTrainDetail(response :TicketListResponse?){
        if (isNotEmptyList(response?.trainItemList)){
            "/ticket/TicketTrainDetailActivity".navigation(requireContext(), Bundle().apply {
                this.putParcelable("ticket_train_item", response!!.trainItemList[0])
            })
        } else { showMessage("没有余票") }
    }

    /**
     * Stops the refresh spinner started by onRefresh. The list is shown before the countdown is
     * considered.
     */
    private fun onTravelListChanged(list: ArrayList<Any>) {
        mDatabind.srlOrderPage?.finishRefresh()
        adapter.setList(list)
        // A list shorter than two items, or with another type at index 1, fails this cast and no
        // countdown starts.
        runCatching {
            list[1] as ItemTravelBean
        }.onSuccess { itemTravelBean ->
            if(itemTravelBean.travel?.tripId.isNullOrEmpty().not()){
                // A positive minuteDelete wins. Example: minuteDelete=15 counts down 15;
                // minuteDelete=0 with distanceArrivalTime=120 counts down 120. Nothing starts
                // without a tripId.
                if((itemTravelBean.travel?.minuteDelete?:0L)>0L){
                    mViewModel.startCountDown(itemTravelBean.travel?.minuteDelete?:0L)
                }else{
                    mViewModel.startCountDown(itemTravelBean.travel?.distanceArrivalTime?:0L)
                }
            }
        }
    }

    private fun onCountdownChanged(l: Long?) {
        // Relies on index 1 still holding the ItemTravelBean that onTravelListChanged checked.
        val modifyTravel = adapter.data[1] as ItemTravelBean
        // Applies the same test as when the countdown started, so each tick is written to the
        // field being counted.
        if((modifyTravel?.travel?.minuteDelete?:0)>0){
            modifyTravel.travel?.minuteDelete = l
        }else{
            modifyTravel.travel?.distanceArrivalTime = l
        }
        adapter.data[1] = modifyTravel
        // Adapter positions include header views. With the banner shown, headerLayoutCount is 1
        // and row 2 is redrawn. The payload 0 asks for a partial rebind.
        adapter.notifyItemChanged(1 + adapter.headerLayoutCount, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.publicToolbar.publicToolbar.initBlack(ToolbarBlack(title = "我的订单", titleColor = R.color.white))
        mDatabind.orderRy?.init(LinearLayoutManager(context), adapter)
        adapter.addItemBinder(
            ItemHeadBean::class.java, HeadItemBinder(this, mViewModel)
        ).addItemBinder(
            ItemTravelBean::class.java, TravelItemBinder(mViewModel,homeService)
        ).addItemBinder(
            ItemDesBean::class.java, FootDesBinder()
        )

        // Only these child views reach the listener below. Clicks on any other item type fall
        // through to the empty branches.
        adapter.addChildClickViewIds(R.id.order_tv_add, R.id.order_tv_rob, R.id.order_cl_travel)

        adapter.setNbOnItemChildClickListener { adapter, view, position ->
            when (val item = adapter.data[position]) {
                is ItemTravelBean -> {
                    when (view.id) {
                        R.id.order_tv_add -> {
                            "/travel/TravelAddActivity".navigation(requireActivity())
                        }
                        R.id.order_tv_rob ->
                            //跳转抢票
                            appViewModel.homeIndex.value = 0
                        R.id.order_cl_travel ->
                            //跳转Travel详情
                            "/travel/TravelInfoDetailActivity".navigation(requireActivity(), Bundle().apply {
                                this.putString("trip_Id", item.travel?.tripId)
                            })
                        else ->{}
                    }
                }
                else -> {}
            }
        }
        // Pull-to-refresh only; loading more is turned off.
        mDatabind.srlOrderPage?.setOnRefreshListener(this)
        mDatabind.srlOrderPage?.setEnableLoadMore(false)
        mDatabind.srlOrderPage?.setEnableAutoLoadMore(false)
        mViewModel.loadOrderData()
    }

    override fun layoutId(): Int = R.layout.order_page_fragment

    /**
     * Rechecks the notification setting, which may have changed on the settings page, then reloads
     * the orders.
     */
    override fun onResume() {
        super.onResume()
        refreshNotifyHeader()
        mViewModel.loadOrderData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The spinner is stopped in onTravelListChanged once orderList emits.
        mViewModel.loadOrderData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
