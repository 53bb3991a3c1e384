/*
 * Shows a hotel order list with pull-to-refresh and paged load-more, fed by LiveData from
 * HotelAllOrderListViewModel. Every load goes through loadOrders, which always requests the ALL
 * query; the view model's page is reset before a fresh load and incremented before a load-more.
 * The orderListData observer then appends records or replaces the list, depending on the view
 * model's loading flag. Row and button clicks first store the tapped Record in selectedOrder,
 * which the delete observer later reads back.
 */
package com.fenvolia.train.hotel.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.commonservice.hotel.HotelOrderQueryTextEnum
import com.fenvolia.train.commonservice.hotel.Record
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelOrderAdapter
import com.fenvolia.train.hotel.databinding.FragmentHotelAllOrderListBinding
import com.fenvolia.train.hotel.viewmodel.HotelAllOrderListViewModel
import me.hgj.jetpackmvvm.network.LoadStatusEntity

class HotelAllOrderListFragment : BaseFragmentNew<HotelAllOrderListViewModel, FragmentHotelAllOrderListBinding>() {

    val type by lazy { arguments?.getInt("hotel_type_tag")?:0 }

    private val hotelOrderAdapter: HotelOrderAdapter by lazy { HotelOrderAdapter(arrayListOf()) }

    companion object {
        /**
         * Stores hotelType under "hotel_type_tag", the same key type reads; without arguments type
         * falls back to 0.
         */
        fun newInstance(hotelType: Int = 0): HotelAllOrderListFragment {
            val args = Bundle()
            val fragment = HotelAllOrderListFragment()
            args.putInt("hotel_type_tag",hotelType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Hands the refresh layout to the base class as the view its loading, empty and error states
     * act on.
     */
    override fun getLoadingView(): View? {
        return mDatabind.smartRefreshLayout
    }

    override fun layoutId() = R.layout.fragment_hotel_all_order_list

    override fun createObserver() {
        mViewModel.popEntry.observe(this) { entry ->
            CustomerPopView(requireContext(), entry).showPopupView(requireContext()).toggle()
        }
        // The delete payload is ignored; the row removed is whatever selectedOrder holds, so it
        // must still be the order the child click set.
        mViewModel.deleteResult.observe(this) {
            mViewModel.selectedOrder.value?.let { theOrder ->
                hotelOrderAdapter.remove(theOrder)
            }
        }

        mViewModel.promoteResult.observe(this) {
            // State "1" shows a plain notice and "2" adds an already-urged title; any other value
            // shows no popup.
            if (it.data.orderPromoteState == "1") {
                mViewModel.popEntry.value = BasePopViewEntry(
                    messageText =   "星途出行已催促酒店加急确认，请稍后下拉刷新~",
                    singleText =   "我知道了"
                )
            } else if (it.data.orderPromoteState == "2") {
                mViewModel.popEntry.value = BasePopViewEntry(
                    titleText = "您已经催过了哦~",
                    messageText =   "星途出行已催促酒店加急确认，请稍后下拉刷新~",
                    singleText =   "我知道了"
                )
            }
        }

        mViewModel.orderListData.observe(this) {
            showSuccessUi()
            finishRefresh()
            // Feeds the server's page count and current page to the view model so page.isLastPage
            // is up to date for the next load-more.
            mViewModel.updatePage(it.data.pages, it.data.current)
            // A true loading flag appends the page; otherwise the list is replaced. An empty first
            // page shows the empty UI and leaves the adapter's old rows untouched, since setList
            // is skipped.
            if (mViewModel.loading.value == true) {
                hotelOrderAdapter.addData(it.data.records)
            } else {
                if (it.data.records.isEmpty()) {
                    showEmptyUi()
                } else {
                    hotelOrderAdapter.setList(it.data.records)
                }
            }
        }
    }

    /**
     * Stops both spinners, because the same response ends either a refresh or a load-more.
     */
    private fun finishRefresh() {
        mDatabind.smartRefreshLayout?.finishRefresh()
        mDatabind.smartRefreshLayout?.finishLoadMore()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRefreshListeners()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mDatabind.recyclerView.init(LinearLayoutManager(requireContext()), hotelOrderAdapter)
        // A row tap opens the detail screen with the order id; a null orderId opens nothing.
        hotelOrderAdapter.setNbOnItemClickListener { adapter, _, position ->
            mViewModel.selectedOrder.value = adapter.data[position] as Record
            mViewModel.selectedOrder.value = adapter.data[position] as Record
            mViewModel.selectedOrder.value?.orderId?.let { orderId ->
                "/hotel/HotelOrderDetailActivity".navigation(activity, bundleOf("hotel_order_id" to orderId))
            }
        }

        // Only these registered views fire the child click listener below.
        hotelOrderAdapter.addChildClickViewIds(R.id.tvDeleteOrder,R.id.tvSwitchButton)
        hotelOrderAdapter.setNbOnItemChildClickListener { adapter, view, position ->
            mViewModel.selectedOrder.value = adapter.data[position] as Record
            mViewModel.onItemClick(view)
        }
    }

    private fun initRefreshListeners() {
        // pull to refresh: start again from the first page
        mDatabind.smartRefreshLayout?.setOnRefreshListener {
            mViewModel.page.reset()
            loadOrders(false)
        }
        // load more: fetch the next page unless the last one is already shown
        mDatabind.smartRefreshLayout?.setOnLoadMoreListener {
            // On the last page the load-more spinner is just stopped and no request is sent.
            when (val isLastPage = mViewModel.page.isLastPage) {
                true -> it.finishLoadMore()
                false -> {
                    mViewModel.page.incrementPage()
                    loadOrders(true)
                }
            }
        }
    }

    override fun onRequestError(loadStatusEntity: LoadStatusEntity) {
        super.onRequestError(loadStatusEntity)
        // Only the order-list request closes the spinners and shows the error UI; other failures
        // get base handling only.
        when (loadStatusEntity.requestCode) {
            //订单列表
            "/hotel/v1/order/list/%s/%s/%s" -> {
                finishRefresh()
                showErrorUi()
            }

            else -> {}
        }
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        loadOrders(false)
    }

    override fun onResume() {
        super.onResume()
        // Reloading from page one on every resume refreshes the list after returning from another
        // screen.
        mViewModel.page.reset()
        loadOrders(false)
    }

    private fun loadOrders(loadMore : Boolean = false) {
        // loadMore is true only from the load-more listener; refresh, retry and resume pass false.
        mViewModel.loadOrderList(HotelOrderQueryTextEnum.ALL.value, loadMore)
    }
}
