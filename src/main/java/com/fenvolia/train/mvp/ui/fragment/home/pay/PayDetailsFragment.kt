/*
 * Runs the payment page for one order. It reads a PayBean from the arguments and shows the amount,
 * the discount and a countdown, then offers two payment channels in a single-choice list. The pay
 * button asks the presenter to create a payment. The response then starts either PayLauncher (when
 * it has a body) or the WeChat SDK, and sets payRequested. When the page becomes visible again,
 * that flag triggers queryPayState, and onPayStateChanged routes the user to a result page or a
 * ticket dialog. The back key and the back button both show the same exit dialog, whose cancel
 * calls killMyself.
 */
package com.fenvolia.train.mvp.ui.fragment.home.pay

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.PayBean
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.event.EventWxPayCode
import com.fenvolia.train.app.entity.request.TicketPayRequest
import com.fenvolia.train.app.entity.response.PayTypeResponse
import com.fenvolia.train.app.entity.response.SeatResponse
import com.fenvolia.train.app.entity.response.TicketPayResponse
import com.fenvolia.train.app.utils.pay.PayLauncher
import com.fenvolia.train.app.utils.pay.WeChatShareHelper
import com.fenvolia.train.app.utils.formatSeconds
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.dialog.TitleTwoButtonDialog
import com.fenvolia.train.feature.contract.PayDetailsView
import com.fenvolia.train.di.component.DaggerPayDetailsComponent
import com.fenvolia.train.di.module.PayDetailsModule
import com.fenvolia.train.mvp.presenter.PayDetailsPresenter
import com.fenvolia.train.mvp.ui.adapter.luggage.PayTypeAdapter
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.WaitPaymentFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.android.synthetic.main.fragment_pay_details.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订单支付页
 */
class PayDetailsFragment : BaseFragment<PayDetailsPresenter>(), PayDetailsView {
    companion object {
        /**
         * Stores the bean under "PAY_BEAN", the same key initData reads back.
         */
        fun newInstance(payBean: PayBean): PayDetailsFragment {
            val args = Bundle()
            args.putParcelable("PAY_BEAN", payBean)
            val fragment = PayDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }



    private lateinit var payTypeAdapter: PayTypeAdapter

    private var payBean: PayBean? = null

    /**
     * The item click handler indexes this list by row position, so it relies on the list matching
     * the adapter's rows.
     */
    private var payTypes = ArrayList<PayTypeResponse>()

    /**
     * Held in seconds, converted from the millisecond payCountdown in initData.
     */
    private var countdownSeconds:Long = 0

    /**
     * 支付方式
     */
    private var payType: String = "2"

    /**
     * Set once a payment has been started and cleared only on a final state (2 or 3), so any other
     * state lets the next onSupportVisible query again.
     */
    private var payRequested = false

    /**
     * Called by the presenter's countdown; reaching 0 closes the page, and any other value
     * refreshes the remaining-time label.
     */
    override fun updateCountdown(l: Long) {
        if (l == 0L) {
            pop()
        } else {
            tv_pay_details_lave_time?.text = "剩余支付时间：${formatSeconds(l.toString())}"
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        payBean = arguments?.getParcelable("PAY_BEAN")
        // Rounds to two places HALF_UP, so 12.345 shows as 12.35; a missing bean or amount shows
        // 0.
        tv_pay_details_amount?.text = "${payBean?.payAccount?.setScale(2, RoundingMode.HALF_UP) ?: BigDecimal.ZERO}"
        tv_pay_details_finally_amount?.text = "${payBean?.payAccount?.setScale(2, RoundingMode.HALF_UP) ?: BigDecimal.ZERO}"
        // Integer division: 900000 ms gives 900 s, and 1999 ms gives 1 s.
        countdownSeconds = payBean?.payCountdown?.div(1000) ?: 0
        // No countdown (0) hides the remaining-time label.
        if (countdownSeconds==0L) {
            tv_pay_details_lave_time?.visibility=View.GONE
        }else{
            tv_pay_details_lave_time?.visibility=View.VISIBLE
        }
        // Outside taps and the back key cannot dismiss the dialog, so the user must pick one of
        // its buttons.
        val builder = XPopup.Builder(mContext)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
        val kill: TitleTwoButtonDialog =
            TitleTwoButtonDialog(mContext, cancelClickListener = {
                killMyself()
            })
        builder.asCustom(kill)
        // Kept in popupView so the back button and onBackPressedSupport show this same dialog.
        popupView = kill

        tv_pay_details_discount_amount.text = String.format(getString(R.string.have_discount), payBean?.couponAmount?.setScale(2, RoundingMode.HALF_UP) ?: BigDecimal.ZERO)
        // 订单支付倒计时
        mPresenter?.startCountdown(countdownSeconds)
        // Runs after payBean is loaded, because initView reads orderType and luggageType from it.
        initView()
        initClick()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPayDetailsComponent
            .builder()
            .appComponent(appComponent)
            .payDetailsModule(PayDetailsModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_pay_details, container, false)

    override fun killMyself() {
        // orderType 1 with luggageType 1 or 2 just pops; any other orderType 1 replaces this page
        // with WaitPaymentFragment for the order; every other type pops.
        if (payBean?.orderType == 1L && (payBean?.luggageType == 1 || payBean?.luggageType == 2)) {
            pop()
        } else if (payBean?.orderType == 1L) {
            startWithPop(WaitPaymentFragment.newInstance(1, payBean?.orderId!!.toLong()))
        } else {
            pop()
        }
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * Returning true consumes the back key, so leaving always goes through the exit dialog.
     */
    override fun onBackPressedSupport(): Boolean {
        popupView?.show()
        return true
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // When the user comes back from the external payment app, the real outcome is fetched from
        // the server instead of trusting the app callback.
        if (payRequested) {
            mPresenter?.queryPayState(payBean?.orderType!!.toInt(), payBean?.orderId!!.toLong())
        }
    }

    /**
     * 接收wx支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showWxPayCode(eventWxPayCode: EventWxPayCode) {
        val wxPayCode = eventWxPayCode.code
        // Only code -2 gets a message here; success and failure are settled by queryPayState when
        // the page becomes visible again.
        if (eventWxPayCode.code == -2) {
            showMessage(getString(R.string.pay_cancel))
        }
    }

    /**
     * 微信支付
     */
    private fun initWXPay(payResponse: TicketPayResponse) {
        // 微信支付
        val api = WXAPIFactory.createWXAPI(mContext, payResponse.appId)
        // The app id is registered before sendReq; every request field comes unchanged from the
        // server response.
        api.registerApp(payResponse.appId)
        val request = PayReq()
        request.appId = payResponse.appId
        request.partnerId = payResponse.partnerId // 商户id
        request.prepayId = payResponse.prepayId
        request.packageValue = payResponse.packageValue
        request.nonceStr = payResponse.nonceStr
        request.timeStamp = payResponse.timeStamp
        request.sign = payResponse.sign
        api.sendReq(request)
    }

    private fun initView() {
        titleBar?.text = getString(R.string.p_payment_details)
        rv_pay_type?.layoutManager = LinearLayoutManager(mContext)
        payTypeAdapter = PayTypeAdapter(payTypes)
        rv_pay_type?.adapter = payTypeAdapter
        // WeChat ("2") starts selected, matching the initial payType of "2".
        payTypeAdapter.setList(mutableListOf(PayTypeResponse(getString(R.string.wx), "2", true),
            PayTypeResponse(getString(R.string.zfb),"1", false)))
        // Single choice: all rows are cleared, the clicked row is marked, and payType takes that
        // row's code.
        payTypeAdapter.setOnItemClickListener { adapter, view, position ->
            payType = payTypes[position].payType
            // 做单选
            payTypes.forEach { it.isSelect = false }
            payTypes[position].isSelect = true
            adapter.notifyDataSetChanged()
        }

        // orderType 3 with a luggageType other than 0 or 1 leaves the name label unset.
        when (payBean?.orderType) {
            1L -> tv_pay_details_name?.text = getString(R.string.strictly_selected_items)
            2L -> tv_pay_details_name?.text = getString(R.string.k_train_order)
            3L ->
                when (payBean?.luggageType) {
                    0 -> tv_pay_details_name?.text = getString(R.string.baggage_card_fee)
                    1 -> tv_pay_details_name?.text = getString(R.string.lost_and_found_fee)
                }
        }
    }

    private fun initClick() {
        addDisposable(btn_back.clicks().subscribe {
            popupView?.show()
        })
        // Code "2" sets payChannel 2 and requires WeChat to be installed first; code "1" sets
        // payChannel 1 and goes straight to the presenter. A missing bean falls back to 0, "" and
        // a new TicketPayRequest.
        addDisposable(btn_pay_details_pay.clicks().subscribe {
            when(payType) {
                "2" -> {
                    payBean?.ticketPayRequest?.payChannel = 2
                    if (!WeChatShareHelper.isWxInstalled(mContext)) {
                        showMessage(getString(R.string.no_wx))
                    } else {
                        mPresenter?.payTicket(payBean?.orderType ?: 0L, payBean?.orderId ?: "", payBean?.ticketPayRequest ?: TicketPayRequest())
                    }
                }
                "1" -> {
                    payBean?.ticketPayRequest?.payChannel = 1
                    mPresenter?.payTicket(payBean?.orderType ?: 0L, payBean?.orderId ?: "", payBean?.ticketPayRequest ?: TicketPayRequest())
                }
            }
        })
    }

    /**
     * State 2 means success and 3 means failure; any other value keeps payRequested set for a
     * later query.
     */
    override fun onPayStateChanged(state: Int) {
        if (state == 2) {
            payRequested = false
            showPaySuccess()
        } else if (state == 3) {
            payRequested = false
            handlePayFail()
        }
    }

    private fun showPaySuccess() {
        // The success event is posted for every order type, but only types 1 and 3 open a result
        // page.
        EventBusManager.getInstance().post(EventMessage("event_pay_success"))
        if (payBean?.orderType == 1L) {
            start(PayResultFragment.newInstance(0, payBean?.orderType!!, payBean?.orderId!!, payBean?.luggageType!!))
        } else if (payBean?.orderType == 3L) {
            start(PayResultFragment.newInstance(0, payBean?.orderType!!, payBean?.orderId!!, payBean?.luggageType!!, payBean?.lostId!!))
        }
    }

    private fun handlePayFail() {
        if (payBean?.orderType == 1L) {
            // Result code 2 marks failure, where showPaySuccess passes 0.
            start(PayResultFragment.newInstance(2, payBean?.orderType!!, payBean?.orderId!!, payBean?.luggageType!!))
        } else if (payBean?.orderType == 2L) {
            // Train orders (type 2) show the ticket dialog after 2000 ms, and both of its buttons
            // return the ticket result.
            Handler().postDelayed({
                CustomDialog.showTicketPayDialog(mContext,
                    rightClickListener = {
                        returnTicketResult()
                    },
                    leftClickListener = {
                        returnTicketResult()
                    })
            }, 2000)
        } else if (payBean?.orderType == 3L) {
            start(PayResultFragment.newInstance(2, payBean?.orderType!!, payBean?.orderId!!, payBean?.luggageType!!, payBean?.lostId!!))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onTicketPayResponse(data: TicketPayResponse) {
        // 火车票订单
        if (payBean?.orderType == 2L) {
            // For train orders this dialog is scheduled 2 s after the response, while payment is
            // launched at the same time.
            Handler().postDelayed({
                CustomDialog.showTicketPayDialog(mContext,
                    rightClickListener = {
                        returnTicketResult()
                    },
                    leftClickListener = {
                        returnTicketResult()
                    })
            },2000)
        }
        // Set before launching, so returning to this page triggers a state query.
        payRequested = true
        // 有 body 时由 PayLauncher 发起支付，否则调起微信支付
        if (null != data.body) {
            // Only onCancel reacts; success and errors are left to the later queryPayState.
            val launcher = PayLauncher(mContext, data.body!!, object : PayLauncher.Callback2 {
                override fun onCancel() {
                    showMessage(getString(R.string.pay_cancel))
                }

                override fun onComplete() {
                }

                override fun onError(payType:Int) {
                }

                override fun onSuccess() {
                }
            })
            launcher.launch()
        } else {
            initWXPay(data)
        }
    }

    /**
     * Hands the caller result code -1 with a SeatResponse for this order under "seat_response",
     * then closes the page.
     */
    private fun returnTicketResult() {
        val bundle = Bundle()
        bundle.putParcelable("seat_response", SeatResponse(payBean?.orderId))
        setFragmentResult(-1, bundle)
        pop()
    }
}
