/*
 * Shows hotel orders awaiting payment in a list that can be refreshed and paged. Every load goes
 * through loadOrderPage, which asks the view model for the WAITING_PAY query. onResume and
 * pull-to-refresh reset the page first, while load-more advances it and passes loadMore = true.
 * Results come back through LiveData observed in createObserver: list data fills or extends the
 * adapter, delete results remove the selected order, and promote results become pop-up entries
 * that open a dialog. Clicks on a row or on its delete and switch buttons first store that row in
 * selectedOrder, which the later delete handling depends on.
 */
package com.fenvolia.train.hotel.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.commonservice.hotel.HotelOrderListResponse
import com.fenvolia.train.commonservice.hotel.HotelOrderQueryTextEnum
import com.fenvolia.train.commonservice.hotel.Record
import com.fenvolia.train.commonservice.hotel.response.HotelOrderPromoteResponse
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelOrderAdapter
import com.fenvolia.train.hotel.databinding.FragmentHotelAllOrderListBinding
import com.fenvolia.train.hotel.viewmodel.HotelAllOrderListViewModel
import me.hgj.jetpackmvvm.network.LoadStatusEntity

class HotelPaymentListFragment :
    BaseFragmentNew<HotelAllOrderListViewModel, FragmentHotelAllOrderListBinding>() {


    companion object HotelPaymentListFactory {
        fun createFragment(type: Int = 0): HotelPaymentListFragment {
            val arguments = Bundle()
            val paymentListFragment = HotelPaymentListFragment()
            arguments.putInt("hotel_type_tag", type)
            paymentListFragment.arguments = arguments
            return paymentListFragment
        }
    }

    val type: Int by lazy {
        arguments?.getInt("hotel_type_tag") ?: 0
    }


    private val hotelOrderAdapter by lazy {
        HotelOrderAdapter(arrayListOf())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun initView(savedInstanceState: Bundle?) {
        setupRefreshListeners()
        setupRecyclerView()
    }

    override fun createObserver() {
        // popEntry is observed here and also written by showPromoteResult, so setting it from
        // either side opens the dialog.
        mViewModel.popEntry.observe(this) { entry -> showPopView(entry) }
        mViewModel.deleteResult.observe(this) { response -> removeOrder(response) }
        mViewModel.promoteResult.observe(this) { response -> showPromoteResult(response) }
        mViewModel.orderListData.observe(this) { response -> handleOrderList(response) }
    }

    override fun getLoadingView(): View? = mDatabind.smartRefreshLayout

    override fun onLoadRetry() {
        super.onLoadRetry()
        // Retry requests the current page again as a non-append load, without resetting it.
        loadOrderPage(false)
    }

    override fun onRequestError(loadStatusEntity: LoadStatusEntity) {
        super.onRequestError(loadStatusEntity)
        // Only failures of the order-list request, matched by its path template, stop the spinners
        // and show the error state; other failures get only the base handling.
        if (loadStatusEntity.requestCode == "/hotel/v1/order/list/%s/%s/%s") {
            finishRefreshing()
            showErrorUi()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting on every resume means that coming back from the detail screen reloads from the
        // first page and replaces the list.
        mViewModel.page.reset()
        loadOrderPage(false)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_hotel_all_order_list
    }

    private fun showPopView(entry: BasePopViewEntry) {
        CustomerPopView(requireContext(), entry)
            .showPopupView(requireContext())
            .toggle()
    }

    private fun removeOrder(response: ApiResponse<String>) {
        // Relies on the row stored at click time; if none was stored, nothing is removed.
        val order = mViewModel.selectedOrder.value ?: return
        hotelOrderAdapter.remove(order)
    }

    private fun showPromoteResult(response: ApiResponse<HotelOrderPromoteResponse>) {
        // Only states "1" and "2" produce a dialog; the "2" entry adds a title. Any other value
        // leaves popEntry unchanged.
        when (response.data.orderPromoteState) {
            "1" -> mViewModel.popEntry.value = BasePopViewEntry(
                messageText = "示例出行已催促酒店加急确认，请稍后下拉刷新~",
                singleText = "我知道了"
            )

            "2" -> mViewModel.popEntry.value = BasePopViewEntry(
                titleText = "您已经催过了哦~",
                messageText = "示例出行已催促酒店加急确认，请稍后下拉刷新~",
                singleText = "我知道了"
            )
        }
    }

    private fun handleOrderList(response: ApiResponse<HotelOrderListResponse>) {
        showSuccessUi()
        // Both finish calls run whatever triggered the load, so whichever spinner is active stops.
        finishRefreshing()
        // The page state is updated before the branch, so the next onLoadMore checks isLastPage
        // against this response.
        mViewModel.updatePage(response.data.pages, response.data.current)
        // When the loading flag is true, the records are appended even if the list is empty. For
        // example, 10 rows plus 5 from the next page gives 15. Otherwise an empty result shows the
        // empty state, and a non-empty one replaces the list.
        if (mViewModel.loading.value == true) {
            hotelOrderAdapter.addData(response.data.records)
        } else if (response.data.records.isEmpty()) {
            showEmptyUi()
        } else {
            hotelOrderAdapter.setList(response.data.records)
        }
    }

    private fun finishRefreshing() {
        mDatabind.smartRefreshLayout?.finishRefresh()
        mDatabind.smartRefreshLayout?.finishLoadMore()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        mDatabind.recyclerView.init(layoutManager, hotelOrderAdapter)
        hotelOrderAdapter.setNbOnItemClickListener { adapter, _, position ->
            mViewModel.selectedOrder.value = adapter.data[position] as Record
            mViewModel.selectedOrder.value = adapter.data[position] as Record
            // Navigation to the detail screen happens only when the selected record has a non-null
            // orderId.
            mViewModel.selectedOrder.value?.orderId?.let { orderId ->
                "/hotel/HotelOrderDetailActivity".navigation(
                    activity,
                    bundleOf("hotel_order_id" to orderId)
                )
            }
        }
        // Only these two child views reach the child-click listener; the view model decides the
        // action from the clicked view.
        hotelOrderAdapter.addChildClickViewIds(R.id.tvDeleteOrder, R.id.tvSwitchButton)
        hotelOrderAdapter.setNbOnItemChildClickListener { adapter, view, position ->
            mViewModel.selectedOrder.value = adapter.data[position] as Record
            mViewModel.onItemClick(view)
        }
    }

    private fun setupRefreshListeners() {
        mDatabind.smartRefreshLayout?.setOnRefreshListener { onRefresh(it) }
        mDatabind.smartRefreshLayout?.setOnLoadMoreListener { onLoadMore(it) }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.page.reset()
        loadOrderPage(loadMore = false)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // On the last page no request is sent; the load-more animation is simply stopped.
        if (mViewModel.page.isLastPage) {
            refreshLayout.finishLoadMore()
        } else {
            mViewModel.page.incrementPage()
            loadOrderPage(loadMore = true)
        }
    }

    private fun loadOrderPage(loadMore: Boolean) {
        // Every trigger uses the same WAITING_PAY query value; loadMore tells the view model
        // whether the results should extend the list.
        mViewModel.loadOrderList(HotelOrderQueryTextEnum.WAITING_PAY.value, loadMore)
    }
}
