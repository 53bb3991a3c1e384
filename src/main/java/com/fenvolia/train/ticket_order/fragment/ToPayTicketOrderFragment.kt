/*
 * Shows a paged, pull-to-refresh list of ticket orders for one fixed request filter, fetched
 * through TicketOrderViewModel and drawn by TicketOrderAdapter. onResume, onRefresh, onLoadMore
 * and onLoadRetry all request page.currentPage. Results come back through pendingOrdersLiveData,
 * which createObserver wires to onResponseReceived. That path stops the refresh and load-more
 * spinners, then addResultData merges the page into ticketOrderList and rebuilds the adapter's
 * rows. The shared Page object decides whether a response replaces or extends the list, so it must
 * be reset before any request meant to start over.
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
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.isIncrementPage
import com.fenvolia.train.commonres.ext.isNotEmptyList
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

@SensorsDataFragmentTitle(title = "我的车票-待付款")
class ToPayTicketOrderFragment :
    BaseFragmentNew<TicketOrderViewModel, FragmentAllTicketOrderBinding>(),OnRefreshLoadMoreListener {

    companion object {
        fun newInstance(): ToPayTicketOrderFragment {
            return ToPayTicketOrderFragment()
        }
    }

    /**
     * Paging cursor shared by every request and by addResultData, which hands it each response's
     * pageInfo through isIncrementPage.
     */
    val page: Page by lazy { Page() }

    //车票订单适配器
    private val ticketOrderAdapter: TicketOrderAdapter by lazy { TicketOrderAdapter() }

    /**
     * Accumulates raw orders across pages. It is cleared only when a non-empty response arrives
     * while currentPage is 1.
     */
    private val ticketOrderList: ArrayList<TicketOrderListResponse> = arrayListOf()

    private fun initRecyclerView() {
        mDatabind.refreshAllTko.setOnRefreshLoadMoreListener(this)
        mDatabind.rvAllTko.init(LinearLayoutManager(context), ticketOrderAdapter)
        // Plain item taps and taps on the two child buttons both open the order detail, but only
        // for TicketOrderChildNode rows; other node types are ignored.
        ticketOrderAdapter.setNbOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            if (item is TicketOrderChildNode) {
                mViewModel.navigateToOrderDetail(requireContext(), item)
            }
        }
        // Child click callbacks fire only for view ids registered here.
        ticketOrderAdapter.addChildClickViewIds(R.id.btn_item_tko_child_left, R.id.btn_item_tko_child_right)
        ticketOrderAdapter.setNbOnItemChildClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            if (item is TicketOrderChildNode) {
                mViewModel.navigateToOrderDetail(requireContext(), item)
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_all_ticket_order
    }


    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
    }


    override fun createObserver() {
        super.createObserver()
        mViewModel.pendingOrdersLiveData.observe(this) {
            onResponseReceived(it)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting first means the response is handled as page 1, so addResultData clears the old
        // rows instead of appending to them.
        page.reset()
        mViewModel.getTicketOrderList(2, 2, page.currentPage)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // On the last page no request is sent, so no response will arrive to close the spinner; it
        // is closed here instead.
        if (!page.isLastPage) {
            mViewModel.getTicketOrderList(2, 2, page.currentPage)
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    override fun getLoadingView(): View {
        return mDatabind.refreshAllTko
    }


    override fun onLoadRetry() {
        super.onLoadRetry()
        mViewModel.getTicketOrderList(2, 2, page.currentPage)
    }

    /**
     * Both spinners are closed because the failed request may have come from either gesture.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        mDatabind.refreshAllTko.finishRefresh()
        mDatabind.refreshAllTko.finishLoadMore()
        showErrorUi()
    }
    override fun onResume() {
        super.onResume()
        // Each resume rebuilds the list from the first page.
        page.reset()
        mViewModel.getTicketOrderList(2, 2, page.currentPage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun onResponseReceived(it: ApiResponse<ArrayList<TicketOrderListResponse>>) {
        mDatabind.refreshAllTko.finishRefresh()
        mDatabind.refreshAllTko.finishLoadMore()
        addResultData(it)
    }

    private fun addResultData(it: ApiResponse<ArrayList<TicketOrderListResponse>>) {
        mViewModel.viewModelScope.launch {
            showSuccessUi()
            // An empty page shows the empty state even during load-more, and leaves
            // ticketOrderList and the adapter unchanged.
            if (!it.data.isNotEmptyList()) {
                showEmptyUi()
            } else {
                if (page.currentPage == 1) {
                    ticketOrderList.clear()
                }
                page.isIncrementPage(it.pageInfo)
                ticketOrderList.addAll(it.data)
                // A copy of the whole accumulated list is passed, so the adapter receives every
                // loaded page regrouped, not just the new one.
                val list = mViewModel.analyzeListDate2Map(ArrayList(ticketOrderList))
                ticketOrderAdapter.setList(list)
            }
        }
    }
}
