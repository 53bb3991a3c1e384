/*
 * Shows the payment details of a scramble task passed in through the arguments, lets the user pick
 * WeChat (code 2) or Alipay (code 1), and asks the presenter to pay with the chosen code.
 * handlePayResponse hands a non-blank response body to PayLauncher and otherwise builds a WeChat
 * SDK request from the response fields. It also sets needsRefresh, so that the next time the
 * fragment becomes visible it asks the presenter for the pay state. navigateToPayResult then opens
 * RobPayResultFragment with result code 3 or 5. Both the back button and system back open a
 * confirmation popup whose cancel action leaves through killMyself.
 */
package com.fenvolia.train.mvp.ui.fragment.rob

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.event.EventRobTobePayMessage
import com.fenvolia.train.app.entity.request.PayScrambleTaskRequest
import com.fenvolia.train.app.entity.response.PayScrambleTaskResponse
import com.fenvolia.train.app.entity.response.PayTypeResponse
import com.fenvolia.train.app.entity.response.ScrambleTaskResponse
import com.fenvolia.train.app.utils.pay.PayLauncher
import com.fenvolia.train.app.utils.pay.WeChatShareHelper
import com.fenvolia.train.app.widget.dialog.TitleTwoButtonDialog
import com.fenvolia.train.core.contract.RobPayDetailContract.View as RobPayDetailView
import com.fenvolia.train.di.component.DaggerRobPayDetailComponent
import com.fenvolia.train.di.module.RobPayDetailModule
import com.fenvolia.train.mvp.presenter.RobPayDetailPresenter
import com.fenvolia.train.mvp.ui.adapter.luggage.PayTypeAdapter
import com.fenvolia.train.mvp.ui.fragment.MyHomeFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 抢票-支付详情页
 */
class RobPayDetailFragment: BaseFragment<RobPayDetailPresenter>(), RobPayDetailView {

    /**
     * Created in initData, so nothing may touch it before that runs.
     */
    private lateinit var payTypeAdapter: PayTypeAdapter

    /**
     * Passed to the adapter as its list; the item click handler reads entries from it by adapter
     * position.
     */
    private val payTypes: ArrayList<PayTypeResponse> = arrayListOf()

    // 支付方式：2 微信，1 支付宝
    private var selectedPayType: Int = 2

    /**
     * Stays null unless the fragment was built by newInstance; scramble ids then fall back to 0L
     * where a default is given.
     */
    private var scrambleTask: ScrambleTaskResponse? = null

    /**
     * Stays false until a payment has been handed off, so the first visibility does not query the
     * pay state.
     */
    private var needsRefresh: Boolean = false

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_rob_pay_detail, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        // The key must match the one written in newInstance.
        scrambleTask = arguments?.getParcelable("KEY_SCRAMBLE_INFO")
        requireView().findViewById<TextView>(R.id.titleBar)?.text = getString(com.fenvolia.traintravel.R.string.r_payment_details)
        // setScale(2) renders two decimals, e.g. an amount of 12.5 shows as "12.50".
        requireView().findViewById<TextView>(R.id.tv_rob_pay_details_amount)?.text = scrambleTask?.totalAmount?.setScale(2).toString()
        requireView().findViewById<TextView>(R.id.tv_rob_pay_details_finally_amount)?.text = scrambleTask?.totalAmount?.setScale(2).toString()
        ArmsUtils.configRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_rob_pay_type), LinearLayoutManager(mContext))
        payTypeAdapter = PayTypeAdapter(payTypes)
        requireView().findViewById<RecyclerView>(R.id.rv_rob_pay_type)?.adapter  = payTypeAdapter
        // WeChat is listed first and preselected, which matches the default selectedPayType of 2.
        payTypeAdapter.setList(
            listOf(PayTypeResponse(getString(com.fenvolia.traintravel.R.string.r_wechat), "2",true),
                PayTypeResponse(getString(com.fenvolia.traintravel.R.string.r_alipay), "1", false))
        )
        // Single selection: every flag is cleared, the tapped item is marked and the whole list is
        // redrawn. The string code is parsed, e.g. "1" becomes 1 for Alipay.
        payTypeAdapter.setOnItemClickListener{ adapter, _, position ->
            selectedPayType = payTypes[position].payType.toInt()
            payTypes.forEach {
                it.isSelect = false
            }
            payTypes[position].isSelect = true
            adapter.notifyDataSetChanged()
        }
        // The popup cannot be dismissed by back or by an outside tap, so the user has to press one
        // of its buttons; cancel leaves through killMyself.
        val popupBuilder = XPopup.Builder(mContext)
        popupBuilder.dismissOnBackPressed(false)
        popupBuilder.dismissOnTouchOutside(false)
        val dialog = TitleTwoButtonDialog(mContext, cancelClickListener = {killMyself()})
        popupBuilder.asCustom(dialog)
        // Kept in the inherited popupView so that onBackPressedSupport can show the same dialog.
        popupView = dialog
        // The back button asks for confirmation instead of leaving at once.
        addDisposable(requireView().findViewById<Button>(R.id.btn_back).clicks().subscribe{
            popupView?.show()
        })
        // 支付
        addDisposable(requireView().findViewById<Button>(R.id.btn_rob_pay_details_pay).clicks().subscribe{
            // 判断是否安装了微信
            if(selectedPayType == 2 && !WeChatShareHelper.isInstalled(mContext)) {
                // WeChat was chosen but is not installed, so only a message is shown and the
                // presenter is not called.
                showMessage(getString(com.fenvolia.traintravel.R.string.r_no_installed_wechat))
                return@subscribe
            }
            // Sends the scramble id together with the selected pay type code.
            mPresenter?.payScramble(scrambleTask?.scrambleId!!,
                PayScrambleTaskRequest(selectedPayType))
        })
    }

    override fun setData(data: Any?) {

    }

    /**
     * Builds the Dagger component with this fragment as the view and injects this fragment's
     * dependencies.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerRobPayDetailComponent
            .builder()
            .appComponent(appComponent)
            .robPayDetailModule(RobPayDetailModule(this))
            .build()
            .inject(this)
    }

    override fun showErrorMessage(message: String) {
        showMessage(message)
    }

    override fun showFailure(message: String) {
        showMessage(message)
    }

    /**
     * needsRefresh is set first so that coming back from the payment flow triggers loadPayState.
     * Only cancel shows feedback; the other callbacks are empty, so the outcome comes from the
     * pay-state query.
     */
    override fun handlePayResponse(response: PayScrambleTaskResponse) {
        needsRefresh = true
        if(!response.body.isNullOrBlank()) {
            PayLauncher(mContext, response.body!!, object : PayLauncher.Callback2 {
                override fun onSuccess() {}

                override fun onError(state: Int) {}

                override fun onCancel() {
                    showMessage(getString(com.fenvolia.traintravel.R.string.r_payment_cancel))
                }

                override fun onProcessing() {

                }

            }).launch()
        } else {
            invokeWechatPay(response)
        }
    }

    /**
     * Pay state 2 opens the result page with code 3 (success) and posts "event_pay_success". Pay
     * state 3 opens it with code 5 (failure). Any other state changes nothing.
     */
    override fun navigateToPayResult(state: Int) {
        when(state) {
            // 支付成功
            2 -> {
                start(RobPayResultFragment.newInstance(3, scrambleTask?.scrambleId ?: 0L))
                EventBusManager.getInstance().post(EventMessage("event_pay_success"))
            }
            // 支付失败
            3 -> {
                start(RobPayResultFragment.newInstance(5, scrambleTask?.scrambleId ?: 0L))
            }
        }
    }

    /**
     * Consumes system back and shows the same confirmation popup as the back button.
     */
    override fun onBackPressedSupport(): Boolean {
        popupView?.show()
        return true
    }

    /**
     * Runs again when the fragment returns to the foreground, for example after the payment app
     * closes.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if(needsRefresh) {
            mPresenter?.loadPayState(scrambleTask?.scrambleId ?: 0L)
        }
    }

    /**
     * If GrabVotesListFragment and RobToBePaidFragment are both in the stack, this page just pops.
     * If only the list is there, it posts EventRobTobePayMessage and pops back to the list,
     * keeping it. Otherwise it pops back to MyHomeFragment.
     */
    override fun killMyself() {
        if(findFragment(GrabVotesListFragment::class.java) != null) {
            if(findFragment(RobToBePaidFragment::class.java) != null) {
                pop()
            } else {
                EventBusManager.getInstance().post(EventRobTobePayMessage())
                popTo(GrabVotesListFragment::class.java, false)
            }
        } else {
            popTo(MyHomeFragment::class.java, false)
        }
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    companion object {
        /**
         * Stores the task under the key that initData reads.
         */
        fun newInstance(item: ScrambleTaskResponse): RobPayDetailFragment {
            val fragment = RobPayDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("KEY_SCRAMBLE_INFO", item)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Copies the payment fields from the response into a PayReq unchanged. The SDK instance is
     * registered with the same appId before the request is sent.
     */
    private fun invokeWechatPay(response: PayScrambleTaskResponse) {
        val iwxApi = WXAPIFactory.createWXAPI(mContext, response.appId)
        iwxApi.registerApp(response.appId)
        val weChatRequest = PayReq()
        weChatRequest.appId = response.appId
        weChatRequest.partnerId = response.partnerId
        weChatRequest.prepayId = response.prepayId
        weChatRequest.packageValue = response.packageValue
        weChatRequest.nonceStr = response.nonceStr
        weChatRequest.timeStamp = response.timeStamp
        weChatRequest.sign = response.sign
        iwxApi.sendReq(weChatRequest)
    }
}
