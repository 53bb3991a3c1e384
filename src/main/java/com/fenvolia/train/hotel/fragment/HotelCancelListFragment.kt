/*
 * Shows the cancelled hotel orders, queried with the CANCEL value, in a list with pull-to-refresh
 * and paged load-more. The view model's LiveData drives the screen: list results fill or extend
 * the adapter, delete results remove the selected order, and promote results are turned into popup
 * entries that the popEntry observer displays. The view model's page object is reset on resume and
 * on refresh, and advanced before each load-more. Item and child clicks first store the tapped
 * record in selectedOrder, and the navigation, onItemClick and later delete handling act on that
 * record.
 */
package com.fenvolia.train.hotel.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.hgj.jetpackmvvm.network.LoadStatusEntity

/**
 * 取消订单类型
 */
class HotelCancelListFragment : BaseFragmentNew<HotelAllOrderListViewModel, FragmentHotelAllOrderListBinding>() {
    companion object Factory {
        /**
         * The type is stored in the arguments under "hotel_type_tag", and hotelType reads it back
         * from there.
         */
        fun create(type: Int = 0): HotelCancelListFragment {
            val args = Bundle()
            val fragment = HotelCancelListFragment()
            args.putInt("hotel_type_tag", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Falls back to 0 when the fragment has no arguments, as happens if it was not built through
     * create.
     */
    val hotelType: Int by lazy { arguments?.getInt("hotel_type_tag") ?: 0 }
    private val orderAdapter: HotelOrderAdapter by lazy { HotelOrderAdapter(arrayListOf()) }

    override fun layoutId(): Int = R.layout.fragment_hotel_all_order_list

    /**
     * popEntry is both written by showPromoteResult and observed here, so promote results reach
     * the popup through this observer.
     */
    override fun createObserver() {
        mViewModel.popEntry.observe(this) { viewEntry ->
            showPopView(viewEntry)
        }
        mViewModel.deleteResult.observe(this) { removeCancelledOrder(it) }
        mViewModel.promoteResult.observe(this) { showPromoteResult(it) }
        mViewModel.orderListData.observe(this) { onOrderListLoaded(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindRefreshListeners()
        initRecyclerView()
    }


    /**
     * A retry reloads the current page as a replacing load, not an appending one.
     */
    override fun onLoadRetry() {
        super.onLoadRetry()
        loadOrders(false)
    }

    override fun onRequestError(loadStatusEntity: LoadStatusEntity) {
        super.onRequestError(loadStatusEntity)
        // Only failures of the order list request stop the refresh spinners and show the error UI;
        // other failed requests get only the base handling.
        if (loadStatusEntity.requestCode == "/hotel/v1/order/list/%s/%s/%s") {
            finishRefresh()
            showErrorUi()
        }
    }

    /**
     * Resetting the page on every resume makes a return from the detail screen reload the first
     * page and replace the list.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.page.reset()
        loadOrders(false)
    }

    /**
     * 处理弹窗操作
     */
    private fun showPopView(viewEntry: BasePopViewEntry?) {
        // The !! throws if a null entry is posted to popEntry.
        CustomerPopView(requireContext(), viewEntry!!)
            .showPopupView(requireContext())
            .toggle()
    }

    private fun loadOrders(isLoad: Boolean) {
        mViewModel.loadOrderList(HotelOrderQueryTextEnum.CANCEL.value, isLoad)
    }

    override fun getLoadingView(): View? {
        return mDatabind.smartRefreshLayout
    }

    /**
     * The response is not read; the record removed is whatever selectedOrder holds, which the
     * child-click handler sets just before onItemClick.
     */
    private fun removeCancelledOrder(it: ApiResponse<String>) {
        mViewModel.selectedOrder.value?.let { orderAdapter.remove(it) }
    }

    /**
     * 显示提示框
     */
    private fun showPromoteResult(it: ApiResponse<HotelOrderPromoteResponse>) {
        // A state other than "1" or "2" shows no popup.
        when (it.data.orderPromoteState) {
            "1" -> {
                mViewModel.popEntry.value = BasePopViewEntry(
                    messageText = "示例出行已催促酒店加急确认，请稍后下拉刷新~",
                    singleText = "我知道了"
                )
            }

            "2" -> {
                mViewModel.popEntry.value = BasePopViewEntry(
                    titleText = "您已经催过了哦~",
                    messageText = "示例出行已催促酒店加急确认，请稍后下拉刷新~",
                    singleText = "我知道了"
                )
            }
        }
    }

    /**
     * 列表数据加载完成
     */
    private fun onOrderListLoaded(it: ApiResponse<HotelOrderListResponse>) {
        showSuccessUi()
        finishRefresh()
        // The page state is updated before the branch below, so the next load-more sees whether
        // this response was the last page.
        mViewModel.updatePage(it.data.pages, it.data.current)
        // When loading is true the records are appended, for example page 2 after page 1.
        // Otherwise an empty result shows the empty UI and a non-empty one replaces the rows.
        if (mViewModel.loading.value == true) orderAdapter.addData(it.data.records)
        else if (it.data.records.isEmpty()) showEmptyUi()
        else orderAdapter.setList(it.data.records)
    }

    private fun finishRefresh() {
        // Both are finished because this runs after refresh and load-more results alike.
        mDatabind.smartRefreshLayout?.finishRefresh()
        mDatabind.smartRefreshLayout?.finishLoadMore()
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        mDatabind.recyclerView.init(
            LinearLayoutManager(requireContext()),
            orderAdapter
        )
        orderAdapter.setNbOnItemClickListener { adapter, view, position ->
            mViewModel.selectedOrder.value = adapter.data[position] as Record

            mViewModel.selectedOrder.value = adapter.data[position] as Record

            // Navigation is skipped when the record has no orderId.
            mViewModel.selectedOrder.value?.orderId?.let {
                "/hotel/HotelOrderDetailActivity".navigation(
                    activity,
                    bundleOf("hotel_order_id" to it)
                )
            }
        }
        orderAdapter.addChildClickViewIds(
            R.id.tvDeleteOrder,
            R.id.tvSwitchButton
        )
        // Only the two views registered above trigger this; the record is stored first so
        // onItemClick and any later delete result act on the tapped row.
        orderAdapter.setNbOnItemChildClickListener { adapter, view, position ->
            mViewModel.selectedOrder.value = adapter.data[position] as Record
            mViewModel.onItemClick(view)
        }
    }

    /**
     * 绑定SmartRefreshLayout刷新监听
     */
    private fun bindRefreshListeners() {
        mDatabind.smartRefreshLayout?.setOnRefreshListener(::onRefreshRequested)
        mDatabind.smartRefreshLayout?.setOnLoadMoreListener(::onLoadMoreRequested)
    }

    /**
     * 处理下拉刷新请求
     */
    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        mViewModel.page.reset()
        loadOrders(false)
    }

    /**
     * 处理加载更多请求
     */
    private fun onLoadMoreRequested(refreshLayout: RefreshLayout) {
        // On the last page the spinner is stopped without a request; otherwise the page is
        // advanced and the result is appended.
        if (mViewModel.page.isLastPage) {
            //已是最后一页,结束加载更多
            refreshLayout.finishLoadMore()
        } else {
            //页数+1,再请求数据
            mViewModel.page.incrementPage()
            loadOrders(true) // 标记是加载更多操作
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
