/*
 * Shows one page of the ticket pager as a list of orders grouped by date, with pull-to-refresh and
 * load-more. Results from the presenter's loadTicketOrders arrive in show as a map from date to
 * orders. show merges them into groupedOrders and rebuilds the adapter's whole list of date nodes,
 * each holding order child nodes. Becoming visible, pulling to refresh and reloading all call
 * resetList first, which rewinds the presenter's page and empties the list, and then load again.
 * Tapping an order row or either of its buttons pushes the order detail screen through the parent
 * TicketViewPagerFragment.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.myticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.response.SeatResponse
import com.fenvolia.train.app.entity.response.TicketOrderListResponse
import com.fenvolia.train.app.entity.ticket.TicketChildNode
import com.fenvolia.train.app.entity.ticket.TicketDateNode
import com.fenvolia.train.contract.mvp.ToTravelView
import com.fenvolia.train.di.component.DaggerToTravelComponent
import com.fenvolia.train.di.module.ToTravelModule
import com.fenvolia.train.mvp.presenter.ToTravelPresenter
import com.fenvolia.train.mvp.ui.adapter.ticket.TicketOrderAdapter
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketOrderDetailFragment
import com.jess.arms.di.component.AppComponent
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ToTravelFragment : BaseFragment<ToTravelPresenter>(), ToTravelView, OnRefreshLoadMoreListener {

  companion object {
    fun create(): ToTravelFragment = ToTravelFragment()
  }

  // 待出行
  private val orderAdapter = TicketOrderAdapter()
  /**
   * Maps each date to its orders, in the order the dates first arrived; it grows across load-more
   * pages and is emptied by resetList and onError.
   */
  private var groupedOrders: Map<String, List<TicketOrderListResponse>> = linkedMapOf()

  override fun setupFragmentComponent(appComponent: AppComponent) {
    DaggerToTravelComponent.builder().appComponent(appComponent)
            .module(ToTravelModule(this))
            .build().inject(this)
  }

  override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The inflated layout is wrapped by bindLoadSir, and the wrapper is returned as the root; the
    // !! throws if loadService is still null.
    bindLoadSir(inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_to_travel, container, false))
    return loadService?.loadLayout!!
  }

  override fun initData(savedInstanceState: Bundle?) {
    super.initData(savedInstanceState)
    view?.findViewById<SmartRefreshLayout>(R.id.refresh_to_travel)?.setOnRefreshLoadMoreListener(this)
    view?.findViewById<RecyclerView>(R.id.rv_to_travel)?.adapter = orderAdapter
    // Clicks on rows of any other view type do nothing.
    orderAdapter.setOnItemClickListener { adapter, view, position ->
      adapter.getItemViewType(position).run {
        // 1 is the view type of an order (child) row
        if (this == 1) {
          // The cast to TicketViewPagerFragment throws if this fragment is hosted by any other
          // parent; the order id is passed to the detail screen as a string.
          val lastResponse =
                  (adapter.getItem(position) as TicketChildNode).ticketOrderListResponse
          (parentFragment as TicketViewPagerFragment).start(TicketOrderDetailFragment.newInstance(
                  SeatResponse(lastResponse.orderId.toString())))
        }
      }
    }
    // Only the view IDs registered here reach the child-click listener below.
    orderAdapter.addChildClickViewIds(
            com.fenvolia.traintravel.R.id.btn_item_ticket_all_order_child_left,
            com.fenvolia.traintravel.R.id.btn_item_ticket_all_order_child_right
            )
    // Only order rows carry these buttons, so the cast to TicketChildNode assumes the click came
    // from a child row. Both buttons open the same order detail screen.
    orderAdapter.setOnItemChildClickListener { adapter, view, position ->
      val lastResponse =
              (adapter.getItem(position) as TicketChildNode).ticketOrderListResponse
      when (view.id) {
        com.fenvolia.traintravel.R.id.btn_item_ticket_all_order_child_left -> {
          (parentFragment as TicketViewPagerFragment).start(TicketOrderDetailFragment.newInstance(
                  SeatResponse(lastResponse.orderId.toString())))
        }
        com.fenvolia.traintravel.R.id.btn_item_ticket_all_order_child_right -> {
          (parentFragment as TicketViewPagerFragment).start(TicketOrderDetailFragment.newInstance(
                  SeatResponse(lastResponse.orderId.toString())))
        }
      }
    }
    // The first load passes true as its last argument, and every later call passes false.
    mPresenter?.loadTicketOrders(2, 1, true)
  }

  override fun show(page: Map<String, List<TicketOrderListResponse>>) {
    showSuccess()
    // Map plus keeps the existing key order and appends new keys at the end. If a date appears
    // again in a later page, its orders are appended to the earlier ones.
    groupedOrders = groupedOrders + page.mapValues { (date, list) -> groupedOrders[date].orEmpty() + list }
    // Worked example: groupedOrders {d1:[a]} merged with a page {d1:[b], d2:[c]} gives {d1:[a,b],
    // d2:[c]}, which is rebuilt as a d1 node with children a and b, followed by a d2 node with c.
    val temp = mutableListOf<TicketDateNode>()
    groupedOrders.entries.forEach { entry ->
      val date = entry.key
      val orders = entry.value
      val childNodes = mutableListOf<TicketChildNode>()
      orders.map {
        childNodes.add(TicketChildNode(it))
      }
      temp.add(TicketDateNode(date, childNodes))
    }
    // setList replaces the adapter data with the full rebuilt list, not only the new page.
    orderAdapter.setList(temp)
  }

  /**
   * A failed load drops everything loaded so far, not only the failed page, and the message is
   * shown.
   */
  override fun onError(it: String) {
    showMessage(it)
    groupedOrders = linkedMapOf()
    orderAdapter.data.clear()
    orderAdapter.notifyDataSetChanged()
  }


  override fun onReload2(view: View) {
    super.onReload2(view)
    resetList()
    mPresenter?.loadTicketOrders(2, 1, false)
  }

  override fun showLoading(show: Boolean) {
    showInitialLoading()
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {
    resetList()
    mPresenter?.loadTicketOrders(2, 1, false)
  }

  /**
   * When the presenter's page reports the last page, the footer is simply closed. Otherwise it
   * loads with the same arguments as onRefresh, but without resetting the page first.
   */
  override fun onLoadMore(refreshLayout: RefreshLayout) {
    if (mPresenter!!.page.isLastPage) {
      view?.findViewById<SmartRefreshLayout>(R.id.refresh_to_travel)?.finishLoadMore()
    } else {
      mPresenter?.loadTicketOrders(2, 1, false)
    }
  }

  /**
   * Both the refresh and the load-more indicators are closed, whichever one started the load.
   */
  override fun hideLoading() {
    super<BaseFragment>.hideLoading()
    view?.findViewById<SmartRefreshLayout>(R.id.refresh_to_travel)?.finishRefresh()
    view?.findViewById<SmartRefreshLayout>(R.id.refresh_to_travel)?.finishLoadMore()
  }

  /**
   * Each time this page becomes visible, the list is cleared and autoRefresh fires onRefresh,
   * which resets again and then loads.
   */
  override fun onSupportVisible() {
    super.onSupportVisible()
    resetList()
    view?.findViewById<SmartRefreshLayout>(R.id.refresh_to_travel)?.autoRefresh()
  }

  private fun resetList() {
    // mPresenter!! throws if injection has not happened yet.
    mPresenter!!.page.reset()
    groupedOrders = linkedMapOf()
    orderAdapter.data.clear()
    orderAdapter.notifyDataSetChanged()
  }

  /**
   * Returning false leaves the back press unhandled here, so the default handling applies.
   */
  override fun onBackPressedSupport(): Boolean {
    return false
  }

}
