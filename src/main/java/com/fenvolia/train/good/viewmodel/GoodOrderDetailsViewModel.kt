/*
 * Loads an order's details and its FedEx detail into LiveData, runs a countdown for the order,
 * starts payment and drives the cancel, delete and refund-check flows. Every network call goes
 * through an rxHttpRequestNew block that sets an onRequest body, a request code and a loading
 * type. Cancel and delete take two steps: a show…Dialog method posts a dialog description, and
 * that dialog's callback later calls the private cancelOrder or deleteOrder. On success, those
 * methods post cancelStatus or deleteStatus to orderStatus. The countdown job is kept in a field
 * so that cancelCountDown can stop it.
 */
package com.fenvolia.train.good.viewmodel

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.CancelReasonBean
import com.fenvolia.train.commonres.bean.PayPlatformBundle
import com.fenvolia.train.commonres.bean.good.CancelReasonResponse
import com.fenvolia.train.commonres.ext.countDown
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.good.bean.CheckGoodRequest
import com.fenvolia.train.commonservice.good.bean.OrderDetailResponse
import com.fenvolia.train.commonservice.pay.bean.OrderPayPreRequest
import com.fenvolia.train.commonservice.repository.GoodRepository
import com.fenvolia.train.commonservice.repository.PayRepository
import com.fenvolia.train.good.R
import com.fenvolia.train.good.app.bean.FedexDetailResponse
import kotlinx.coroutines.Job
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.toast
import rxhttp.awaitResult
import rxhttp.tryAwait

class GoodOrderDetailsViewModel:BaseViewModel() {
    /**
     * 订单详情
     */
    val orderDetail = MutableLiveData<OrderDetailResponse>()

    /**
     * fedex详情
     */
    val fedexDetail = MutableLiveData<FedexDetailResponse>()
    /**
     * Filled by the countDown helper started in startCountDown, which receives this LiveData
     * directly.
     */
    val countDownTime = MutableLiveData<Long>()
    /**
     * Holds only the latest countdown job: calling startCountDown again overwrites it, so
     * cancelCountDown reaches just the most recent one.
     */
    private var job: Job? = null

    //取消原因黑窗
    val cancelReason = MutableLiveData<CancelReasonBean>()

    //弹弹窗key
    val cancelStatus = 0x01
    /**
     * These distinct codes (1 for cancel, 2 for delete) are what orderStatus carries, so its
     * observer can tell which action succeeded.
     */
    val deleteStatus = 0x02

    //返回状态
    val orderStatus = MutableLiveData<Int>()

    //删除提示
    val popEntry = MutableLiveData<BasePopViewEntry>()


    /**
     * loadingType is 1 when isLoading is true and 0 otherwise. The response's data replaces
     * fedexDetail, and the id is sent as a string.
     */
    fun fetchFedexDetail(orderId: Long,isLoading:Boolean = false){
        rxHttpRequestNew {
            onRequest = {
                fedexDetail.value = GoodRepository.onFedexDetail(orderId.toString()).await().data
            }
            requestCode = "/v1/fedex/app/detail/%s"
            loadingType = if (isLoading) 1 else 0
        }
    }

    /**
     * 获取订单详情
     */
    fun fetchOrderDetail(orderId: Long, isLoading: Boolean = false) {
        // The first argument to onOrderDetail is fixed at 1, as it is for cancel and delete. The
        // request code's two %s placeholders match the two arguments.
        rxHttpRequestNew {
            onRequest = {
                orderDetail.value = GoodRepository.onOrderDetail(1, orderId.toString()).await().data
            }
            requestCode = "/v1/order/app/order/detail/%s/%s"
            loadingType = if (isLoading) 1 else 0
        }
    }


    /**
     * 创建订单倒计时
     */
    fun startCountDown(orderId: Long){
        job = countDown(orderId, countDownTime)
    }

    /**
     * 支付
     */
    fun toPay(orderId: Long?, activity: Activity){
        // A null id returns before any request starts, so nothing loads or navigates.
        if(orderId == null) return
        rxHttpRequestNew {
            // On success, this navigates to the payment platform screen with a bundle holding the
            // pre-pay data, the order id as a string and this screen's route. getOrThrow rethrows
            // a failure into the surrounding request block.
            onRequest = {
                PayRepository.getPayPre("1", orderId.toString(), OrderPayPreRequest()).awaitResult {
                    "/pay/PayPlatformActivity".navigation(activity, bundleOf(Pair("bundle_pay_platform", PayPlatformBundle(it.data, orderId.toString(),
                        "/good/GoodOrderDetailsActivity"))))
                }.getOrThrow()
            }
            // Payment always shows loading, whereas the detail fetches default to 0.
            loadingType = 1
            requestCode = "/v1/order/app/order/pay/pre/%s/%s"
        }
    }

    fun cancelCountDown(){
        job?.cancel()
    }

    /**
     * 弹黑弹窗
     */
    fun showCancelOrderDialog(orderId: Long){
        // Builds six reasons in a fixed order from string resources, each starting unselected
        // (false).
        val cancelReason = ArrayList<CancelReasonResponse>()
        var cancelItem = CancelReasonResponse(StringUtils.getString(R.string.estimated_time_of_delivery), false)
        cancelReason.add(cancelItem)
        cancelItem = CancelReasonResponse(StringUtils.getString(R.string.merchandise_address), false)
        cancelReason.add(cancelItem)
        cancelItem = CancelReasonResponse(StringUtils.getString(R.string.repeat_order), false)
        cancelReason.add(cancelItem)
        cancelItem = CancelReasonResponse(StringUtils.getString(R.string.lower_prices), false)
        cancelReason.add(cancelItem)
        cancelItem = CancelReasonResponse(StringUtils.getString(R.string.no_buy), false)
        cancelReason.add(cancelItem)
        cancelItem = CancelReasonResponse(StringUtils.getString(R.string.other_reasons), false)
        cancelReason.add(cancelItem)
        // The dialog's callback receives the chosen reason and passes it to cancelOrder along with
        // the captured orderId, so the cancel request is sent only after the user confirms.
        this.cancelReason.value = CancelReasonBean(leftText =  StringUtils.getString(R.string.not_cancel),
            rightText = StringUtils.getString(R.string.sure_cancel), listData =  cancelReason, isShowMessage = true){
            cancelOrder(orderId, it)
        }
    }

    /**
     * 弹窗删除弹窗
     */
    fun showDeleteOrderDialog(orderId: Long){
        // Only the right button gets a listener, and it deletes the orderId captured here.
        popEntry.value = BasePopViewEntry(titleText = StringUtils.getString(R.string.sure_del), messageText = StringUtils.getString(R.string.del_order), leftText = StringUtils.getString(
                                        R.string.point_wrong), rightText = StringUtils.getString(
                                        R.string.sure_to_delete), leftTextColor = R.color.coupon_no_check_text, rightTextColor = R.color._007aff, rightClickListener = {
            deleteOrder(orderId)
        })
    }

    /**
     * 取消订单
     */
    private fun cancelOrder(orderId: Long, reason: String){
        rxHttpRequestNew {
            onRequest = {
                val response = GoodRepository.onCancelOrder(1, orderId, reason).await()
                if(response.isSuccess) {
                    // A success only posts the status and leaves orderDetail unrefreshed, so the
                    // orderStatus observer decides what follows. A failure toasts the server's
                    // msg.
                    orderStatus.value = cancelStatus
                }else ToastUtils.showShort(response.msg)
            }
            requestCode = "/v1/order/app/order/cancel/%s/%s"
            loadingType = 1
        }
    }

    /**
     * 删除订单
     */
    private fun deleteOrder(orderId: Long){
        rxHttpRequestNew {
            onRequest = {
                val response = GoodRepository.onDelOrder(1, orderId).await()
                if(response.isSuccess) {
                    // Behaves like cancelOrder but posts deleteStatus, again without reloading
                    // details.
                    orderStatus.value = deleteStatus
                }else ToastUtils.showShort(response.msg)
            }
            loadingType = 1
            requestCode = "/v1/order/app/order/%s/%s"
        }
    }

    /**
     * 退款前校验是否可退款
     */
    fun checkGoodRefund(orderId: Long, skuId: Long, action:() -> Unit){
        rxHttpRequestNew {
            // tryAwait toasts the exception message and yields null if the call throws. action
            // runs only when a response arrives and reports success; otherwise that response's msg
            // is passed to toast.
            onRequest = {
                val checkGoodRefund = GoodRepository.checkGoodRefund(CheckGoodRequest(orderId = orderId, skuId = skuId)).tryAwait {
                    it.message.toast()
                }
                if(checkGoodRefund != null && checkGoodRefund.isSuccess) {
                    action()
                }else checkGoodRefund?.msg.toast()
            }
            loadingType = 1
            requestCode = "v1/aftersale/app/mall/return/check"
        }
    }
}
