/*
 * Holds two LiveData fields and three actions. robPay runs payScrambleTask through request and
 * delivers its ResultState into robPayState. payWithBody and payWithParams read no state and start
 * a payment from values the caller passes in. Alipay outcomes leave through LiveEventBus under
 * event_pay_success, 0 for success and -1 for an error, while cancel only shows a message and
 * processing does nothing.
 */
package com.fenvolia.train.pay.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonservice.pay.bean.RobPayRequest
import com.fenvolia.train.commonservice.pay.bean.RobPayResponse
import com.fenvolia.train.commonservice.ticket.bean.response.TicketPayResponse
import com.fenvolia.train.pay.R
import com.fenvolia.train.pay.app.api.payService
import com.fenvolia.train.pay.app.utils.AlipayManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

/**
 * Pays a grab task: asks the server for the pay parameters of the chosen way, then hands them to
 * Alipay (an order string) or WeChat (the SDK fields).
 */
class RobPayViewModel : BaseViewModel() {

    private val popViewEntry = MutableLiveData<BasePopViewEntry>()
    private val robPayState = MutableLiveData<ResultState<RobPayResponse>>()

    /**
     * Returns the mutable holder itself, so callers can observe it and also set its value.
     */
    fun popViewEntry() = popViewEntry

    fun robPayState() = robPayState

    fun robPay(scrambleId: String, robPayRequest: RobPayRequest) {
        request({ payService().payScrambleTask(scrambleId, robPayRequest) }, robPayState, true)
    }

    fun payWithBody(activity: Activity, body: String) {
        AlipayManager(activity, body, object : AlipayManager.PayCallback {
            override fun onProcessing() {}
            override fun onCancel() {
                // runOnUiThread posts the message to the main thread, whichever thread calls
                // onCancel.
                activity.runOnUiThread { showMessage(StringUtils.getString(R.string.pay_cancel)) }
            }
            override fun onError(errorCode: Int) {
                LiveEventBus.get<Int>("event_pay_success").post(-1)
            }
            override fun onSuccess() {
                LiveEventBus.get<Int>("event_pay_success").post(0)
            }
        }).startPayOnThread()
    }

    fun payWithParams(response: TicketPayResponse) {
        // runCatching covers only createWXAPI; registerApp and sendReq run inside onSuccess,
        // outside its reach.
        runCatching {
            WXAPIFactory.createWXAPI(appContext, response.appId)
        }.onSuccess {
            it.registerApp(response.appId)
            it.sendReq(PayReq().apply {
                appId = response.appId
                partnerId = response.partnerId
                prepayId = response.prepayId
                packageValue = response.packageValue
                nonceStr = response.nonceStr
                timeStamp = response.timeStamp
                sign = response.sign
            })
        }.onFailure {
            // toString turns a null exception message into the text null.
            showMessage(it.message.toString())
        }
    }
}
