/*
 * Shows a paged, pull-to-refresh list of orders and turns each row's two buttons into actions
 * chosen by the order's status. The fragment asks AllOrderViewModel for a page through
 * loadAllOrders(page), and the result comes back through LiveData observers set up in
 * createObserver. Those observers either replace or append adapter rows, then advance the view
 * model's shared page object. Refresh, resume, confirmed receipt and successful cancellation all
 * reset that page and reload from the first page.
 */
package com.fenvolia.train.good.fragment

import android.os.Bundle
import android.view.View

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.ext.dividerLine
import com.fenvolia.train.commonres.ext.isIncrementPage
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.BaseCenterSheetViewNew
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.good.R
import com.fenvolia.train.good.adapter.AllOrderAdapter
import com.fenvolia.train.good.app.bean.OrderListResponse
import com.fenvolia.train.good.databinding.GoodAllOrderFragmentBinding
import com.fenvolia.train.good.dialog.CancelOrderReasonDialog
import com.fenvolia.train.good.viewmodel.AllOrderViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import me.hgj.jetpackmvvm.network.LoadStatusEntity

@SensorsDataFragmentTitle(title = "我的商品-全部订单")
class AllOrderFragment : BaseFragmentNew<AllOrderViewModel, GoodAllOrderFragmentBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Starts empty and keeps the rows from every loaded page; the observers below are the only
     * code that changes its contents.
     */
    private var adapter = AllOrderAdapter(arrayListOf())

    companion object {
        fun create(): AllOrderFragment = AllOrderFragment()
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // The request code is compared with the unformatted path template. Only a failure of the
        // list request shows the error state and stops both spinners; other failures get just the
        // base handling.
        when (loadStatus.requestCode) {
            "/v1/order/app/order/list/%s/%s/%s/" -> {
                showErrorUi()
                mDatabind.srlAllOrder.finishRefresh()
                mDatabind.srlAllOrder.finishLoadMore()
            }
        }
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        // Retry keeps the current page state instead of resetting it, so it asks again for the
        // page that failed.
        mViewModel.loadAllOrders(mViewModel.page)
    }

    /**
     * Loading, empty and error states are drawn over the refresh layout.
     */
    override fun getLoadingView(): View = mDatabind.srlAllOrder

    /**
     *  初始化view
     *  @param savedInstanceState Bundle?
     */
    override fun initView(savedInstanceState: Bundle?) {
        initRecycleView()
    }

    /**
     * 获取布局文件
     *  @return Int
     */
    override fun layoutId(): Int = R.layout.good_all_order_fragment

    override fun createObserver() {
        mViewModel.orderList.observe(this) { response ->
            showSuccessUi()
            mDatabind.srlAllOrder.finishRefresh()
            mDatabind.srlAllOrder.finishLoadMore()
            // An empty list shows the empty state no matter which page was requested.
            if (response.data.isNotEmptyList()) {
                // Page 1 clears old rows so a refresh replaces the list; later pages append. For
                // example, 10 shown rows plus a page 2 of 10 rows gives 20 rows.
                if (mViewModel.page.currentPage == 1) {
                    adapter.data.clear()
                    adapter.setList(response.data)
                } else {
                    adapter.data.addAll(response.data)
                    adapter.setList(adapter.data)
                }
                // The page only advances after a non-empty result, so the next onLoadMore requests
                // the following page.
                mViewModel.page.isIncrementPage(response.pageInfo)
            } else {
                showEmptyUi()
            }
        }
        mViewModel.receiptResult.observe(this) {
            // Reloads from the first page so the confirmed order shows its new status.
            onRefresh(mDatabind.srlAllOrder)
        }
        mViewModel.deletePosition.observe(this) {
            // The position is the one passed to showDeleteDialog from the row's start button.
            adapter.removeAt(it)
            adapter.notifyDataSetChanged()
            if (adapter.data.size == 0) showEmptyUi()
        }
        mViewModel.popViewEntry.observe(this) { entry ->
            CustomerPopView(mActivity, entry).showPopupView(mActivity).toggle()
        }
        mViewModel.cancelReason.observe(this) { bean ->
            CancelOrderReasonDialog(mActivity, bean).showPopupView(mActivity).toggle()
        }
        mViewModel.cancelSuccess.observe(this) {
            // Does the same reset and reload as onRefresh.
            mViewModel.page.reset()
            mViewModel.loadAllOrders(mViewModel.page)
        }
    }

    private fun initRecycleView() {
        mDatabind.allOrderList.dividerLine(
            R.color.transparent,
            SizeUtils.dp2px(10f)
        )
        mDatabind.allOrderList.adapter = adapter
        mDatabind.srlAllOrder.setOnRefreshLoadMoreListener(this)
        // The sheet confirms receipt of the clicked order; only the right button is wired to an
        // action, which calls onOrderReceipt.
        adapter.clickListener = {
            BaseCenterSheetViewNew(
                requireContext(),
                BasePopViewEntry(
                    titleText = "",
                    messageText = "您是否已收到该订单商品?",
                    leftText = "未收到",
                    rightClickListener = { mViewModel.onOrderReceipt(it.orderId) },
                    rightText = "已收到"
                )
            ).showPopupView(requireContext(), false).toggle()
        }
        adapter.setNbOnItemClickListener { quickAdapter, _, position ->
            val orderListResponse = quickAdapter.data[position] as OrderListResponse
            val bundle = Bundle()
            // A null orderId is sent as 0.
            bundle.putLong("order_Id", orderListResponse.orderId ?: 0L)
            "/good/GoodOrderDetailsActivity".navigation(activity, bundle)
        }
        adapter.addChildClickViewIds(
            R.id.btn_item_all_order_end,
            R.id.btn_item_all_order_start
        )
        adapter.setNbOnItemChildClickListener { quickAdapter, view, position ->
            val orderListResponse = quickAdapter.data[position] as OrderListResponse
            val status = orderListResponse.status
            // The clicked button and the order status together pick the action. Statuses not
            // listed under a button do nothing.
            when (view.id) {
                // Statuses 0 and 10 open the cancel-reason dialog, 12 opens logistics, and 13, 18,
                // 19, 29 and 39 ask to delete the row at this position.
                R.id.btn_item_all_order_start -> when (status) {
                    0, 10 -> mViewModel.showCancelReasonDialog(orderListResponse.orderId ?: 0)
                    12 -> {
                        val bundle = Bundle()
                        bundle.putLong("order_Id", orderListResponse.orderId ?: 0L)
                        "/good/GoodLogisticsActivity".navigation(activity, bundle)
                    }
                    13, 18, 19, 29, 39 -> mViewModel.showDeleteDialog(
                        orderListResponse.orderId ?: 0,
                        position
                    )
                }
                // Statuses 0 and 10 start payment with the current activity, and 13 opens the
                // comment page.
                R.id.btn_item_all_order_end -> when (status) {
                    0, 10 -> {
                        mViewModel.payOrder(orderListResponse.orderId , requireActivity())
                    }
                    13 -> {
                        val bundle = Bundle()
                        bundle.putLong("order_Id", orderListResponse.orderId ?: 0L)
                        "/good/GoodCommentActivity".navigation(activity, bundle)
                    }
                }
            }
        }
    }

    // Pull to refresh: start again from the first page
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.page.reset()
        mViewModel.loadAllOrders(mViewModel.page)
    }

    // Load more: fetch the next page unless the last one is already shown
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (!mViewModel.page.isLastPage) {
            mViewModel.loadAllOrders(mViewModel.page)
        } else {
            // Without this call, the load-more spinner would keep turning, because no request runs
            // to finish it.
            refreshLayout.finishLoadMore()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so statuses changed on other screens show when the user
        // returns.
        onRefresh(mDatabind.srlAllOrder)
    }
}
