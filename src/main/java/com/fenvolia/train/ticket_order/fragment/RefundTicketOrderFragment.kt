/*
 * Shows a paged, pull-to-refresh list of refund orders grouped by date, and opens the refund
 * detail screen when a child row or its details button is tapped. Refresh, load-more, retry and
 * resume all ask the view model for the page held in pageInfo. Results arrive through
 * refundListLiveData, whose observer stops both refresh indicators and merges the data. Request
 * errors also stop the indicators and show the error state.
 */
package com.fenvolia.train.ticket_order.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.Page
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.isIncrementPage
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonservice.ticket.bean.response.TicketRefundListResponse
import com.fenvolia.train.ticket_order.R
import com.fenvolia.train.ticket_order.adapter.RefundTicketOrderAdapter
import com.fenvolia.train.ticket_order.app.bean.RefundTicketOrderChildNode
import com.fenvolia.train.ticket_order.databinding.FragmentAllTicketOrderBinding
import com.fenvolia.train.ticket_order.viewmodel.TicketOrderViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.network.LoadStatusEntity

@SensorsDataFragmentTitle(title = "我的车票-退款单")
class RefundTicketOrderFragment: BaseFragmentNew<TicketOrderViewModel, FragmentAllTicketOrderBinding>(),
  OnRefreshLoadMoreListener {
  /**
   * Holds currentPage and isLastPage; reset before fresh loads and advanced from the server's page
   * info after each non-empty result.
   */
  private val pageInfo by lazy { Page() }
  private val refundAdapter: RefundTicketOrderAdapter by lazy { RefundTicketOrderAdapter() }
  /**
   * Raw responses from every page loaded since the last non-empty first page; it is cleared only
   * when such a page arrives.
   */
  private val refundList = arrayListOf<TicketRefundListResponse>()

  override fun initView(savedInstanceState: Bundle?) {
    // registers this fragment as refresh and load-more listener
    mDatabind.refreshAllTko.setOnRefreshLoadMoreListener(this)
    mDatabind.rvAllTko.layoutManager = LinearLayoutManager(context)
    mDatabind.rvAllTko.adapter = refundAdapter
    // Only rows of view type 1 are cast to RefundTicketOrderChildNode and opened; taps on other
    // row types do nothing.
    refundAdapter.setNbOnItemClickListener{adapter, _, position ->
      // view type 1 is a refund child node
      if(adapter.getItemViewType(position) ==1) {
        val item = adapter.getItem(position) as RefundTicketOrderChildNode
        "/ticket/TicketRefundDetailActivity".navigation(requireActivity(), Bundle().apply {
          putString("ticket_key_refund_id", item.ticketRefundListResponse.refundApplyId)
        })
      } }
    // The details button id must be registered here, or the child click listener below never fires
    // for it.
    refundAdapter.addChildClickViewIds(R.id.btn_item_refund_form_details)
    refundAdapter.setNbOnItemChildClickListener{adapter, _, position ->
      if(adapter.getItemViewType(position) ==1) {
        val item = adapter.getItem(position) as RefundTicketOrderChildNode
        "/ticket/TicketRefundDetailActivity".navigation(requireActivity(), bundleOf("ticket_key_refund_id" to item.ticketRefundListResponse.refundApplyId))
      } }
  }

  override fun layoutId(): Int =
    R.layout.fragment_all_ticket_order

  override fun createObserver() {
    super.createObserver()
    // One LiveData serves both refresh and load-more results, so both indicators are finished
    // whichever started the request.
    mViewModel.refundListLiveData.observe(this) {
      mDatabind.refreshAllTko.finishRefresh()
      mDatabind.refreshAllTko.finishLoadMore()
      addResultData(it)
    }
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {
    // Resetting makes the request ask for the first page, which in turn makes addResultData drop
    // the old rows.
    pageInfo.reset()
    mViewModel.getRefundTicketOrderList(pageInfo.currentPage)
  }

  override fun onLoadMore(refreshLayout: RefreshLayout) {
    if(!pageInfo.isLastPage) {
      mViewModel.getRefundTicketOrderList(pageInfo.currentPage)
    }else {
      // No request is sent on the last page, so the observer never fires and the indicator must be
      // stopped here.
      refreshLayout.finishLoadMore()
    }
  }

  override fun onLoadRetry() {
    super.onLoadRetry()
    mViewModel.getRefundTicketOrderList(pageInfo.currentPage)
  }

  /**
   * Reloads from page one each time the fragment resumes, for example on returning from the detail
   * screen.
   */
  override fun onResume() {
    super.onResume()
    pageInfo.reset()
    mViewModel.getRefundTicketOrderList(pageInfo.currentPage)
  }

  override fun onRequestError(loadStatus: LoadStatusEntity) {
    super.onRequestError(loadStatus)
    mDatabind.refreshAllTko.finishRefresh()
    mDatabind.refreshAllTko.finishLoadMore()
    showErrorUi()
  }

  /**
   * An empty data list, on any page, shows the empty state and leaves refundList and the adapter
   * as they were.
   */
  private fun addResultData(apiResponse: ApiResponse<ArrayList<TicketRefundListResponse>>) {
    mViewModel.viewModelScope.launch {
      showSuccessUi()
      if(apiResponse.data.isNotEmptyList()) {
        // The clear must run before isIncrementPage: after a reset currentPage is 1, the first
        // result clears the list, then the page advances so the next load-more asks for page 2.
        if(pageInfo.currentPage == 1) {
          refundList.clear()
        }
        pageInfo.isIncrementPage(apiResponse.pageInfo)
        refundList.addAll(apiResponse.data)
        // The whole accumulated list is regrouped, so the adapter gets every loaded refund rather
        // than just the latest page.
        val nodes = mViewModel.groupRefundsByDate(refundList)
        refundAdapter.setList(nodes)
      }else {
        showEmptyUi()
      }
    }
  }

  override fun getLoadingView(): View {
    return mDatabind.refreshAllTko
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object Factory {
    fun create(): RefundTicketOrderFragment {
      return RefundTicketOrderFragment()
    }
  }


}
