/*
 * Shows the user's pending-payment ticket orders as a list grouped by date, with pull-to-refresh
 * and paging. Each fetch goes through the injected presenter with status 2 and order type 2.
 * Results come back through showOrders, which merges them into ordersByDate and rebuilds the
 * adapter's date and child nodes from that map. resetList runs before a refresh, before a reload
 * and each time the page becomes visible; it clears the paging state and the map so the next
 * result starts a fresh list. Taps on an order or its buttons open the order detail through the
 * parent TicketViewPagerFragment.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.myticket

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.response.SeatResponse
import com.fenvolia.train.app.entity.response.TicketOrderListResponse
import com.fenvolia.train.app.entity.ticket.TicketChildNode
import com.fenvolia.train.app.entity.ticket.TicketDateNode
import com.fenvolia.train.feature.contract.PendingPaymentView
import com.fenvolia.train.di.component.DaggerPendingPaymentComponent
import com.fenvolia.train.di.module.PendingPaymentModule
import com.fenvolia.train.mvp.presenter.PendingPaymentPresenter
import com.fenvolia.train.mvp.ui.adapter.ticket.TicketOrderAdapter
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketOrderDetailFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_pending_payment.*

/**
 * 待支付
 */
class PendingPaymentFragment : BaseFragment<PendingPaymentPresenter>(), PendingPaymentView,
    OnRefreshLoadMoreListener {
    // Kept for the fragment's whole lifetime; its rows are rebuilt from ordersByDate on every
    // result.
    private val orderAdapter = TicketOrderAdapter()

    // Replaced with a new map on each merge or reset rather than changed in place; its key order
    // decides the order of the date groups.
    private var ordersByDate: Map<String, List<TicketOrderListResponse>> = mutableMapOf()

    companion object {
        // Takes no arguments; what to load is fixed inside the fragment.
        fun newInstance(): PendingPaymentFragment {
            val fragment = PendingPaymentFragment()
            return fragment
        }
    }

    // Injects mPresenter with this fragment as its view; resetList and every fetch depend on it
    // being set.
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPendingPaymentComponent
            .builder()
            .appComponent(appComponent)
            .pendingPaymentModule(PendingPaymentModule(this))
            .build()
            .inject(this)
    }

    // The inflated layout is wrapped by bindLoadSir and the wrapper is returned, so loading, error
    // and success states can replace the content; loadService must have been set by bindLoadSir or
    // the !! throws.
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_pending_payment, container, false)
        bindLoadSir(root)
        return loadService?.loadLayout!!
    }

    /**
     * Resets paging and drops all loaded orders.
     */
    private fun resetList() {
        // The !! means the presenter must be injected before any refresh, reload or visibility
        // change.
        mPresenter!!.getPage().reset()
        ordersByDate = mutableMapOf()
        // The adapter is cleared as well, so old rows disappear at once instead of staying until
        // the next result.
        orderAdapter.data.clear()
        orderAdapter.notifyDataSetChanged()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Pulling down calls onRefresh and reaching the end calls onLoadMore on this fragment.
        refresh_pending_payment?.setOnRefreshLoadMoreListener(this)
        rv_pending_payment?.adapter = orderAdapter
        // Only items of view type 1 are handled: they are cast to TicketChildNode, and the order
        // id goes as a string in a SeatResponse to the detail page; other view types do nothing on
        // tap.
        orderAdapter.setOnItemClickListener { adapter, _, position ->
            when (adapter.getItemViewType(position)) {
                1 -> {
                    val data = adapter.getItem(position) as TicketChildNode
                    (parentFragment as TicketViewPagerFragment).start(
                        TicketOrderDetailFragment.newInstance(
                            SeatResponse(data.ticketOrderListResponse.orderId.toString())
                        )
                    )
                }
            }
        }
        // Child clicks are only delivered for the views registered here.
        orderAdapter.addChildClickViewIds(
            R.id.btn_item_ticket_all_order_child_left,
            R.id.btn_item_ticket_all_order_child_right
        )
        // Both buttons open the same order detail as tapping the row.
        orderAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as TicketChildNode
            when (view.id) {
                R.id.btn_item_ticket_all_order_child_left -> {
                    (parentFragment as TicketViewPagerFragment).start(
                        TicketOrderDetailFragment.newInstance(
                            SeatResponse(data.ticketOrderListResponse.orderId.toString())
                        )
                    )
                }
                R.id.btn_item_ticket_all_order_child_right -> {
                    (parentFragment as TicketViewPagerFragment).start(
                        TicketOrderDetailFragment.newInstance(
                            SeatResponse(data.ticketOrderListResponse.orderId.toString())
                        )
                    )
                }
            }
        }
        // Initial request; onSupportVisible later resets the list and starts another refresh.
        mPresenter?.fetchOrders(
            status = 2,
            orderType = 2,
            isRefresh = true
        )
    }

    override fun showOrders(orders: Map<String, List<TicketOrderListResponse>>) {
        // Switches the load layer to the content before the list is updated.
        showSuccess()
        // Orders for a date already loaded are appended to that date's list; new dates follow.
        // Existing keys keep their first position.
        ordersByDate = ordersByDate + orders.mapValues { (date, list) -> ordersByDate[date].orEmpty() + list }
        // Each date becomes a TicketDateNode holding one TicketChildNode per order; for example
        // {"d1":[o1],"d2":[o2,o3]} yields two date nodes with one and two children.
        orderAdapter.setList(
            ordersByDate.map { entry ->
                TicketDateNode(entry.key, entry.value.map { TicketChildNode(it) })
            }
        )
        orderAdapter.notifyDataSetChanged()
    }

    override fun showError(error: String) {
        // An error shows the message and empties both the map and the adapter, so a failed page
        // also drops the pages loaded before it.
        showMessage(error)
        ordersByDate = mutableMapOf()
        orderAdapter.data.clear()
        orderAdapter.notifyDataSetChanged()
    }

    override fun showLoading(loadType: Boolean) {
        showInitialLoading()
    }

    override fun hideLoading() {
        // Both indicators are finished whichever one was running.
        super<BaseFragment>.hideLoading()
        // Stop the refresh layout's indicators
        refresh_pending_payment?.finishRefresh()
        refresh_pending_payment?.finishLoadMore()
    }

    // A retry from the error layer starts again from the first page with an empty list.
    override fun onReload2(view: View) {
        super.onReload2(view)
        resetList()
        mPresenter?.fetchOrders(
            status = 2,
            orderType = 2,
            isRefresh = false
        )
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {

    }

    // A pull starts from the first page: paging and loaded orders are cleared before the request,
    // so showOrders builds the list anew.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        resetList()
        mPresenter?.fetchOrders(
            status = 2,
            orderType = 2,
            isRefresh = false
        )
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // No request is made when there is no presenter or page, or when the page reports the last
        // page; the indicator is stopped here because no request will end it.
        if (mPresenter == null || mPresenter?.getPage() == null || mPresenter?.getPage()?.isLastPage == true) {
            refresh_pending_payment?.finishLoadMore()
        } else {
            mPresenter?.fetchOrders(
                status = 2,
                orderType = 2,
                isRefresh = false
            )
        }
    }

    override fun setData(data: Any?) {

    }

    // Each time the page becomes visible, the list is cleared and autoRefresh starts the layout's
    // refresh, which reaches onRefresh and fetches the first page again.
    override fun onSupportVisible() {
        super.onSupportVisible()
        resetList()
        refresh_pending_payment?.autoRefresh()
    }

    // Returning false leaves back handling to the default.
    override fun onBackPressedSupport(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
