/*
 * Backs an order list screen: it loads pages of orders and runs the cancel, delete,
 * confirm-receipt and pay actions as network requests through rxHttpRequestNew. The cancel and
 * delete actions take two steps: a show method publishes a dialog description to LiveData, and the
 * dialog's click callback later starts the private request. The view must therefore observe
 * cancelReason and popViewEntry and call their listeners. Results come back through orderList,
 * deletePosition, cancelSuccess and receiptResult.
 */
package com.fenvolia.train.good.viewmodel

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils.getString
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.CancelReasonBean
import com.fenvolia.train.commonres.bean.Page
import com.fenvolia.train.commonres.bean.PayPlatformBundle
import com.fenvolia.train.commonres.bean.good.CancelReasonResponse
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.pay.bean.OrderPayPreRequest
import com.fenvolia.train.commonservice.repository.GoodRepository
import com.fenvolia.train.commonservice.repository.PayRepository
import com.fenvolia.train.good.R
import com.fenvolia.train.good.app.bean.OrderListResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import rxhttp.awaitResult

class AllOrderViewModel: BaseViewModel() {

    /**
     * Created lazily on first access; loadAllOrders does not read it and uses the Page passed to
     * it instead.
     */
    val page: Page by lazy { Page() }

    val orderList = MutableLiveData<ApiResponse<ArrayList<OrderListResponse>>>()

    /**
     * Holds the position given to showDeleteDialog, set only after the server confirms the delete,
     * so the view can remove that row.
     */
    val deletePosition = MutableLiveData<Int>()

    val receiptResult = MutableLiveData<String>()

    /**
     * Set to 1 only when a cancel succeeds; the value does not say which order was cancelled.
     */
    val cancelSuccess = MutableLiveData<Int>()

    val popViewEntry = MutableLiveData<BasePopViewEntry>()

    val cancelReason = MutableLiveData<CancelReasonBean>()

    /**
     * Offers six fixed reasons, all unselected; the done callback receives the chosen reason
     * string and sends it with the captured orderId to cancelOrder.
     */
    fun showCancelReasonDialog(orderId: Long) {
        val tempList = arrayListOf<CancelReasonResponse>()
        tempList.add(CancelReasonResponse(getString(R.string.estimated_time_of_delivery), false))
        tempList.add(CancelReasonResponse(getString(R.string.merchandise_address), false))
        tempList.add(CancelReasonResponse(getString(R.string.repeat_order), false))
        tempList.add(CancelReasonResponse(getString(R.string.lower_prices), false))
        tempList.add(CancelReasonResponse(getString(R.string.no_buy), false))
        tempList.add(CancelReasonResponse(getString(R.string.other_reasons), false))
        cancelReason.value = CancelReasonBean(leftText = getString(R.string.not_cancel),
            rightText = getString(R.string.sure_cancel),
            listData = tempList,
            isShowMessage = true,
            doneClickListener = { cancelOrder(orderId, it) })
    }

    fun showDeleteDialog(orderId: Long, position: Int) {
        // orderId and position are captured in the right-button listener, so the delete request
        // uses the values from the moment the dialog was shown.
        popViewEntry.value = BasePopViewEntry(
            titleText = getString(R.string.sure_del),
            messageText = getString(R.string.del_order),
            messageTextColor = R.color.coupon_no_check_text,
            leftText = getString(R.string.point_wrong),
            rightText = getString(R.string.sure_to_delete),
            rightClickListener = { deleteOrder(orderId, position) },
            leftTextColor = R.color._007aff,
            rightTextColor = R.color._007aff
        )
    }

    fun onOrderReceipt(orderId: Long?) {
        // A null orderId sends no request and changes no LiveData.
        orderId?.let {
            rxHttpRequestNew {
                // Only the data field of the response is kept, so the observer cannot tell a
                // success from a failure by this value alone.
                onRequest = {
                    receiptResult.value = GoodRepository.onOrderRceipt(it).await().data
                }
                loadingType = 1
                requestCode = "/v1/order/app/order/receipt/%s"
            }
        }
    }

    private fun cancelOrder(orderId: Long, reason: String) {
        rxHttpRequestNew {
            onRequest = {
                val response = GoodRepository.onCancelOrder(1, orderId, reason).await()
                if (response.isSuccess) {
                    // If the response is not a success, the LiveData keeps its old value and
                    // observers are not notified.
                    cancelSuccess.value = 1
                }
            }
            requestCode = "/v1/order/app/order/cancel/%s/%s"
            loadingType = 1
        }
    }

    private fun deleteOrder(orderId: Long, position: Int) {
        rxHttpRequestNew {
            onRequest = {
                val response = GoodRepository.onDelOrder(1, orderId).await()
                if (response.isSuccess) {
                    deletePosition.value = position
                }
            }
            requestCode = "/v1/order/app/order/list/%s/%s/%s/"
            loadingType = 1
        }
    }

    /**
     * The whole ApiResponse is posted, so the view can check success and the paging fields itself.
     */
    fun loadAllOrders(page: Page) {
        rxHttpRequestNew {
            onRequest = {
                orderList.value = GoodRepository.onAllOrderList(1, page.currentPage, page.itemPerPage).await()
            }
            requestCode = "/v1/order/app/order/list/%s/%s/%s/"
        }
    }

    fun payOrder(orderId: Long?, activity: Activity) {
        // A null id returns before any request is made.
        orderId ?: return
        rxHttpRequestNew {
            // On success it navigates to the pay platform screen, passing the prepay data, the
            // order id as a string and the order detail route. getOrThrow rethrows a failed prepay
            // call inside onRequest, so the failure is not silently dropped.
            onRequest = {
                PayRepository.getPayPre("1", orderId.toString(), OrderPayPreRequest()).awaitResult {
                    "/pay/PayPlatformActivity".navigation(activity,
                        bundleOf("bundle_pay_platform" to PayPlatformBundle(it.data, orderId.toString(), "/good/GoodOrderDetailsActivity")))
                }.getOrThrow()
            }
            loadingType = 1
            requestCode = "/v1/order/app/order/pay/pre/%s/%s"
        }
    }
}
