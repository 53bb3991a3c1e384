/*
 * Shows the user's refund applications grouped by date, with pull-to-refresh and paging through
 * the injected presenter's loadRefunds. Results arrive in showRefundList, which merges them into
 * refundsByDate and rebuilds the adapter from that map; showError empties both. resetList clears
 * the paging state and the map but leaves the adapter's rows, which stay visible until the next
 * result or error replaces them. Taps on a refund row or on its details button open the refund
 * detail through the parent TicketViewPagerFragment.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.myticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.response.TicketRefundListResponse
import com.fenvolia.train.app.entity.ticket.TicketRefundChildNode
import com.fenvolia.train.app.entity.ticket.TicketRefundDateNode
import com.fenvolia.train.core.contract.RefundFormView
import com.fenvolia.train.di.component.DaggerRefundFormComponent
import com.fenvolia.train.di.module.RefundFormModule
import com.fenvolia.train.mvp.presenter.RefundFormPresenter
import com.fenvolia.train.mvp.ui.adapter.ticket.RefundFormAdapter
import com.fenvolia.train.mvp.ui.fragment.RefundDetailFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_refund_form.*

/**
 * 退款单
 */
class RefundFormFragment : BaseFragment<RefundFormPresenter>(), RefundFormView,
    OnRefreshLoadMoreListener {
    private val refundAdapter = RefundFormAdapter()

    // Date groups in load order; a new map is assigned on each merge or reset.
    private var refundsByDate: Map<String, List<TicketRefundListResponse>> = mutableMapOf()

    companion object {
        fun newInstance(): RefundFormFragment {
            val fragment = RefundFormFragment()
            return fragment
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerRefundFormComponent
            .builder()
            .appComponent(appComponent)
            .refundFormModule(RefundFormModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_refund_form, container, false)
        bindLoadSir(root)
        // Returns the LoadSir wrapper so load states can cover the content; bindLoadSir must have
        // set loadService.
        return loadService?.loadLayout!!
    }

    /**
     * Resets paging and drops all loaded refunds.
     */
    private fun resetList() {
        // With no presenter or page, the paging reset is skipped; the adapter is not cleared here,
        // so old rows stay until showRefundList or showError replaces them.
        mPresenter?.getPage()?.reset()
        refundsByDate = mutableMapOf()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        refresh_refund_form?.setOnRefreshLoadMoreListener(this)
        // Sets a linear layout manager before the adapter is attached.
        ArmsUtils.configRecyclerView(rv_refund_form, LinearLayoutManager(mContext))
        rv_refund_form?.adapter = refundAdapter
        // Only view type 1 rows are handled, cast to TicketRefundChildNode; the detail fragment is
        // created from refundApplyId when that id is present, and any exception from the cast or
        // the navigation is printed rather than thrown out of the click.
        refundAdapter.setOnItemClickListener { adapter, _, position ->
            try {
                when (adapter.getItemViewType(position)) {
                    1 -> {
                        val data = adapter.getItem(position) as TicketRefundChildNode
                        (parentFragment as TicketViewPagerFragment).start(
                            data.ticketRefundListResponse?.refundApplyId?.let {
                                RefundDetailFragment.newInstance(it)
                            }
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        refundAdapter.addChildClickViewIds(
            R.id.btn_item_refund_form_details
        )
        // The details button leads to the same refund detail as tapping the row, with the same
        // exception handling.
        refundAdapter.setOnItemChildClickListener { adapter, view, position ->
            try {
                when (view.id) {
                    R.id.btn_item_refund_form_details -> {
                        val data = adapter.getItem(position) as TicketRefundChildNode
                        (parentFragment as TicketViewPagerFragment).start(
                            data.ticketRefundListResponse?.refundApplyId?.let {
                                RefundDetailFragment.newInstance(it)
                            }
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // The initial request passes true; later requests from refresh, reload and load-more pass
        // false.
        mPresenter?.loadRefunds(true)
    }

    override fun showLoading(loadType: Boolean) {
        showInitialLoading()
    }

    override fun showRefundList(result: Map<String, List<TicketRefundListResponse>>) {
        // Switches the load layer to the content before the list is set.
        showSuccess()
        // A date already loaded is extended, not replaced: {"A":[r1]} + {"A":[r2],"B":[r3]} gives
        // {"A":[r1,r2],"B":[r3]}.
        refundsByDate = refundsByDate + result.mapValues { (date, list) ->
            refundsByDate[date].orEmpty() + list
        }
        // Each date becomes a TicketRefundDateNode with one TicketRefundChildNode per refund, in
        // the map's key order.
        refundAdapter.setList(
            refundsByDate.map { entry ->
                TicketRefundDateNode(entry.key, entry.value.map { TicketRefundChildNode(it) })
            }
        )
    }

    // A failed load clears everything already shown, not only the failed page.
    override fun showError(error: String) {
        showMessage(error)
        refundsByDate = mutableMapOf()
        refundAdapter.data.clear()
        refundAdapter.notifyDataSetChanged()
    }

    override fun hideLoading() {
        super<BaseFragment>.hideLoading()
        // Stop the refresh layout's indicators
        refresh_refund_form?.finishRefresh()
        refresh_refund_form?.finishLoadMore()
    }

    // A retry from the error layer restarts from the first page.
    override fun onReload2(view: View) {
        super.onReload2(view)
        resetList()
        mPresenter?.loadRefunds(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull clears paging and the map first, so the result replaces the list rather than
        // extending it.
        resetList()
        mPresenter?.loadRefunds(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The !! requires an injected presenter; on the last page no request is made, and the
        // indicator is stopped here since nothing else will finish it.
        if (mPresenter!!.getPage().isLastPage) {
            refresh_refund_form?.finishLoadMore()
        } else {
            mPresenter?.loadRefunds(false)
        }
    }

    // Returning false leaves back handling to the default.
    override fun onBackPressedSupport(): Boolean {
        return false
    }

    // Each time the page becomes visible it is reset, and autoRefresh triggers onRefresh, which
    // reloads from the first page.
    override fun onSupportVisible() {
        super.onSupportVisible()
        resetList()
        refresh_refund_form?.autoRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
