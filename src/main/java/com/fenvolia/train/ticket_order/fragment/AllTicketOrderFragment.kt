/*
 * Shows every ticket order as a date-grouped, paged list inside a refresh layout. Each load asks
 * the view model for getTicketOrderList(2, 0, currentPage). Results arrive through
 * allOrdersLiveData and are appended to orderList, and the whole accumulated list is then
 * regrouped into nodes and set on the adapter. Refresh and onResume reset the page first, while
 * load-more reuses the current page unless it is the last one. Tapping an order row, or either of
 * its two buttons, opens the order detail screen with that order's id.
 */
package com.fenvolia.train.ticket_order.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.network.LoadStatusEntity

/**
 * 全部订单
 * @property pageLazy Lazy<Page>
 * @property adapterLazy Lazy<TicketOrderAdapter>
 * @property orderList ArrayList<TicketOrderListResponse>
 */
@SensorsDataFragmentTitle(title = "我的车票-全部")
class AllTicketOrderFragment :
    BaseFragmentNew<TicketOrderViewModel, FragmentAllTicketOrderBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * 页码
     */
    private val pageLazy: Lazy<Page> = lazy { Page() }

    /**
     * 列表适配器
     */
    private val adapterLazy: Lazy<TicketOrderAdapter> = lazy { TicketOrderAdapter() }

    /**
     * 订单列表
     */
    private val orderList: ArrayList<TicketOrderListResponse> = ArrayList()


    companion object {
        fun newInstance(): AllTicketOrderFragment {
            return AllTicketOrderFragment()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_all_ticket_order

    /**
     * The refresh layout is the view handed to the base class as the loading area.
     */
    override fun getLoadingView(): View {
        return mDatabind.refreshAllTko
    }

    override fun initView(savedInstanceState: Bundle?) {
        //初始化RecyclerView
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mDatabind.refreshAllTko.setOnRefreshLoadMoreListener(this)
        mDatabind.rvAllTko.layoutManager = LinearLayoutManager(context)
        mDatabind.rvAllTko.adapter = ticketOrderAdapter


        /**
         * 点击了订单
         */
        ticketOrderAdapter.setNbOnItemClickListener { adapter, _, position ->
            if (adapter.getItemViewType(position) == 1) {
                // The view type check above ensures this row holds a TicketOrderChildNode; taps on
                // rows of any other view type do nothing.
                val childNode =
                    adapter.getItem(position) as TicketOrderChildNode
                val bundle = Bundle()
                // The detail screen receives only the order id, wrapped in a SeatResponse under
                // the key ticket_key_seat_response.
                bundle.putParcelable(
                    "ticket_key_seat_response",
                    SeatResponse(childNode.ticketOrderList.orderId)
                )
                "/ticket/TicketOrderDetailActivity".navigation(activity, bundle)
            }
        }

        // Child clicks fire only for views registered here, so both button ids must be added for
        // the listener below to see them.
        ticketOrderAdapter.addChildClickViewIds(
            R.id.btn_item_tko_child_left,
            R.id.btn_item_tko_child_right
        )

        /**
         * 点击了订单按钮
         */
        ticketOrderAdapter.setNbOnItemChildClickListener { adapter, _, position ->
            if (adapter.getItemViewType(position) == 1) {
                // Both buttons lead to the same detail screen as a row tap, whichever one was
                // pressed.
                val childNode =
                    adapter.getItem(position) as TicketOrderChildNode
                val bundle = Bundle()
                bundle.putParcelable(
                    "ticket_key_seat_response",
                    SeatResponse(childNode.ticketOrderList.orderId)
                )
                "/ticket/TicketOrderDetailActivity".navigation(activity, bundle)
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // No increment happens here, so fetching the next page relies on isIncrementPage in
        // addResultData having moved currentPage after the previous result.
        if (!page.isLastPage) {
            mViewModel.getTicketOrderList(2, 0, page.currentPage)
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // reset should return currentPage to 1, the value that addResultData treats as the first
        // page, which clears the old rows when the reply arrives.
        page.reset()
        mViewModel.getTicketOrderList(2, 0, page.currentPage)
    }

    override fun createObserver() {
        super.createObserver()
        /**
         * 所有订单列表
         */
        mViewModel.allOrdersLiveData.observe(this@AllTicketOrderFragment) {
            //结束刷新与加载更多，若有数据则展示数据
            mDatabind.refreshAllTko.finishRefresh()
            // Both indicators are finished because the observer cannot tell whether a refresh or a
            // load-more started the request.
            mDatabind.refreshAllTko.finishLoadMore()
            addResultData(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from the first page; initView fetches nothing, so this is also
        // where the first load starts.
        page.reset()
        mViewModel.getTicketOrderList(2, 0, page.currentPage)
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        // Retry repeats the request for the current page without resetting it.
        mViewModel.getTicketOrderList(2, 0, page.currentPage)
    }

    /**
     * 处理异常
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        //结束刷新与加载更多
        mDatabind.refreshAllTko.finishRefresh()
        // Both indicators are finished here so that neither keeps spinning after a failed request,
        // and then the error state is shown.
        mDatabind.refreshAllTko.finishLoadMore()
        //展示重试逻辑
        showErrorUi()
    }

    /**
     * 添加订单数据
     * @param it ApiResponse<ArrayList<TicketOrderListResponse>>
     */
    private fun addResultData(it: ApiResponse<ArrayList<TicketOrderListResponse>>) {
        // The work runs in the view model's scope, so it is cancelled when the view model is
        // cleared, not when this fragment's view goes away.
        mViewModel.viewModelScope.launch {
            showSuccessUi()
            mDatabind.refreshAllTko.finishRefresh()
            mDatabind.refreshAllTko.finishLoadMore()
            // When isNotEmptyList is false for data, the empty state is shown and orderList, the
            // adapter and page all stay unchanged, even during load-more.
            if (!(it.data.isNotEmptyList())) {
                showEmptyUi()
                return@launch
            }
            //第一页的时候清空之前的数据
            if (page.currentPage == 1) {
                //清除旧订单的内容
                orderList.clear()
                // The adapter's list is cleared without a notify; setList below replaces the data
                // and redraws the list.
                ticketOrderAdapter.data.clear()
            }

            // Page state is updated from pageInfo before the rows are merged, so the next
            // load-more asks for whatever page isIncrementPage leaves in currentPage.
            page.isIncrementPage(it.pageInfo)
            orderList.addAll(it.data)
            // The whole accumulated list is regrouped, passed as a copy, not just this page; for
            // example, after two pages of 10 orders each, all 20 orders go through
            // analyzeListDate2Map again.
            val list = mViewModel.analyzeListDate2Map(ArrayList(orderList))
            ticketOrderAdapter.setList(list)
        }
    }

    /**
     * These getters read the lazies, so the Page and the adapter are created on first use and then
     * reused.
     */
    private val page: Page
        get() = pageLazy.value

    private val ticketOrderAdapter: TicketOrderAdapter
        get() = adapterLazy.value
}
