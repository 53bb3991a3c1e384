/*
 * Shows a paged list of after-sale records in a pull-to-refresh list, loading pages through the
 * view model and reacting to its observable results. Refresh, resume and revoke reset the page and
 * reload, while load-more asks for the current page unless it reports being the last. Each row's
 * two action views pass one entry of the item's buttons list to handleButtonAction, which maps
 * that code to a confirm popup or a navigation. A countdown observer lowers every positive
 * remainTime and stops the view model's countdown once no row changes. Deletion removes the row at
 * the position the view model echoes back.
 */
package com.fenvolia.train.good.fragment

import android.os.Bundle
import android.text.TextUtils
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
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.good.R
import com.fenvolia.train.good.adapter.AllRefundSalesAdapter
import com.fenvolia.train.good.app.bean.AfterSaleResponse
import com.fenvolia.train.good.app.bean.GoodsOderInfo
import com.fenvolia.train.good.databinding.GoodAllRefundSalesFragmentBinding
import com.fenvolia.train.good.viewmodel.AllRefundSalesViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.hgj.jetpackmvvm.network.LoadStatusEntity

@SensorsDataFragmentTitle(title = "我的商品-退款售后")
class AllRefundSalesFragment : BaseFragmentNew<AllRefundSalesViewModel, GoodAllRefundSalesFragmentBinding>(), OnRefreshLoadMoreListener {
    companion object {
        fun create() = AllRefundSalesFragment()
    }

    /**
     * One adapter instance lives for the whole fragment; createObserver replaces or appends to its
     * data instead of creating a new adapter.
     */
    private var adapter: AllRefundSalesAdapter = AllRefundSalesAdapter(arrayListOf())

    private fun setupRecyclerView() {
        mDatabind.allRefundSalesList.adapter = adapter
        mDatabind.allRefundSalesList.dividerLine(R.color.transparent, SizeUtils.dp2px(10.toFloat()))
        mDatabind.srlAllRefundSales.setOnRefreshLoadMoreListener(this)
        adapter.setNbOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as AfterSaleResponse
            val bundle = Bundle()
            // A null returnCode falls back to 0, so the detail screen always receives a long.
            bundle.putLong("return_code", item.returnCode ?: 0)
            "/good/GoodRefundDetailsActivity".navigation(activity, bundle)
        }
        // Only these two views raise child clicks: the end view reads buttons[0] and the start
        // view reads buttons[1].
        adapter.addChildClickViewIds(R.id.tv_item_refund_sales_end, R.id.tv_item_refund_sales_start)
        adapter.setNbOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as AfterSaleResponse
            // Any exception is caught and dropped, so a null buttons list or one with fewer than
            // two entries makes the tap do nothing.
            try {
                when (view.id) {
                    R.id.tv_item_refund_sales_end -> {
                        handleButtonAction(item.buttons!![0], item.returnCode ?: 0, position, item)
                    }
                    R.id.tv_item_refund_sales_start -> {
                        handleButtonAction(item.buttons!![1], item.returnCode ?: 0, position, item)
                    }
                    else -> {}
                }
            }catch (e: Exception){}
        }
    }

    /**
     * Action codes: 0 confirms then revokes, 1 opens the refund request screen, 2 confirms then
     * deletes, 3 opens logistics entry; any other value is ignored.
     */
    private fun handleButtonAction(action: Int, returnCode: Long, position: Int, item: AfterSaleResponse) {
        when (action) {
            0 -> {
                // Revoke runs only when the right popup button is pressed; its outcome arrives
                // through revokeResult, which reloads the list.
                CustomerPopView(
                    mActivity, BasePopViewEntry(
                        messageText = getString(R.string.determined_to_withdraw),
                        leftText = getString(R.string.point_wrong),
                        rightText = getString(R.string.Determined_withdraw),
                        rightClickListener = { mViewModel.revokeAfterSale(returnCode) }
                    )
                ).showPopupView(mActivity).toggle()
            }

            1 -> {
                val bundle = Bundle()
                bundle.putLong("order_Id", item.goodsInfo?.orderId ?: 0)
                bundle.putInt("refund_type", item.type ?: 0)
                // The description joins attribute and count, e.g. attribute "A" with count 2 gives
                // "A数量x2"; null parts appear as "null" in the template, and a null returnCode
                // becomes "null".
                bundle.putParcelable("goods", GoodsOderInfo(item.goodsInfo?.skuId?.toLong(), item.goodsInfo?.skuImageUrl, "${item.goodsInfo?.skuAttribute}数量x${item.goodsInfo?.count}", item.goodsInfo?.spuName, item.amount, item.returnCode.toString()))
                "/good/RequestRefundActivity".navigation(activity, bundle)
            }

            // The row position goes along with the request so the deletedPosition observer removes
            // the same row.
            2 -> {
                CustomerPopView(
                    mActivity, BasePopViewEntry(
                        messageText = getString(R.string.sure_del_l),
                        leftText = getString(R.string.point_wrong),
                        rightText = getString(R.string.sure_to_delete),
                        rightClickListener = {
                            mViewModel.onDelAfterSale(returnCode, position)
                        }
                    )
                ).showPopupView(mActivity).toggle()
            }

            3 -> {
                val bundle = Bundle()
                bundle.putLong("return_code", returnCode)
                "/good/WriteLogisticsActivity".navigation(activity, bundle)
            }

            else -> {}
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // On the last page no request is made, so finishLoadMore must be called here or the footer
        // would keep spinning.
        if (!mViewModel.page.isLastPage) {
            mViewModel.loadAfterSaleList(mViewModel.page)
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    override fun createObserver() {
        mViewModel.afterSaleList.observe(this) {
            // Both indicators are stopped on every response, whichever gesture started the load.
            mDatabind.srlAllRefundSales.finishRefresh()
            mDatabind.srlAllRefundSales.finishLoadMore()
            showSuccessUi()
            if (it.data.isNotEmptyList()) {
                // Each non-empty page restarts the countdown, so rows added by paging are counted
                // down as well.
                mViewModel.restartCountDown()
                val currentPage = mViewModel.page.currentPage
                // Page 1 replaces the list and later pages append; page state is updated from
                // pageInfo only when data came back.
                if (currentPage == 1) {
                    adapter.data.clear()
                    adapter.setList(it.data)
                } else {
                    adapter.data.addAll(it.data)
                    adapter.setList(adapter.data)
                }
                mViewModel.page.isIncrementPage(it.pageInfo)
            } else {
                // An empty response shows the empty state and leaves the page state unchanged.
                showEmptyUi()
            }
        }

        mViewModel.revokeResult.observe(this) {
            // After a revoke the list restarts from the reset page so row statuses are fetched
            // again.
            mViewModel.page.reset()
            mViewModel.loadAfterSaleList(mViewModel.page)
        }

        mViewModel.deletedPosition.observe(this) { position ->
            adapter.removeAt(position)
            // Deleting the last remaining row switches to the empty state.
            if (adapter.data.size == 0) {
                showEmptyUi()
            }
        }

        mViewModel.countDownTime.observe(this@AllRefundSalesFragment) {
            var isUpdated = false
            for (i in 0 until adapter.data.size) {
                // remainTime is a numeric string lowered by 60000 per tick, e.g. "150000" →
                // "90000" → "30000" → "-30000", after which it is no longer positive and is
                // skipped.
                if (!TextUtils.isEmpty((adapter.data[i]as AfterSaleResponse).remainTime ) && ((adapter.data[i] as AfterSaleResponse).remainTime?.toLong() ?: 0L > 0)) {
                    isUpdated = true
                    (adapter.data[i]as AfterSaleResponse).remainTime = (((adapter.data[i]as AfterSaleResponse).remainTime?.toLong() ?: 0L) - 60000L).toString()
                }
            }

            // A full notify is used because any row may have changed; when none did, the countdown
            // is cancelled.
            if (isUpdated) {
                adapter.notifyDataSetChanged()
            } else {
                // 所有项的倒计时结束，停止倒计时
                mViewModel.cancelCountDown()
            }
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.page.reset()
        mViewModel.loadAfterSaleList(mViewModel.page)
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        mViewModel.loadAfterSaleList(mViewModel.page)
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Only failures whose request code matches the list request show the error state and stop
        // the refresh indicators.
        if (loadStatus.requestCode == "/v1/aftersale/app/mall/return/%s/%s") {
            showErrorUi()
            mDatabind.srlAllRefundSales.finishRefresh()
            mDatabind.srlAllRefundSales.finishLoadMore()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from the reset page, so changes made on the screens opened from
        // here show up on return.
        onRefresh(mDatabind.srlAllRefundSales)
    }

    /**
     * Loading, empty and error states are shown in place of the refresh layout.
     */
    override fun getLoadingView(): View = mDatabind.srlAllRefundSales

    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    override fun layoutId(): Int = R.layout.good_all_refund_sales_fragment
}
