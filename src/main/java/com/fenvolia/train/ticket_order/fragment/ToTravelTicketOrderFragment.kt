/*
 * Shows ticket orders in a pull-to-refresh, load-more RecyclerView and opens an order's detail
 * screen when a row or one of its buttons is tapped. Every load (resume, refresh, retry, load
 * more) calls getTicketOrderList with the page counter's currentPage. Results come back through
 * unpaidOrdersLiveData to onTicketOrdersLoaded. Pages accumulate in ticketOrders, which is passed
 * through analyzeListDate2Map and handed to the adapter whole. The shared Page object decides
 * whether the list is cleared and whether load-more still sends a request.
 */
package com.fenvolia.train.ticket_order.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.Page
import com.fenvolia.train.commonres.bean.ticket.SeatResponse
import com.fenvolia.train.commonres.ext.isIncrementPage
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonservice.ticket.bean.response.TicketOrderListResponse
import com.fenvolia.train.ticket_order.R
import com.fenvolia.train.ticket_order.adapter.TicketOrderAdapter
import com.fenvolia.train.ticket_order.app.bean.TicketOrderChildNode
import com.fenvolia.train.ticket_order.databinding.FragmentAllTicketOrderBinding
import com.fenvolia.train.ticket_order.viewmodel.TicketOrderViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.network.LoadStatusEntity
import java.util.ArrayList

/**
 * 待出行页面
 */
@SensorsDataFragmentTitle(title = "我的车票-待出行")
class ToTravelTicketOrderFragment :
    BaseFragmentNew<TicketOrderViewModel, FragmentAllTicketOrderBinding>(),
    OnRefreshLoadMoreListener {
        /**
         * Built lazily on first use; initRecyclerView attaches it, and the click handlers below
         * read their items from it.
         */
        private val ticketOrderAdapter by lazy { TicketOrderAdapter() }

        /**
         * Paging state shared by every request and by addResultData; it is reset before the first
         * page is fetched on resume and on refresh.
         */
        private val page by lazy { Page() }

        companion object {
            fun newInstance() = ToTravelTicketOrderFragment()
        }

        /**
         * Orders from every page loaded so far; cleared only when a response for page one arrives.
         */
        private val ticketOrders = ArrayList<TicketOrderListResponse>()
        /**
         * 分页加载数据回调
         */
        private fun onTicketOrdersLoaded(response: ApiResponse<ArrayList<TicketOrderListResponse>>) {
            // Both indicators are stopped because either a refresh or a load-more may have
            // produced this response.
            mDatabind.refreshAllTko.finishRefresh()
            mDatabind.refreshAllTko.finishLoadMore()
            addResultData(response)
        }

    override fun layoutId(): Int = R.layout.fragment_all_ticket_order

    override fun getLoadingView(): View = mDatabind.refreshAllTko

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        with(mDatabind){
            refreshAllTko.setOnRefreshLoadMoreListener(this@ToTravelTicketOrderFragment)
            rvAllTko.layoutManager = LinearLayoutManager(context)
            rvAllTko.adapter = ticketOrderAdapter
        }
        ticketOrderAdapter.setNbOnItemClickListener { adapter, _, position ->
            if (adapter.getItemViewType(position) == 1) {
                val ticketOrderChildNode = adapter.getItem(position) as TicketOrderChildNode
                val bundle = Bundle()
                // The detail screen receives the order id wrapped in a SeatResponse under this
                // key.
                bundle.putParcelable("ticket_key_seat_response", SeatResponse( ticketOrderChildNode.ticketOrderList.orderId))
                "/ticket/TicketOrderDetailActivity".navigation(activity, bundle)
            }

        }
        ticketOrderAdapter.addChildClickViewIds(R.id.btn_item_tko_child_left, R.id.btn_item_tko_child_right)
        // Taps on either row button open the same detail screen as a tap on the row itself.
        ticketOrderAdapter.setNbOnItemChildClickListener { adapter, _, position ->
            if (adapter.getItemViewType(position) == 1) {
                val ticketOrderChildNode = adapter.getItem(position) as TicketOrderChildNode
                val bundle = Bundle()
                bundle.putParcelable("ticket_key_seat_response", SeatResponse( ticketOrderChildNode.ticketOrderList.orderId))
                "/ticket/TicketOrderDetailActivity".navigation(activity, bundle)
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (!page.isLastPage){
            mViewModel.getTicketOrderList(2,1,page.currentPage)
        }else{
            // On the last page nothing is requested, so the footer is stopped here instead of
            // waiting for a response.
            refreshLayout.finishLoadMore()
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.unpaidOrdersLiveData.observe(this){ response ->
            onTicketOrdersLoaded(response)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page.reset()
        mViewModel.getTicketOrderList(2,1,page.currentPage)
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        mViewModel.getTicketOrderList(2,1,page.currentPage)
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Stops whichever indicator is spinning before the error state is shown.
        mDatabind.refreshAllTko.finishRefresh()
        mDatabind.refreshAllTko.finishLoadMore()
        showErrorUi()
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page each time the fragment returns to the foreground.
        page.reset()
        mViewModel.getTicketOrderList(2,1,page.currentPage)
    }

    private fun addResultData(response: ApiResponse<ArrayList<TicketOrderListResponse>>){
        mViewModel.viewModelScope.launch {
            showSuccessUi()
            // An empty result shows the empty state and leaves ticketOrders and the adapter
            // unchanged.
            if (response.data.isNotEmptyList()) {
                // This check runs before isIncrementPage receives the response's page info, so it
                // sees currentPage as it was when the request was sent.
                if (page.currentPage == 1) ticketOrders.clear()
                page.isIncrementPage(response.pageInfo)
                ticketOrders.addAll(response.data)
                // A copy of the accumulated orders is converted, so the adapter is given a new
                // list built from every loaded page.
                ticketOrderAdapter.setList(mViewModel.analyzeListDate2Map(ArrayList(ticketOrders)))
            } else {
                showEmptyUi()
            }
        }
    }
}
