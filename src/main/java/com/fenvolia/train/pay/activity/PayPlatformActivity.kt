/*
 * Runs a payment screen for one order. It loads pay info for the order number in the launch
 * bundle, then shows the price, a countdown, an optional wallet row and a single-choice list of
 * payment channels. The pay button and the view model's LiveData results drive a chain of popups
 * in this order: a password-existence result, then either password entry or SMS authentication,
 * then password setup, then password entry again, then payment confirmation, ordering pay and the
 * result query. Request failures are routed by request path to the popup or state that made the
 * request. The pay bundle, the selection tracker and the wallet info object are shared by many of
 * these steps.
 */
package com.fenvolia.train.pay.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.PayPlatformBundle
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.web.WebBeanOrderingPay
import com.fenvolia.train.commonres.ext.dividerLine
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.secToTime
import com.fenvolia.train.commonres.ext.setOnclickNoRepeat
import com.fenvolia.train.commonres.ext.showLoadingExt
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.text4Html
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.BaseCenterSheetView
import com.fenvolia.train.commonres.widget.dialog.TitleTwoButtonDoneInvokeDialog
import com.fenvolia.train.commonres.widget.track.BaseTrackKeyProvider
import com.fenvolia.train.commonres.widget.track.BaseTrackLookUp
import com.fenvolia.train.commonservice.live.service.ILiveService
import com.fenvolia.train.commonservice.pay.bean.OrderingPayResponse
import com.fenvolia.train.commonservice.pay.bean.PayInfoResponse
import com.fenvolia.train.commonservice.pay.bean.PaymentChannel
import com.fenvolia.train.pay.R
import com.fenvolia.train.pay.adapter.PayModeAdapter
import com.fenvolia.train.pay.app.widget.PayAuthenticationView
import com.fenvolia.train.pay.app.widget.PayInputPasswordView
import com.fenvolia.train.pay.app.widget.PaySetPassword
import com.fenvolia.train.pay.databinding.ActivityPayPlatformBinding
import com.fenvolia.train.pay.viewmodel.PayPlatformViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.toast
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import me.hgj.jetpackmvvm.network.LoadStatusEntity
import eventbus.EventBus
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.math.BigDecimal
import java.util.Calendar

/**
 * 支付界面
 */
@Route(path = "/pay/PayPlatformActivity")
class PayPlatformActivity : BaseActivityNew<PayPlatformViewModel, ActivityPayPlatformBinding>() {

    /**
     * MODE_SET is used when no wallet password exists. MODE_RESET is used after a forgotten
     * password, or when existLiveData reports that a password already exists.
     */
    companion object {
        const val MODE_SET = 0
        const val MODE_RESET = 1
    }

    /**
     * Filled by the ARouter syringe using this route path. It stays null if nothing resolves, so
     * every use goes through a safe call.
     */
    @Autowired(name = "/live/service/ILiveServiceImpl")
    @JvmField
    var liveService: ILiveService? = null

    // ==========================================================================
    // 状态与属性
    // ==========================================================================

    private var payModeAdapter: PayModeAdapter? = null

    /** The running payment countdown; a newer pay info replaces it. */
    private var countdownJob: Job? = null

    // Dialogs
    private var passwordInputView: PayInputPasswordView? = null
    /**
     * Replaced each time an authentication popup opens. onSmsCodeSent, onSmsVerifyResult and
     * onRequestError all act on the most recently created instance.
     */
    private var authenticationView: PayAuthenticationView? = null
    /**
     * Like authenticationView, this holds only the last set-password popup, which
     * onPasswordSetResult and onRequestError then address.
     */
    private var setPasswordView: PaySetPassword? = null

    // Data extraction
    private val platformBundle: PayPlatformBundle? by lazy {
        // Read once, on first access. It is null when the intent has no extras or no parcel under
        // this key, and then every orderNo, orderId, isH5 and payBack lookup is null too.
        intent.extras?.getParcelable<PayPlatformBundle>("bundle_pay_platform")
    }

    // ==========================================================================
    // Lambda 回调
    // ==========================================================================

    // 密码设置/重置回调: (password, logoutToken)
    private val setPasswordAction: (String, Int) -> Unit = { password, logoutToken ->
        mViewModel.setPassword(password, logoutToken)
    }

    // 获取验证码回调
    private val getSmsCodeAction: () -> Unit = {
        mViewModel.getSmsCode()
    }

    // 验证验证码回调
    private val verifyCodeAction: (String) -> Unit = { code ->
        mViewModel.verifySmsCode(code)
    }

    // 密码输入完成回调
    private val passwordCompletedAction: (CharSequence) -> Unit = { password ->
        mViewModel.verifyPassword(password)
    }

    // 忘记密码回调
    private val forgetPasswordAction: () -> Unit = {
        passwordInputView?.dismissWith {
            // Runs inside the dismiss callback, so the reset-mode authentication popup opens only
            // after the password popup has closed.
            authenticationView = PayAuthenticationView(
                this, MODE_RESET, getSmsCodeAction, verifyCodeAction
            )
            authenticationView?.showPopupView(
                this,
                isDismissOnTouchOutside = false,
                isDestroyOnDismiss = true,
                autoOpenSoftInput = false
            )?.toggle()
        }
    }

    // ==========================================================================
    // 生命周期
    // ==========================================================================

    override fun layoutId() = R.layout.activity_pay_platform

    /**
     * FLAG_SECURE keeps this window's content out of screenshots and non-secure displays.
     * initPageData then starts the first pay-info request.
     */
    override fun initView(savedInstanceState: Bundle?) {
        liveService?.initFloatingWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        initPageData()
    }

    override fun createObserver() {
        // A value of 0 only shows a cancel toast. Any other value, including null, starts a
        // pay-result query (see handleWechatCancel).
        EventBus.get<Int>("EVENT_WECHAT_CANCEL").observe(this) { handleWechatCancel(it) }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the false call in onPause, so the live service knows when this page is in
        // the foreground.
        liveService?.showByCommodityPage(true)
    }

    override fun onPause() {
        super.onPause()
        liveService?.showByCommodityPage(false)
    }

    /**
     * Retries reuse the same order number from the bundle.
     */
    override fun onLoadRetry() {
        mViewModel.getPayInfo(getPayBundle()?.orderNo)
    }

    override fun getLoadingView(): View = mDatabind.content

    // ==========================================================================
    // UI 初始化与布局
    // ==========================================================================

    private fun initPageData() {
        // Toolbar
        mDatabind.publicToolbar.publicToolbar.initBlack(
            ToolbarBlack(
                title = "支付",
                titleColor = R.color.white,
                rightOnClickListener = { showQuitPayDialog() }
            )
        )

        // Enlarges the small tips icon's touch area by 5 so it is easier to tap.
        ClickUtils.expandClickArea(mDatabind.ivTips, 5)
        // The answer arrives through payInfoLiveData, which triggers showPayInfo. Failures come
        // back under "/v1/order/pay/info" and switch the page to the error UI.
        mViewModel.getPayInfo(getPayBundle()?.orderNo)
    }

    private fun initPaymentMethodsList(response: PayInfoResponse) {
        // 初始化适配器变量
        val adapter = PayModeAdapter(response.paymentChannels ?: arrayListOf())
        // Kept on the activity, but selection is read through mViewModel.tracker.
        this.payModeAdapter = adapter

        // 查找默认选中项
        val initialSelectedChannel = response.paymentChannels
            ?.filterIndexed { index, item -> item.selected }
            ?.singleOrNull()

        // Declared before the builder so the predicate below can read the tracker once it is
        // built. The tracker is null while the builder is running. Its id gets the current time in
        // milliseconds, so each rebuild uses a new selection id.
        var selectionTracker: SelectionTracker<PaymentChannel>? = null

        mDatabind.payRecycleView.apply {
            setHasFixedSize(true)
            this.adapter = adapter
        }

        // 构建 SelectionTracker
        selectionTracker = SelectionTracker.Builder(
            "items-selection${Calendar.getInstance().timeInMillis}",
            mDatabind.payRecycleView,
            BaseTrackKeyProvider(adapter),
            BaseTrackLookUp(mDatabind.payRecycleView),
            StorageStrategy.createParcelableStorage(PaymentChannel::class.java)
        ).withSelectionPredicate(object : SelectionTracker.SelectionPredicate<PaymentChannel>() {
            // 禁止取消选中和重复选中
            override fun canSetStateForKey(key: PaymentChannel, nextState: Boolean): Boolean {
                // Deselection is refused, and so is re-selecting the current item. With A
                // selected, tapping A returns false and tapping B returns true; because
                // canSelectMultiple is false, B then replaces A.
                if (!nextState) return false

                // 获取当前选中的唯一项
                val currentSelectedItem = selectionTracker?.selection?.firstOrNull()

                // 如果点击的不是当前已选中的项，则允许选中
                return currentSelectedItem != key
            }

            override fun canSelectMultiple(): Boolean = false
            override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean = true
        }).build()

        // The same tracker goes to the adapter, which shows the checked state, and to the view
        // model, which every later selection read uses.
        adapter.setMSelectionTracker(selectionTracker)
        mViewModel.tracker = selectionTracker

        // 恢复默认选中
        if (initialSelectedChannel != null) {
            // A default channel is found only when exactly one channel has selected set.
            // singleOrNull gives null for zero or two or more such channels, and then nothing is
            // preselected. This select happens before the observer is added, so the label is set
            // explicitly at the end of this method.
            mViewModel.tracker?.select(initialSelectedChannel)
        }

        // 设置装饰
        mDatabind.payRecycleView.adapter = adapter
        mDatabind.payRecycleView.dividerLine(R.color.ebeef5, 1, 20f, 20f)

        // 监听支付方式变化
        mViewModel.tracker?.addObserver(object : SelectionTracker.SelectionObserver<PaymentChannel>() {
            // Reacts to channel changes, including the clearSelection issued when a single-payment
            // wallet is checked.
            override fun onSelectionChanged() {
                super.onSelectionChanged()
                val selectedChannel = mViewModel.tracker?.selection?.firstOrNull()

                if (selectedChannel != null) {
                    // A wallet that can only pay alone cannot be combined with a channel, so
                    // picking a channel unchecks it. The checkbox listener then fires and updates
                    // the walletInfo selected flag.
                    if (mViewModel.walletLiveData.value?.balanceSinglePayment == true) {
                        // 钱包仅支持单独支付时，取消钱包选中
                        mDatabind.walletCb.isChecked = false
                    }
                }
                updatePayButtonText(selectedChannel)
            }
        })

        val checkedChannel = mViewModel.tracker?.selection?.firstOrNull()
        updatePayButtonText(checkedChannel)
        // The pay button is shown only after the channel list and its label are ready.
        mDatabind.toPay.visible()
    }

    /**
     * The label is the channel name, or "确认支付" when no channel is selected. The remainder from
     * calculateRemainingAmount is shown only when the wallet is selected and a channel is chosen;
     * otherwise the full payAmount is shown. For example, with the wallet checked but no channel
     * selected, the full amount is shown.
     */
    private fun updatePayButtonText(payChannel: PaymentChannel?) {
        val mode = payChannel?.payChannelName ?: "确认支付"
        val payText = if (mViewModel.walletLiveData.value?.selected == true && payChannel != null) {
            "$mode ${getString(R.string.rmb)}${mViewModel.calculateRemainingAmount()}"
        } else {
            "$mode ${getString(R.string.rmb)}${mViewModel.payInfoLiveData.value?.payAmount}"
        }
        mDatabind.toPay.text(payText)
    }

    // ==========================================================================
    // 数据绑定与逻辑
    // ==========================================================================

    private fun showPayInfo(response: PayInfoResponse) {
        // Any successful pay-info result restores the content view from a previous error or
        // loading state.
        showSuccessUi()
        mDatabind.tvPpTitle.text(response.payTitle)

        // A null amount is shown as "0.00" after the ¥ sign.
        val payAmount = response.payAmount
        SpanUtils.with(mDatabind.tvPpPrice)
            .append("¥")
            .setFontSize(17, true)
            .append(payAmount ?: "0.00")
            .create()

        // 倒计时逻辑
        countdownJob?.cancel()
        if (response.remainingPaymentTime > 0L) {
            // Counts down in 1000 ms steps from remainingPaymentTime toward 0. For 5500 ms the
            // ticks are 5500, 4500 … 500, six in all, showing 5 down to 0 seconds. The loop lives
            // in lifecycleScope, so it stops when this screen is destroyed, and a newer pay info
            // cancels it.
            countdownJob = lifecycleScope.launch {
                val countdownTime = response.remainingPaymentTime
                for (time in countdownTime downTo 0L step 1000) {
                    mDatabind.tvPpLaveTime.text =
                        String.format(getString(R.string.pay_syzfsj, secToTime(time.div(1000.toLong()))))
                    // The ms left is posted on every tick. The last tick is the remainder below
                    // 1000, for example 500 for 5500, so 0 is posted only when the start is a
                    // whole multiple of 1000.
                    mViewModel.countdownLiveData.postValue(time)
                    delay(1000)
                }
            }
        } else {
            // When no time is left, a zero time is shown and no countdown is started.
            mDatabind.tvPpLaveTime.text = String.format(getString(R.string.pay_syzfsj, "00:00:00"))
        }

        // 钱包信息
        mDatabind.clWall.visibleOrGone(response.walletInfo?.whetherState == 1)
        response.walletInfo?.let { walletInfo ->
            mViewModel.walletLiveData.value = walletInfo
            mDatabind.walletCb.isChecked = walletInfo.selected

            mDatabind.walletImage.loadImage(
                photoPath = walletInfo.walletIcon,
                placeholder = 0
            )
            mDatabind.tvContent.visibleOrGone(!walletInfo.balanceSinglePayment)
            mDatabind.tvContent.text4Html(walletInfo.paymentDescription ?: "")
            // This second visibility call overrides the one above, so tvContent ends up visible
            // exactly when paymentDescription is not empty.
            mDatabind.tvContent.visibleOrGone(walletInfo.paymentDescription.isNotEmpty())
            mDatabind.payTitle.text(walletInfo.walletDisplayLabel ?: "钱包余额")

            // Both amounts are parsed as BigDecimal. For example, a balance of "100.00" with a
            // usable amount of "30.00" shows the tips icon, unless the wallet is single-payment
            // only.
            val condition = !walletInfo.balanceSinglePayment && BigDecimal(walletInfo.walletBalance) > BigDecimal(walletInfo.canUseAmount)
            mDatabind.ivTips.visibleOrGone(condition)
        }

        // The channel list is built last, so the first button label already sees the wallet info
        // stored above.
        initPaymentMethodsList(response)
    }

    private fun onOrderingPaySuccess(response: OrderingPayResponse) {
        mViewModel.pay(this, response, getPayBundle())
    }

    private fun onPayStatusChanged(status: Int?) {
        // Only status 2 leads to the final result handling. Any other value, including null, just
        // dismisses the loading view.
        if (status == 2) {
            mViewModel.payResult(this, getPayBundle())
        } else {
            dismissLoading()
        }
    }

    // ==========================================================================
    // 交互逻辑 (点击, 退出, 结束页面)
    // ==========================================================================

    override fun onBindViewClick() {
        // Every change of isChecked, whether from a tap, the clWall toggle or the selection
        // observer, goes through onWalletCheckedChanged.
        mDatabind.walletCb.setOnCheckedChangeListener { view, isChecked ->
            onWalletCheckedChanged(view, isChecked)
        }

        setOnclickNoRepeat(mDatabind.toPay, mDatabind.clWall, mDatabind.ivTips) {
            when (it.id) {
                mDatabind.toPay.id -> {
                    // The checkbox state, not the walletInfo flag, tells submitPayment whether to
                    // use the wallet.
                    val checked = mDatabind.walletCb.isChecked
                    mViewModel.submitPayment(checked, getPayBundle()?.orderNo)
                }
                mDatabind.clWall.id -> {
                    // Toggling the checkbox here also goes through the checked-change listener, so
                    // the whole row behaves like the checkbox.
                    mDatabind.walletCb.isChecked = !mDatabind.walletCb.isChecked
                }
                mDatabind.ivTips.id -> {
                    BaseCenterSheetView(
                        this,
                        BasePopViewEntry(
                            titleText = "钱包余额使用说明",
                            messageText = mViewModel.payInfoLiveData.value?.walletInfo?.directionsForUse,
                            singleText = getString(R.string.i_know)
                        )
                    )
                        .showPopupView(this)
                        .toggle()
                }
            }
        }
    }

    /**
     * The new state is written into the shared walletInfo first, so updatePayButtonText and
     * calculateRemainingAmount see it.
     */
    private fun onWalletCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        mViewModel.payInfoLiveData.value?.walletInfo?.selected = isChecked
        var mode = mViewModel.tracker?.selection?.firstOrNull()?.payChannelName ?: "确认支付"

        if (isChecked) {
            if (mViewModel.walletLiveData.value?.balanceSinglePayment == true) {
                // A single-payment wallet replaces any channel. Clearing the selection fires the
                // observer with no channel, and the line below sets the full-amount label.
                mViewModel.tracker?.clearSelection()
                mDatabind.toPay.text("确认支付 ${getString(R.string.rmb)}${mViewModel.payInfoLiveData.value?.payAmount}")
            } else {
                // Combined payment: the label shows the channel name and only the part not covered
                // by the wallet.
                mDatabind.toPay.text("$mode ${getString(R.string.rmb)}${mViewModel.calculateRemainingAmount()}")
            }
        } else {
            mDatabind.toPay.text("$mode ${getString(R.string.rmb)}${mViewModel.payInfoLiveData.value?.payAmount}")
        }

        // Reports the click to Sensors analytics, because this listener replaces a normal click
        // handler.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    private fun showSetPasswordDialog() {
        // Reset mode is chosen when a password already exists, otherwise set mode.
        val mode = if (mViewModel.existLiveData.value == true) MODE_RESET else MODE_SET
        setPasswordView = PaySetPassword(this, mode, setPasswordAction)
        setPasswordView?.showPopupView(
            this,
            isDismissOnTouchOutside = false,
            isDestroyOnDismiss = true,
            autoOpenSoftInput = true
        )?.toggle()
    }

    private fun showInputPasswordDialog() {
        passwordInputView = PayInputPasswordView(this, passwordCompletedAction, forgetPasswordAction)
        passwordInputView?.showPopupView(
            this,
            isDismissOnTouchOutside = false,
            isDestroyOnDismiss = true,
            autoOpenSoftInput = true
        )?.toggle()
    }

    /**
     * Only true opens password entry. False or null starts SMS authentication in set mode.
     */
    private fun showPasswordOrAuthDialog(exists: Boolean?) {
        if (exists == true) {
            showInputPasswordDialog()
        } else {
            authenticationView = PayAuthenticationView(this, MODE_SET, getSmsCodeAction, verifyCodeAction)
            authenticationView?.showPopupView(
                this,
                isDismissOnTouchOutside = false,
                isDestroyOnDismiss = true,
                autoOpenSoftInput = false
            )?.toggle()
        }
    }

    // 状态回调逻辑
    private fun onSmsCodeSent(data: String?) {
        showMessage("验证码已发送")
        // Updates the open authentication popup after the SMS code is sent.
        authenticationView?.setSmsCodeSuccess()
    }

    private fun onSmsVerifyResult(data: String?) {
        // After a successful code check, the authentication popup closes and then the set-password
        // popup opens.
        authenticationView?.dismissWith { showSetPasswordDialog() }
    }

    private fun onPasswordSetResult(data: String?) {
        // A password length of 0 selects the "set" message; any other value selects the "reset"
        // message.
        if (mViewModel.passwordLength.value == 0) {
            toast("密码设置成功，请输入密码进行支付")
        } else {
            toast("密码重置成功，请输入密码进行支付")
        }
        // After the password is saved, the user is sent straight to password entry to finish
        // paying.
        setPasswordView?.dismissWith { showInputPasswordDialog() }
    }

    private fun onPasswordInputFinished(data: String?) {
        // The keyboard is hidden before dismissing, then confirmation is requested. Its result
        // reaches orderingPayLiveData.
        passwordInputView?.hideSoftInput()
        passwordInputView?.dismiss()
        mViewModel.payConfirm(getPayBundle()?.orderNo)
    }

    /**
     * All result observers are registered here. Each one moves the popup chain or the payment flow
     * one step forward.
     */
    override fun onRequestSuccess() {
        mViewModel.payInfoLiveData.observe(this) { showPayInfo(it) }
        mViewModel.existLiveData.observe(this) { showPasswordOrAuthDialog(it) }

        mViewModel.setPasswordLiveData.observe(this) { onPasswordSetResult(it) }
        mViewModel.smsCodeLiveData.observe(this) { onSmsCodeSent(it) }
        mViewModel.smsVerifyLiveData.observe(this) { onSmsVerifyResult(it) }

        mViewModel.passwordVerifyLiveData.observe(this) { onPasswordInputFinished(it) }
        mViewModel.orderingPayLiveData.observe(this) { onOrderingPaySuccess(it) }
        mViewModel.payResultLiveData.observe(this) { onPayStatusChanged(it) }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Each failing request path is sent to the popup or state that issued it, so that popup
        // can show its own error. Paths not listed get only the base handling.
        when (loadStatus.requestCode) {
            "/v1/user_center/app/wallet/password/verify" -> passwordInputView?.verifyError()
            "/v1/user_center/app/sms/api/code/verify" -> authenticationView?.verifyError()
            "/v1/order/pay/info" -> showErrorUi()
            "/v1/user_center/app/wallet/password/set" -> setPasswordView?.verifyError()
            "/v1/order/pay/result" -> dismissLoading()
        }
    }

    private fun getPayBundle(): PayPlatformBundle? = platformBundle

    /**
     * State 0 means the payment was cancelled. Any other value, including null, shows loading and
     * queries the result, which returns through payResultLiveData.
     */
    private fun handleWechatCancel(state: Int?) {
        if (state == 0) toast("支付取消") else {
            showLoadingExt()
            mViewModel.searchPayResult()
        }
    }

    /**
     * Back never closes the page directly; it always asks for confirmation first.
     */
    override fun onBackPressed() = showQuitPayDialog()

    /**
     * Only the left button has an action here: it cancels the exit in the view model and then
     * finishes the payment.
     */
    private fun showQuitPayDialog() {
        TitleTwoButtonDoneInvokeDialog(
            this,
            BasePopViewEntry(
                titleText = getString(R.string.pay_qdyfqzf),
                leftText = getString(R.string.pay_qrlk),
                rightText = getString(R.string.pay_jxzf),
                leftTextColor = R.color.FF3C3C3C,
                rightTextColor = R.color.FF007AFF,
                leftClickListener = {
                    mViewModel.annulExit()
                    finishPayment()
                },
            )
        ).showPopupView(this).toggle()
    }

    private fun finishPayment() {
        // For H5 orders, the web side is told the order id with state 4 before the page leaves.
        if (getPayBundle()?.isH5 == true) {
            EventBus.get<WebBeanOrderingPay>("event_pay_ordering").post(WebBeanOrderingPay(getPayBundle()?.orderId, 4))
        }
        // With a payBack route, the page finishes only in the navigation callback, after the
        // target has opened with pay_order_id. Without one, it finishes at once.
        if (getPayBundle()?.payBack.isNotEmpty()) {
            getPayBundle()?.payBack?.navigation(
                context = this,
                bundle = bundleOf("pay_order_id" to getPayBundle()?.orderId),
                navCallback = { finish() })
        } else {
            finish()
        }
    }
}
