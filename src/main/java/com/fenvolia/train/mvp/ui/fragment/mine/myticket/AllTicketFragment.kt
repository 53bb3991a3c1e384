/*
 * Shows the user's ticket orders grouped under date headers in a two-level tree adapter, with
 * pull-to-refresh and load-more. The presenter's requestTickets delivers each page to showTickets,
 * which merges it into ticketsByDate and rebuilds every node. resetPagination always clears the
 * presenter's page counter and ticketsByDate together, so a fresh first page never merges into old
 * data. Tapping a ticket row or either of its two buttons opens the order detail through the
 * parent TicketViewPagerFragment. hideLoading stops both the refresh and load-more animations.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.myticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.response.SeatResponse
import com.fenvolia.train.app.entity.response.TicketOrderListResponse
import com.fenvolia.train.app.entity.ticket.TicketChildNode
import com.fenvolia.train.app.entity.ticket.TicketDateNode
import com.fenvolia.train.di.component.AllTicketComponent
import com.fenvolia.train.di.module.AllTicketModule
import com.fenvolia.train.contract.mvp.TicketListView
import com.fenvolia.train.mvp.presenter.AllTicketPresenter
import com.fenvolia.train.mvp.ui.adapter.ticket.TicketOrderAdapter
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketOrderDetailFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_all_ticket.*

class AllTicketFragment : BaseFragment<AllTicketPresenter>(), TicketListView,
    OnRefreshLoadMoreListener {
    private val ticketAdapter = TicketOrderAdapter()
    // Holds every loaded page keyed by date string; mutableMapOf keeps insertion order, so dates
    // appear in the order first received.
    private var ticketsByDate: Map<String, List<TicketOrderListResponse>> = mutableMapOf()

    companion object {
        fun newInstance(): AllTicketFragment {
            return AllTicketFragment()
        }
    }

    // Returning false leaves the back press unconsumed here so it can be handled further up.
    override fun onBackPressedSupport(): Boolean {
        return false
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        refresh_all_ticket?.setOnRefreshLoadMoreListener(this)
        ArmsUtils.configRecyclerView(rv_all_ticket, LinearLayoutManager(mContext))
        rv_all_ticket?.adapter = ticketAdapter
        ticketAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItemViewType(position)
            // Only view type 1 is handled, as a TicketChildNode; taps on date headers do nothing.
            if (item == 1) {
                (adapter.getItem(position) as TicketChildNode).run {
                    (parentFragment as TicketViewPagerFragment).start(
                        TicketOrderDetailFragment.newInstance(
                            SeatResponse(ticketOrderListResponse.orderId.toString())
                        )
                    )
                }
            }
        }
        // The ids must be registered here, or the child click listener below never receives them.
        ticketAdapter.addChildClickViewIds(
            com.fenvolia.traintravel.R.id.btn_item_ticket_all_order_child_left,
            com.fenvolia.traintravel.R.id.btn_item_ticket_all_order_child_right
        )
        ticketAdapter.setOnItemChildClickListener { adapter, view, position ->
            (adapter.getItem(position) as TicketChildNode).run {
                when (view.id) {
                    com.fenvolia.traintravel.R.id.btn_item_ticket_all_order_child_left,
                    com.fenvolia.traintravel.R.id.btn_item_ticket_all_order_child_right -> {
                        (parentFragment as TicketViewPagerFragment).start(
                            TicketOrderDetailFragment.newInstance(
                                SeatResponse(ticketOrderListResponse.orderId.toString())
                            )
                        )
                    }
                }
            }
        }
        // Only this first request passes true; refresh, load-more and reload pass false.
        mPresenter?.requestTickets(2, 0, true)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        return inflater.inflate(
            com.fenvolia.traintravel.R.layout.fragment_all_ticket,
            container, false
        ).apply {
            // The fragment returns LoadSir's wrapping layout instead of the inflated view, so
            // status pages can replace the content.
            bindLoadSir(this)
        }.let { loadService?.loadLayout!! }
    }

    // The new page is merged into the earlier ones and the whole tree is rebuilt. A date already
    // present keeps its earlier tickets, with the new page's tickets appended after them.
    override fun showTickets(map: Map<String, List<TicketOrderListResponse>>) {
        showSuccess()
        // For example, with {"d1":[a]} stored and a page {"d1":[b],"d2":[c]}, the result is
        // {"d1":[a,b],"d2":[c]}; dates missing from the page stay unchanged.
        ticketsByDate += map.mapValues { (date, tickets) -> ticketsByDate[date].orEmpty() + tickets }
        val dataList = arrayListOf<TicketDateNode>()
        for ((dateString, tickets) in ticketsByDate) {
            val childNode = arrayListOf<TicketChildNode>()
            tickets.forEach {
                childNode.add(TicketChildNode(it))
            }
            dataList.add(TicketDateNode(dateString, childNode))
        }
        ticketAdapter.setList(dataList)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Each time the fragment becomes visible it starts from page one; autoRefresh then
        // triggers onRefresh, which requests it.
        resetPagination()
        refresh_all_ticket?.autoRefresh()
    }

    override fun showError(message: String) {
        showMessage(message)
        // Clearing the stored map as well as the list keeps a later page from merging with data
        // that is no longer shown.
        ticketsByDate = mutableMapOf()
        ticketAdapter.data.clear()
        ticketAdapter.notifyDataSetChanged()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        AllTicketComponent.builder()
            .appComponent(appComponent)
            .module(AllTicketModule(this))
            .build()
            .inject(this)
    }

    private fun resetPagination() {
        mPresenter?.page?.reset()
        ticketsByDate = mutableMapOf()
    }

    override fun showLoading(loading: Boolean) {
        // The loading flag is ignored; the initial loading state is always shown.
        showInitialLoading()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        resetPagination()
        mPresenter?.requestTickets(2, 0, false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Once the presenter's page reports the last page, nothing is requested and only the
        // footer animation is stopped.
        if (!(mPresenter!!.page).isLastPage) {
            mPresenter?.requestTickets(2, 0, false)
        } else {
            refresh_all_ticket?.finishLoadMore()
        }
    }

    // Called from the LoadSir status page; it restarts from the first page like a refresh.
    override fun onReload2(v: View) {
        super.onReload2(v)
        resetPagination()
        mPresenter?.requestTickets(2, 0, false)
    }

    override fun hideLoading() {
        // The qualified super picks BaseFragment's implementation, because more than one supertype
        // provides hideLoading.
        super<BaseFragment>.hideLoading()
        refresh_all_ticket?.finishRefresh()
        refresh_all_ticket?.finishLoadMore()
    }

}
