/*
 * Runs a checkout screen. It loads the order's payment info and wallet balance into LiveData, and
 * it takes the chosen third-party channel from a SelectionTracker. It sends a payment confirmation
 * whose response pay() then uses to launch Alipay or WeChat Pay, or to finish directly. Paying
 * from the wallet goes through a password check first: submitPayment calls exist(), and the
 * password and SMS methods each publish their server reply to their own LiveData for the screen to
 * act on. Every network call goes through rxHttpRequestNew, and passwords are AES-encrypted before
 * they are sent. After a third-party payment, searchPayResult polls by the serial number from the
 * confirm response, and payResult navigates away.
 */
package com.fenvolia.train.pay.viewmodel

import android.app.Activity
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.selection.SelectionTracker
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.bean.PayPlatformBundle
import com.fenvolia.train.commonres.bean.web.WebBeanOrderingPay
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.isWxInstall
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonservice.pay.bean.OrderingPayRequest
import com.fenvolia.train.commonservice.pay.bean.OrderingPayResponse
import com.fenvolia.train.commonservice.pay.bean.PayInfoRequest
import com.fenvolia.train.commonservice.pay.bean.PayInfoResponse
import com.fenvolia.train.commonservice.pay.bean.PaymentChannel
import com.fenvolia.train.commonservice.pay.bean.SetPasswordRequest
import com.fenvolia.train.commonservice.pay.bean.VerifyCodeRequest
import com.fenvolia.train.commonservice.pay.bean.WalletInfo
import com.fenvolia.train.commonservice.repository.PayRepository
import com.fenvolia.train.pay.R
import com.fenvolia.train.pay.app.utils.AlipayManager
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import eventbus.EventBus
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.IntLiveData
import me.hgj.jetpackmvvm.ext.view.toast
import rxhttp.retry

class PayPlatformViewModel : BaseViewModel() {

    private val TAG = "PayPlatformViewModel"

    val payInfoLiveData = MutableLiveData<PayInfoResponse>()

    val walletLiveData = MutableLiveData<WalletInfo>()

    val existLiveData = MutableLiveData<Boolean>()

    val passwordVerifyLiveData = MutableLiveData<String>()

    val smsVerifyLiveData = MutableLiveData<String>()

    val setPasswordLiveData = MutableLiveData<String>()


    val orderingPayLiveData = MutableLiveData<OrderingPayResponse>()

    /**
     * Holds the paymentResult code returned by searchPayResult.
     */
    val payResultLiveData = MutableLiveData<Int>()

    /**
     * Set by setPassword before its request starts, so observers see the length even if the
     * request then fails.
     */
    val passwordLength = IntLiveData()

    val smsCodeLiveData = MutableLiveData<String>()

    val secretKey = "YOUR_SECRET_KEY"

    /**
     * Set from the UI. Only the first selected item is read as the chosen channel, and a null
     * tracker or an empty selection means no third-party channel.
     */
    var tracker: SelectionTracker<PaymentChannel>? = null

    // 支付剩余时间，<= 0 视为超时
    var countdownLiveData: MutableLiveData<Long> = MutableLiveData()

    /**
     * Encrypts the raw password with encryptPassword and publishes the server's data string to
     * setPasswordLiveData.
     */
    fun setPassword(it: String, length: Int) {
        passwordLength.value = length
        rxHttpRequestNew {
            onRequest = {
                setPasswordLiveData.value =
                    PayRepository.setPassword(SetPasswordRequest(encryptPassword(it))).await().data
            }
            requestCode = "/v1/user_center/app/wallet/password/set"
            loadingType = 1
        }
    }

    /**
     * A null countdown counts as 0, so payment is refused until a positive remaining time has been
     * published. With isUse, only exist() runs here, and the screen decides the next step from
     * existLiveData; without it, the order is confirmed at once.
     */
    fun submitPayment(isUse: Boolean, orderNo: String?) {
        if ((countdownLiveData.value ?: 0L) <= 0L) {
            toast("支付超时，请重新下单~")
            return
        }

        if (isUse) {
            exist()
        } else {
            payConfirm(orderNo)
        }
    }


    /**
     * Missing values count as "0". For example, payAmount "100.00" minus canUseAmount "30.555"
     * gives 69.445, which HALF_DOWN rounds to 69.44. The result is negative when the wallet covers
     * more than the amount due: 20 minus 30 gives -10.00. A non-numeric string throws
     * NumberFormatException.
     */
    fun calculateRemainingAmount(): BigDecimal? {
        val payAmount = payInfoLiveData.value?.payAmount ?: "0"
        val canUseAmount = walletLiveData.value?.canUseAmount ?: "0"

        return BigDecimal(payAmount)
            .subtract(BigDecimal(canUseAmount))
            .setScale(2, RoundingMode.HALF_DOWN)
    }

    /**
     * Stops before any request if validatePayChannel fails. The response goes to
     * orderingPayLiveData, whose value later feeds pay() and searchPayResult.
     */
    fun payConfirm(orderNo: String?) {
        if (!validatePayChannel()) return

        rxHttpRequestNew {
            onRequest = {
                orderingPayLiveData.value =
                    PayRepository.payConfirm(buildOrderingPayRequest(orderNo)).await().data
            }
            requestCode = "/v1/order/pay/confirm"
            loadingType = 1
        }
    }

    /**
     * There are three cases. If the wallet is selected and a channel is chosen, the request
     * carries that channel plus the whole canUseAmount. If the wallet is selected with no channel,
     * it carries payChannel 5 and the wallet amount. If the wallet is not selected, it carries the
     * chosen channel (or 1 when there is none) and a wallet amount of "0".
     */
    private fun buildOrderingPayRequest(orderNo: String?): OrderingPayRequest {
        val channel = tracker?.selection?.firstOrNull()
        return when {
            walletLiveData.value?.selected == true -> {
                if (channel != null)
                    OrderingPayRequest(
                        orderNo = orderNo,
                        payChannel = channel.payChannel,
                        useWalletAmount = walletLiveData.value?.canUseAmount ?: "0",
                    )
                else {
                    // 未选择第三方渠道时仅使用钱包支付
                    OrderingPayRequest(
                        orderNo = orderNo,
                        payChannel = 5,
                        useWalletAmount = walletLiveData.value?.canUseAmount ?: "0",
                    )
                }
            }

            else -> OrderingPayRequest(
                orderNo = orderNo,
                payChannel = channel?.payChannel ?: 1,
                useWalletAmount = "0"
            )
        }
    }

    private fun validatePayChannel(): Boolean {
        val channel = tracker?.selection?.firstOrNull()
        // Only channel 2 is checked for WeChat being installed; a null channel passes this check.
        if (channel?.payChannel == 2 && !isWxInstall("YOUR_WECHAT_APP_ID")) {
            showMessage(StringUtils.getString(R.string.pay_hwazwx))
            return false
        }
        return true
    }

    /**
     * Uses the same encryptPassword as setPassword, so the password reaches the server in the same
     * form both times.
     */
    fun verifyPassword(it: CharSequence) {
        rxHttpRequestNew {
            onRequest = {
                passwordVerifyLiveData.value =
                    PayRepository.verifyPassword(encryptPassword(it.toString())).await().data
            }
            requestCode = "/v1/user_center/app/wallet/password/verify"
        }
    }

    fun verifySmsCode(code: String) {
        rxHttpRequestNew {
            onRequest = {
                smsVerifyLiveData.value =
                    PayRepository.verifyCode(VerifyCodeRequest(smsCode = code)).await().data
            }
            requestCode = "/v1/user_center/app/sms/api/code/verify"
            loadingType = 1
        }
    }

    /**
     * Sends the request and ignores the response; no LiveData is updated.
     */
    fun annulExit() {
        rxHttpRequestNew {
            onRequest = {
                PayRepository.annulExit().await()
            }
            requestCode = "/v1/user_center/app/wallet/password/annul"
        }
    }

    fun exist() {
        rxHttpRequestNew {
            onRequest = {
                existLiveData.value =
                    PayRepository.isExist().await().data
            }
            requestCode = "/v1/user_center/app/wallet/password/annul"
            loadingType = 1
        }
    }

    /**
     * A null id sends no request, so payInfoLiveData keeps its previous value.
     */
    fun getPayInfo(id: String?) {
        id?.let {
            rxHttpRequestNew {
                onRequest = {
                    payInfoLiveData.value =
                        PayRepository.getPayInfo(PayInfoRequest(id)).await().data
                }
                requestCode = "/v1/order/pay/info"
            }
        }
    }

    /**
     * The branch order matters. A non-empty body is tested first, so a response carrying both a
     * body and an appId goes to Alipay. With neither, paymentResult 2 or 3 calls payResult, 1 only
     * logs, and any other value, including null, does nothing.
     */
    fun pay(
        activity: Activity,
        date: OrderingPayResponse,
        bundle: PayPlatformBundle?,
    ) {
        when {
            // 支付宝支付
            date.payParams?.body.isNotEmpty() -> {
                // The Alipay outcome comes back through PayResultCallback as an EventBus post, not
                // through this view model's LiveData.
                AlipayManager(activity, date.payParams?.body, PayResultCallback()).startPayOnThread()
            }
            // 微信支付
            date.payParams?.appId.isNotEmpty() -> {
                // Only the creation of the API object is wrapped. If creation fails, its message
                // is shown through showMessage and no request is sent.
                runCatching {
                    WXAPIFactory.createWXAPI(appContext, date.payParams?.appId)
                }.onSuccess { api ->
                    api.registerApp(date.payParams?.appId)
                    // Every PayReq field is copied straight from payParams, so any field the
                    // server leaves null is sent as null.
                    val req = PayReq().apply {
                        appId = date.payParams?.appId
                        partnerId = date.payParams?.partnerId
                        prepayId = date.payParams?.prepayId
                        packageValue = date.payParams?.packageValue
                        nonceStr = date.payParams?.nonceStr
                        timeStamp = date.payParams?.timeStamp
                        sign = date.payParams?.sign
                    }
                    api.sendReq(req)
                }.onFailure {
                    showMessage(it.message)
                }
            }
            // 无需调起第三方支付，直接处理支付结果
            else -> {
                when (date.payParams?.paymentResult) {
                    1 -> Log.d(TAG, "paySelectedChannel: ")
                    2, 3 -> payResult(activity, bundle)
                }
            }
        }

    }

    /**
     * Does nothing without a serial number from a previous payConfirm response. retry(3L, 1000L)
     * re-sends a failed query up to three more times, one second apart, before the error reaches
     * rxHttpRequestNew.
     */
    fun searchPayResult() {
        if (orderingPayLiveData.value?.serialNo.isNotEmpty()) {
            rxHttpRequestNew {
                onRequest = {
                    payResultLiveData.value =
                        PayRepository.searchPayResult(orderingPayLiveData.value?.serialNo!!)
                            .retry(3L, 1000L)
                            .await().data.paymentResult
                }
                requestCode = "/v1/order/pay/result"
                loadingType = 0
            }
        }
    }

    /**
     * Sends the phone number stored in mmkv under "phone_num" and publishes the server's data
     * string to smsCodeLiveData.
     */
    fun getSmsCode() {
        rxHttpRequestNew {
            onRequest = {
                smsCodeLiveData.value =
                    PayRepository.sendCode(mmkv.decodeString("phone_num", "")).await().data
            }
            requestCode = "/v1/user_center/app/sms/api/code/optional"
            loadingType = 1
        }
    }

    /**
     * Encrypts with AES in ECB mode with PKCS5 padding, a fixed key and no IV, so the same
     * password always yields the same Base64 text.
     */
    private fun encryptPassword(passWord: String): String {
        val encryptedData = EncryptUtils.encryptAES2Base64(
            passWord.toByteArray(),
            "YOUR_AES_KEY_16B".toByteArray(),
            "AES/ECB/PKCS5Padding", null
        )

        // The Base64 bytes are turned into a String with the platform default charset. This is
        // safe to read because Base64 output is plain ASCII.
        val encryptedString = String(encryptedData)
        Log.d(
            TAG,
            "encryptMD5ToString: 加密" + " ---解密"
        )
        return encryptedString
    }

    /**
     * 支付回调
     */
    inner class PayResultCallback : AlipayManager.PayCallback {
        /**
         * Processing, success and error all post 1 to "EVENT_WECHAT_CANCEL"; only a user cancel
         * posts 0. Subscribers therefore can tell only a cancel apart from every other outcome.
         */
        override fun onProcessing() {
            EventBus.get("EVENT_WECHAT_CANCEL").post(1)
        }

        override fun onSuccess() {
            EventBus.get("EVENT_WECHAT_CANCEL").post(1)
        }

        override fun onError(errorCode: Int) {
            EventBus.get("EVENT_WECHAT_CANCEL").post(1)
        }

        override fun onCancel() {
            EventBus.get("EVENT_WECHAT_CANCEL").post(0)
        }

    }

    /**
     * Runs in viewModelScope, so the delay does not block the UI thread and the work stops if the
     * view model is cleared. A null bundle skips the H5 event and the navigation and just finishes
     * the activity after the wait.
     */
    fun payResult(activity: Activity, mPayPlatformBundle: PayPlatformBundle?) {
            viewModelScope.launch {
                if (mPayPlatformBundle != null) {
                    if (mPayPlatformBundle.isH5) {
                        // Only H5 orders post this event, which carries the order id with status
                        // 1.
                        EventBus.get("event_pay_ordering").post(
                            WebBeanOrderingPay(
                                mPayPlatformBundle.orderId,
                                1
                            )
                        )
                    }
                }
                // The two-second wait happens before leaving, whether or not the H5 event was
                // posted.
                delay(2000L)
                // A non-empty paySuccess route opens that route with pay_order_id and finishes the
                // activity from the navigation callback; otherwise the activity finishes straight
                // away.
                if (mPayPlatformBundle?.paySuccess.isNotEmpty()) {
                    mPayPlatformBundle?.paySuccess?.let { paySuccess ->
                        paySuccess.navigation(
                            activity,
                            bundleOf("pay_order_id" to mPayPlatformBundle?.orderId)
                        ) {
                            activity.finish()
                        }
                    }
                } else {
                    activity.finish()
                }
            }
    }
}
