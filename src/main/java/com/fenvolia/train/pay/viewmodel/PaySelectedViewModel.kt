/*
 * Drives the pay-method screen. choosePayType writes the chosen channel onto the order's pay
 * request and submits it, and the server reply is published to payResultLiveData. startPay then
 * either opens PayDialog with the reply body or passes the reply fields to the WeChat SDK. Payment
 * outcomes are broadcast on LiveEventBus keys rather than returned. Once a result status is known,
 * handlePaymentResult branches on order type to leave the screen or keep waiting, and the popup
 * builders publish their descriptions through popViewLiveData.
 */
package com.fenvolia.train.pay.viewmodel

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ticket.SeatResponse
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.isWxInstall
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonservice.pay.bean.PayBean
import com.fenvolia.train.commonservice.pay.bean.PayEnum
import com.fenvolia.train.commonservice.pay.bean.PayTypeResponse
import com.fenvolia.train.commonservice.pay.bean.TicketPayRequest
import com.fenvolia.train.commonservice.pay.bean.ToPayResultParams
import com.fenvolia.train.commonservice.ticket.bean.response.TicketPayResponse
import com.fenvolia.train.pay.R
import com.fenvolia.train.pay.widget.dialog.PayDialog
import com.fenvolia.train.pay.activity.PaySelectedActivity
import com.fenvolia.train.pay.app.api.payService
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Job
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class PaySelectedViewModel : BaseViewModel() {

    private val TAG = "PaySelectedViewModel"

    /**
     * Popup descriptions are assigned with .value, so the methods that fill this must run on the
     * main thread.
     */
    val popViewLiveData = MutableLiveData<BasePopViewEntry>()
    val orderIdLiveData = MutableLiveData<Long>()
    val payResultLiveData = MutableLiveData<ResultState<TicketPayResponse>>()
    val paymentResultLiveData = MutableLiveData<ResultState<Int>>()
    val statusLiveData = MutableLiveData<Int>()

    /**
     * Nothing in this class starts this job. handlePaymentResult cancels it before each branch
     * stops waiting, while the commodity and hotel branches leave it running when status is 1.
     */
    var job: Job? = null

    /**
     * Submits only when orderId is non-zero, transactionSource is not -1 and payChannel is
     * non-empty. Otherwise no call is made and a toast is shown. The reply lands in
     * payResultLiveData behind a loading dialog.
     */
    private fun requestPayment(orderType: Int, orderId: Long, ticketPayRequest: TicketPayRequest) {
        when {
            orderId != 0L && ticketPayRequest.transactionSource != -1 && ticketPayRequest.payChannel.length != 0 -> request(
                block = { payService().payTicketOrder(orderType,orderId, ticketPayRequest) },
                resultState = payResultLiveData,
                isShowDialog = true
            )
            else -> showMessage(StringUtils.getString(R.string.pay_zfyc))
        }
    }

    private fun goToWxPay(response: TicketPayResponse) {
        // Only creating the API object is guarded. An exception from registerApp or sendReq inside
        // onSuccess is not routed to onFailure and reaches the caller.
        runCatching {
            val iwxapi = WXAPIFactory.createWXAPI(appContext, response.appId)
            iwxapi
        }.onSuccess {
            it.registerApp(response.appId)
            val request = PayReq()
            request.appId = response.appId
            request.partnerId = response.partnerId
            request.prepayId = response.prepayId
            request.packageValue = response.packageValue
            request.nonceStr = response.nonceStr
            request.timeStamp = response.timeStamp
            request.sign = response.sign
            it.sendReq(request)
            // Success is broadcast as 0 as soon as the request is handed to WeChat, without
            // waiting for WeChat's own result.
            LiveEventBus.get<Int>("event_pay_success").post(0)
        }.onFailure {
            showMessage(it.message.toString())
            Log.e(TAG, "goToWxPay: ${it.message}")
        }
    }

    fun startPay(activity: PaySelectedActivity, data: TicketPayResponse){
        // A non-empty body means the reply is paid through PayDialog. An empty body is treated as
        // a WeChat prepay reply.
        if (data.body.isNotEmpty()){
            PayDialog(activity, data.body, PayDialogCallback()).show()
        }else{
            goToWxPay(data)
        }
    }

    fun requestPaymentResult(orderId: Long, orderType: Int) {
        // This method takes orderId first, but the service call takes orderType first.
        request({ payService().getPaymentResult(orderType,orderId) }, paymentResultLiveData)
    }

    fun handlePaymentResult(
        paySelectedActivity: PaySelectedActivity,
        payBean: PayBean,
        status: Int?
    ) {
        when (payBean.orderType) {
            PayEnum.COMMODITY.key -> {
                // The status is compared as text, so null becomes "null", passes this check and is
                // reported as 3 below. Status 1 returns early and leaves the job running.
                if (status.toString() == "1") return
                job?.cancel()
                val bundle = Bundle()
                bundle.putParcelable(
                    "pay_to_pay_result_params",
                    ToPayResultParams(
                        status ?: 3,
                        payBean.orderType,
                        payBean.orderId
                    )
                )
                "/pay/PayResultActivity".navigation(
                    paySelectedActivity,
                    bundle = bundle,
                    navCallback = {
                        paySelectedActivity.finish()
                    }
                )
            }
            PayEnum.TICKET.key -> {
                job?.cancel()
                showPaySuccessPopView(paySelectedActivity, payBean)
            }
            PayEnum.Hotel.key -> {
                if (status.toString() == "1") {
                    // Status 1 keeps the screen and the job alive and only hides the loading
                    // indicator after 3000 ms.
                    Handler(Looper.getMainLooper()).postDelayed({
                        dismissActivityLoading(paySelectedActivity)
                    }, 3_000)
                } else {
                    // Any other status, including null, stops waiting and opens the hotel order
                    // detail with the id as a String. The screen finishes once navigation
                    // completes.
                    paySelectedActivity.dismissLoading()
                    job?.cancel()
                    "/hotel/HotelOrderDetailActivity".navigation(
                        paySelectedActivity,
                        bundle = bundleOf(Pair("hotel_order_id", payBean.orderId.toString())),
                        navCallback = {
                            paySelectedActivity.finish()
                        }
                    )
                }
            }
        }
    }

    private fun dismissActivityLoading(activity: PaySelectedActivity) {
        activity.dismissLoading()
    }

    /**
     * Both buttons do the same thing. Each broadcasts the order id as a SeatResponse on
     * event_pay_success, the key that carries Int values elsewhere in this class, and then closes
     * the screen.
     */
    private fun showPaySuccessPopView(activity: PaySelectedActivity, bean: PayBean) {
        popViewLiveData.value = BasePopViewEntry(
            messageText = StringUtils.getString(R.string.ticket_pay_detail_dialog_msg),
            messageTextColor = R.color._3c3c3c,
            leftText = StringUtils.getString(R.string.encounter_problems),
            rightText = StringUtils.getString(R.string.r_payment_success),
            leftTextColor = R.color._007aff,
            rightTextColor = R.color._007aff,
            leftClickListener = {
                LiveEventBus.get<SeatResponse>("event_pay_success").post(SeatResponse(bean.orderId.toString()))
                activity.finish()
            },
            rightClickListener = {
                LiveEventBus.get<SeatResponse>("event_pay_success").post(SeatResponse(bean.orderId.toString()))
                activity.finish()
            })
    }

    /**
     * Only the left button gets a handler here, and it picks where leaving goes by order type.
     */
    fun showFinishPopView(activity: PaySelectedActivity, payBean: PayBean) {
        popViewLiveData.value = BasePopViewEntry(
            titleText = StringUtils.getString(R.string.pay_qdfqzf),
            leftText = StringUtils.getString(R.string.pay_qrlk),
            rightText = StringUtils.getString(R.string.pay_jxzf),
            leftTextColor = R.color.FF3C3C3C,
            rightTextColor = R.color.FF007AFF,
            leftClickListener = {
                when (payBean.orderType) {
                    PayEnum.COMMODITY.key ->//订单详情
                        "/good/GoodOrderDetailsActivity".navigation(
                            activity,
                            bundle = bundleOf(Pair("order_Id", payBean.orderId)),
                            navCallback = {
                                activity.finish()
                            }
                        )
                    PayEnum.Hotel.key ->
                        activity.finish()
                    else -> {//关闭
                        // Orders other than commodity and hotel announce leaving with 1 on
                        // event_pay_finish before closing.
                        LiveEventBus.get<Int>("event_pay_finish").post(1)
                        activity.finish()
                    }
                }

            }
        )
    }

    /**
     * payType 2 requires WeChat to be installed and sends nothing otherwise. Any payType other
     * than 1 or 2 is ignored. The channel is written into payBean's ticketPayRequest object itself
     * before submitting.
     */
    fun choosePayType(single: PayTypeResponse, payBean: PayBean) {
        when (single.payType) {
            "2"->{
                if(isWxInstall( "WECHAT_APP_ID")){
                    payBean.ticketPayRequest.payChannel = "2"
                    requestPayment(payBean.orderType, payBean.orderId, payBean.ticketPayRequest)
                }else{
                    showMessage(StringUtils.getString(R.string.no_wx))
                }
            }
            "1"->{
                payBean.ticketPayRequest.payChannel = "1"
                requestPayment(payBean.orderType, payBean.orderId, payBean.ticketPayRequest)
            }
        }
    }

    /**
     * This class is nested, not inner, so it holds no ViewModel reference and reports only through
     * LiveEventBus. It posts 0 for complete or success and -1 for any error code. On cancel it
     * shows a toast without broadcasting.
     */
    class PayDialogCallback: PayDialog.PayDialogListener{
        override fun onPayComplete() {
            LiveEventBus.get<Int>("event_pay_success").post(0)
        }

        override fun onCancel() {
            showMessage(StringUtils.getString(R.string.pay_cancel))
        }

        override fun onError(code: Int) {
            LiveEventBus.get<Int>("event_pay_success").post(-1)
        }

        override fun onSuccess() {
            LiveEventBus.get<Int>("event_pay_success").post(0)
        }


    }
}
