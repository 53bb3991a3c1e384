/*
 * Shows a paged list of hotel orders filtered by the WAITING_IN query value. The list reloads from
 * the first page on every resume and on pull-to-refresh, and load-more appends the next page. View
 * model LiveData drives the screen: list responses fill or extend the adapter, delete responses
 * remove the selected order, and promote responses post a pop entry that this fragment observes
 * and shows as a popup. Each tap first stores the tapped order in selectedOrder, which the delete
 * handler later reads.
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
import com.fenvolia.train.commonservice.hotel.HotelOrderQueryTextEnum
import com.fenvolia.train.commonservice.hotel.response.HotelOrderPromoteResponse
import com.fenvolia.train.commonservice.hotel.HotelOrderListResponse
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelOrderAdapter
import com.fenvolia.train.hotel.databinding.FragmentHotelAllOrderListBinding
import com.fenvolia.train.hotel.viewmodel.HotelAllOrderListViewModel
import me.hgj.jetpackmvvm.network.LoadStatusEntity

class HotelWaitingInListFragment: BaseFragmentNew<HotelAllOrderListViewModel, FragmentHotelAllOrderListBinding>() {

    override fun layoutId(): Int = R.layout.fragment_hotel_all_order_list

    /**
     * Falls back to 0 when there are no arguments or the key is absent.
     */
    val hotelType by lazy {
        arguments?.getInt("hotel_type_tag") ?: 0
    }

    private val hotelOrderAdapter by lazy { HotelOrderAdapter(arrayListOf()) }

    companion object {
        /**
         * The type is written under the same key hotelType reads, so newInstance(2) gives a
         * hotelType of 2.
         */
        fun newInstance(type: Int = 0): HotelWaitingInListFragment {
            val args = Bundle()
            val fragment = HotelWaitingInListFragment()
            args.putInt("hotel_type_tag", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 该方法是所有的LiveData 数据监听, 在这里监听的操作，会随着页面的销毁而销毁监听
     */
    override fun createObserver() {

        mViewModel.popEntry.observe(this){
            showPopView(it)
        }

        mViewModel.deleteResult.observe(this){ onDeleteOrderResponse(it) }
        mViewModel.promoteResult.observe(this) { onPromoteResponse(it) }
        mViewModel.orderListData.observe(this) { onOrderListResponse(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //初始化刷新 加载更多的监听
        initRefreshListeners()
        initRecyclerView()
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        requestOrderList()
    }

    override fun onRequestError(loadStatusEntity: LoadStatusEntity) {
        super.onRequestError(loadStatusEntity)
        // Only failures of the order list request are handled here. They stop both spinners and
        // switch to the error UI. Other request codes get only the base class handling.
        when(loadStatusEntity.requestCode){
            "/hotel/v1/order/list/%s/%s/%s" -> {
                finishRefresh()
                showErrorUi()
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting first means each return to this screen, for example from the order detail
        // page, reloads from page one instead of keeping pages that were appended earlier.
        mViewModel.page.reset()
        requestOrderList()
    }

    /**
     * The refresh layout is the view that the loading, error and empty states cover.
     */
    override fun getLoadingView(): View? = mDatabind.smartRefreshLayout

    private fun requestOrderList(isLoadMore: Boolean = false) {
        mViewModel.loadOrderList(HotelOrderQueryTextEnum.WAITING_IN.value, isLoadMore)
    }

    private fun initRefreshListeners(){
        mDatabind.smartRefreshLayout?.setOnRefreshListener {
            mViewModel.page.reset()
            requestOrderList()
        }
        mDatabind.smartRefreshLayout?.setOnLoadMoreListener {
            // On the last page the spinner is closed and no request is sent.
            if(mViewModel.page.isLastPage) it.finishLoadMore()
            else {
                mViewModel.page.incrementPage()
                requestOrderList(true)
            }
        }
    }

    private fun initRecyclerView(){
        mDatabind.recyclerView.init(LinearLayoutManager(requireContext()), hotelOrderAdapter)
        hotelOrderAdapter.setNbOnItemClickListener { _, _, position ->
            mViewModel.selectedOrder.value = hotelOrderAdapter.data[position]
            mViewModel.selectedOrder.value = hotelOrderAdapter.data[position]
            // 跳转订单详情
            mViewModel.selectedOrder.value?.orderId?.let { orderId ->
                "/hotel/HotelOrderDetailActivity".navigation(activity, bundleOf(
                    "hotel_order_id" to orderId
                ))
            }
        }
        // Child clicks fire only for these two view ids, which must be registered for the listener
        // below to receive them.
        hotelOrderAdapter.addChildClickViewIds(R.id.tvDeleteOrder, R.id.tvSwitchButton)
        hotelOrderAdapter.setNbOnItemChildClickListener { _, view, position ->
            mViewModel.selectedOrder.value = hotelOrderAdapter.data[position]
            mViewModel.onItemClick(view)
        }
    }

    private fun showPopView(entry: BasePopViewEntry){
        CustomerPopView(requireContext(), entry).showPopupView(requireContext()).toggle()
    }

    private fun finishRefresh(){
        mDatabind.smartRefreshLayout?.finishRefresh()
        // Both spinners are closed because refresh and load-more share the same response and error
        // paths.
        mDatabind.smartRefreshLayout?.finishLoadMore()
    }

    private fun onDeleteOrderResponse(response: ApiResponse<*>){
        // Removes whichever order is selected when the result arrives. Nothing is removed if none
        // is selected.
        mViewModel.selectedOrder.value?.let { hotelOrderAdapter.remove(it) }
    }

    private fun onPromoteResponse(response: ApiResponse<*>){
        val promoteResponse = response.data as HotelOrderPromoteResponse
        // State "1" shows a plain notice, and "2" adds a title saying the hotel was already urged.
        // Any other state shows nothing.
        when(promoteResponse.orderPromoteState){
            "1" -> {
                mViewModel.popEntry.value = BasePopViewEntry(
                    messageText = "示例出行已催促酒店加急确认，请稍后下拉刷新~",
                    singleText = "我知道了"
                )}
            "2" -> {
                mViewModel.popEntry.value = BasePopViewEntry(
                    titleText = "您已经催过了哦~",
                    messageText = "示例出行已催促酒店加急确认，请稍后下拉刷新~",
                    singleText = "我知道了"
                )}
        }
    }

    private fun onOrderListResponse(response: ApiResponse<*>){
        showSuccessUi()
        finishRefresh()
        val data = response.data as HotelOrderListResponse
        // Page info is updated before the records are used, so later load-more checks of
        // isLastPage see this response.
        mViewModel.updatePage(data.pages, data.current)
        // The loading flag selects append mode. Otherwise an empty result shows the empty UI, and
        // a non-empty one replaces the whole list.
        if (mViewModel.loading.value == true)  {
            hotelOrderAdapter.addData(data.records)
        } else if(data.records.isEmpty()) {
            showEmptyUi()
        } else {
            hotelOrderAdapter.setList(data.records)
        }
    }
}
