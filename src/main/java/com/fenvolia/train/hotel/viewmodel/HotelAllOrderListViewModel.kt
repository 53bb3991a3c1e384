/*
 * Loads pages of hotel orders for a given state and turns button taps on one order into delete,
 * promote, pay or open-hotel actions. Each network call runs inside rxHttpRequestNew and puts its
 * response into a LiveData, so the screen gets results by observing rather than from return
 * values. selectedOrder must hold the tapped order before onItemClick runs, because every action
 * reads its id, state or hotel id from it. The shared page object links paging: updatePage writes
 * the position that loadOrderList sends with its next request.
 */
package com.fenvolia.train.hotel.viewmodel

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.Page
import com.fenvolia.train.commonres.bean.PayPlatformBundle
import com.fenvolia.train.commonres.ext.YYYY_MM_DD_HH_MM_SS
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonsdk.utils.DateUtil
import com.fenvolia.train.commonservice.hotel.HotelOrderListResponse
import com.fenvolia.train.commonservice.hotel.Record
import com.fenvolia.train.commonservice.hotel.request.HotelInfoRequest
import com.fenvolia.train.commonservice.hotel.response.HotelOrderPromoteResponse
import com.fenvolia.train.commonservice.pay.bean.OrderPayPreRequest
import com.fenvolia.train.commonservice.repository.HotelRepository
import com.fenvolia.train.commonservice.repository.PayRepository
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.app.bean.HotelOrderStateEnum
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.BooleanLiveData
import rxhttp.awaitResult
import java.util.Date

/**
 * @Description: 全部订单ViewModel
 */
class HotelAllOrderListViewModel: BaseViewModel() {
    //订单列表数据
    val orderListData = MutableLiveData<ApiResponse<HotelOrderListResponse>>()
    val deleteResult = MutableLiveData<ApiResponse<String>>()
    val promoteResult = MutableLiveData<ApiResponse<HotelOrderPromoteResponse>>()
    /**
     * Read when an action runs, not when it is set, so it must already be the tapped order; if it
     * is null, each action does nothing.
     */
    val selectedOrder = MutableLiveData<Record>()
    val loading = BooleanLiveData()
    val popEntry = MutableLiveData<BasePopViewEntry>()

    /**
     * Written by updatePage and read by loadOrderList.
     */
    val page: Page by lazy { Page() }

    fun loadOrderList(state : Int , loadingRes :Boolean) {
        // Only the caller's flag is stored here; nothing in this class sets it back to false.
        loading.value = loadingRes
        rxHttpRequestNew {
            onRequest = {
                orderListData.value = HotelRepository.getOnHotelOrderList(state,page.currentPage,page.itemPerPage).await()
            }
            // The three placeholders match the three arguments sent: state, current page and page
            // size.
            requestCode = "/hotel/v1/order/list/%s/%s/%s"
        }
    }

    fun onItemClick(itemView : View){
        when(itemView.id) {
            // This only shows a confirmation dialog; deleteOrder runs from the right button, and
            // the order id is read at that moment.
            R.id.tvDeleteOrder -> popEntry.value = BasePopViewEntry(
                titleText = StringUtils.getString(R.string.hotel_qdscdd),
                leftText = StringUtils.getString(R.string.cancel),
                rightText = StringUtils.getString(R.string.confirm),
                rightClickListener = { deleteOrder(selectedOrder.value?.orderId) }
            )

            R.id.tvSwitchButton -> {
                val orderState = selectedOrder.value?.orderState
                // A state that matches none of the branches below leaves the tap with no effect.
                when (orderState) {
                    HotelOrderStateEnum.WAIT_CONFIRM.value -> promoteOrder(selectedOrder.value?.orderId)
                    HotelOrderStateEnum.WAIT_PAY.value -> {
                        // Navigation happens only after the pay request succeeds and returns its
                        // pay address.
                        startPay(selectedOrder.value?.orderId) { payUrl ->
                            "/pay/PayPlatformActivity".navigation(itemView.context, bundleOf("bundle_pay_platform" to PayPlatformBundle(payUrl,selectedOrder.value?.orderId,"/hotel/HotelOrderDetailActivity")))
                        }
                    }

                    // For these states the hotel page opens with check-in set to now and check-out
                    // to the same time tomorrow, for example today 10:00:00 to tomorrow 10:00:00.
                    HotelOrderStateEnum.CANCEL_SURE.value,HotelOrderStateEnum.FINISH.value, HotelOrderStateEnum.NO_CHECKED_IN.value->
                        selectedOrder.value?.hotelId?.let { id ->
                            "/hotel/HotelInfoActivity".navigation(itemView.context, bundleOf("hotel_req" to
                                    HotelInfoRequest(TimeUtils.date2String(Date(),YYYY_MM_DD_HH_MM_SS), TimeUtils.date2String(
                                        DateUtil.tomorrow(Date()),YYYY_MM_DD_HH_MM_SS),id)
                            ))
                        }
                }
            }
        }
    }

    fun updatePage(totalPages : Int,currPage : Int) {
        page.currentPage = currPage
        // For example, with totalPages 3 and currPage 3 the last-page flag is set; this method
        // never sets it back to false.
        if (page.currentPage >= totalPages) {
            page.isLastPage = true
        }
    }

    private fun deleteOrder(orderId : String?) {
        // A null id sends no request and posts nothing.
        orderId ?: return
        rxHttpRequestNew {
            onRequest = {
                deleteResult.value = HotelRepository.delHotelOrderDelete(orderId).await()
            }
            loadingType = 1
            requestCode = "/hotel/v1/order/delete/%s"
        }
    }

    private fun promoteOrder(orderId : String?) {
        orderId ?: return
        rxHttpRequestNew {
            onRequest = {
                promoteResult.value = HotelRepository.postHotelOrderPromote(orderId).await()
            }
            loadingType = 1
            // Unlike the list and delete calls, this code has no placeholder; the id goes in the
            // request itself.
            requestCode = "/hotel/v1/order/promote"
        }
    }

    /**
     * Public so that other callers can start a payment; action runs only on success, with the
     * returned data string.
     */
    fun startPay(orderId : String?, action : (String) -> Unit) {
        orderId ?: return
        rxHttpRequestNew {
            onRequest = {
                PayRepository.getPayPre("4",orderId, OrderPayPreRequest()).awaitResult {
                    action(it.data)
                }.getOrThrow()
            }
            loadingType = 1
            requestCode = "/v1/order/app/order/pay/pre/%s/%s"
        }
    }
}
