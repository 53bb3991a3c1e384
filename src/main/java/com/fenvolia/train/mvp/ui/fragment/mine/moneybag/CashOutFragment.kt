/*
 * Shows a wallet balance above a list of withdrawal records and lets the user submit a withdrawal
 * request through the presenter. initData binds the header inputs, attaches the list adapter,
 * enables submit only while all three inputs have text, and asks the presenter for wallet details,
 * which come back through showWalletInfo. Submitting checks the amount against the stored balance
 * and a 0.1 minimum, then calls withdraw. The presenter may open a captcha whose success passes a
 * risk id to withdrawCheckRisk, and the result arrives in onWithdrawSuccess or onError. The
 * balance string and the walletFlows list are shared state; the adapter reads the same list
 * instance.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.moneybag

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.moneybag.WalletFlow
import com.fenvolia.train.app.entity.moneybag.WalletResponse
import com.fenvolia.train.app.entity.request.WalletDetail
import com.fenvolia.train.app.entity.request.Withdraw
import com.fenvolia.train.app.utils.setDotFilter
import com.fenvolia.train.app.utils.setSpaceFilter
import com.fenvolia.train.app.widget.dialog.CaptchaDialog
import com.fenvolia.train.app.widget.dialog.SuccessOrFailDialog
import com.fenvolia.train.mvp.contract.CashOutContract.View as CashOutView
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.di.component.DaggerCashOutComponent
import com.fenvolia.train.di.module.CashOutModule
import com.fenvolia.train.mvp.presenter.CashOutPresenter
import com.ishumei.smantifraud.SmAntiFraud
import com.jakewharton.rxbinding3.widget.textChanges
import com.jess.arms.di.component.AppComponent
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.Observable
import io.reactivex.functions.Function3

class CashOutFragment : BaseFragment<CashOutPresenter>(), CashOutView {

    companion object {
        fun newInstance(): CashOutFragment {
            return CashOutFragment()
        }
    }

    private var captchaDialog: CaptchaDialog? = null

    private var nameInput: EditText? = null
    private var amountInput: EditText? = null
    private var accountInput: EditText? = null
    private var submitButton: Button? = null
    private var allButton: TextView? = null
    /**
     * Kept as a string and parsed on each submit. Until wallet data loads it is "0.00", so any
     * amount above zero fails the balance check with the insufficient-balance message.
     */
    var balance = "0.00"
        private set

    /**
     * Starts with one entry of type 1, matching the item type registered for the empty layout.
     * That placeholder row stays until showWalletInfo receives a non-empty list.
     */
    private val walletFlows = arrayListOf(WalletFlow(type = 1))
    /**
     * The adapter is built on the same list instance that showWalletInfo clears and refills.
     */
    private val adapter = WalletDetailListAdapter(walletFlows)
    /**
     * Inflated once, without a parent. bindViews and addHeaderView both use this same instance, so
     * the bound inputs are the ones shown in the list header.
     */
    private val headerView by lazy { layoutInflater.inflate(R.layout.item_cash_out_input, null) }


    /**
     * initData calls this before subscribing to text changes, because those subscriptions read the
     * input fields assigned here.
     */
    private fun bindViews() {
        accountInput = headerView.findViewById(R.id.et_input_num)
        nameInput = headerView.findViewById(R.id.et_input_name)
        amountInput = headerView.findViewById(R.id.et_input_money)
        submitButton = headerView.findViewById(R.id.bt_cash_out_done)
        allButton = headerView.findViewById(R.id.tv_all)

        accountInput?.setSpaceFilter()
        nameInput?.setSpaceFilter()
        amountInput?.setDotFilter()

        submitButton?.setOnClickListener {
            // The amount is checked against the balance first, then against the minimum. With
            // balance "5.00", an amount of "6" gives the insufficient message and "0.05" gives the
            // too-low message, while "2" goes to the presenter.
            if (amountInput?.text.toString().toDouble() <= balance.toDouble()) {
                if (amountInput?.text.toString().toDouble() >= 0.1) {
                    // Member id and phone come from MMKV storage and default to "0" when absent.
                    // The fixed text and the SmAntiFraud device id go along with the three inputs.
                    mPresenter?.withdraw(
                        _mActivity, Withdraw(
                            AppConfig.instance.mmkv.decodeString("member_id", "0"),
                            accountInput?.text.toString(),           //提现到的支付宝号
                            amountInput?.text.toString(),           //提现金额（元）
                            nameInput?.text.toString(),           //提现支付宝名称
                            "提现-支付宝",
                            SmAntiFraud.getDeviceId(),
                            AppConfig.instance.mmkv.decodeString("phone_num", "0")
                        )
                    )
                } else {
                    showMessage("申请提现金额过低")
                }
            } else {
                showMessage("账户可提现金额不足")
            }
        }
    }

    /**
     * Called by the presenter with the pending request. The popup can't be closed by an outside
     * touch or the back key, so the user must finish the captcha. Only a success callback with the
     * flag true disables and dismisses the dialog, stores the returned id as rid, and resubmits
     * through withdrawCheckRisk. When the flag is false, nothing happens and the dialog stays
     * open.
     */
    override fun showCaptchaDialog(withdraw: Withdraw) {
        val pop = XPopup.Builder(context)
        pop.dismissOnTouchOutside(false)
        pop.dismissOnBackPressed(false)
        captchaDialog = CaptchaDialog(
            mContext,
            { i -> Log.e("TAG", "数美验证 init: $i") },
            { i -> Log.e("TAG", "数美验证 error: $i") },
            { Log.e("TAG", "数美验证 ready") },
            { s, b ->
                Log.e("TAG", "数美验证 success: $s / $b")
                if (b) {
                    captchaDialog?.disableCaptcha()
                    captchaDialog?.dismiss()
                    withdraw.rid = s.toString()
                    mPresenter?.withdrawCheckRisk(mContext, withdraw)
                }
            }
        )
        // Applies the builder's dismiss settings to the dialog before it is shown.
        pop.asCustom(captchaDialog)
        captchaDialog?.show()
    }

    override fun initData(bundle: Bundle?) {
        view?.findViewById<Button>(com.fenvolia.train.R.id.btn_back)?.setOnClickListener {
            killMyself()
        }
        view?.findViewById<TextView>(com.fenvolia.train.R.id.titleBar)?.text = "我的钱包"
        bindViews()
        adapter.addHeaderView(headerView)
        view?.findViewById<RecyclerView>(com.fenvolia.train.R.id.rv_cash_out_list)?.adapter = adapter
        // combineLatest emits only after every source has emitted. rxbinding textChanges emits the
        // current text on subscribe, so the button state is set right away and then follows each
        // edit. The subscription is handed to addDisposable.
        addDisposable(Observable.combineLatest(
            nameInput?.textChanges(),
            amountInput?.textChanges(),
            accountInput?.textChanges(),
            AllNotEmptyCombiner.instance
        ).subscribe { submitButton?.isEnabled = it })
        // Copies the current balance string into the amount field, so submitting it passes the
        // balance check exactly.
        allButton?.setOnClickListener {
            amountInput?.setText(balance)
        }
        view?.findViewById<SmartRefreshLayout>(com.fenvolia.train.R.id.sr_refresh)?.setOnRefreshListener {
            mPresenter?.loadWalletDetail(
                _mActivity,
                WalletDetail(
                    AppConfig.instance.mmkv.decodeString("member_id", "0"),
                    "2"
                )
            )
            // Ends the refresh animation right after the request is issued, not when the data
            // arrives.
            view?.findViewById<SmartRefreshLayout>(com.fenvolia.train.R.id.sr_refresh)?.finishRefresh()
        }
        // First load. The balance and list arrive later through showWalletInfo.
        mPresenter?.loadWalletDetail(
            _mActivity,
            WalletDetail(
                AppConfig.instance.mmkv.decodeString("member_id", "0"),
                "2"
            )
        )
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        return inflater.inflate(R.layout.fragment_cash_out, container, false)
    }

    override fun killMyself() {
        pop()
    }

    /**
     * Clearing the inputs also makes the combiner disable the submit button. A missing balance in
     * the response falls back to "0.00".
     */
    override fun onWithdrawSuccess(responseBaseModel: BaseResponse<WalletResponse>) {
        nameInput?.setText("")
        accountInput?.setText("")
        amountInput?.setText("")

        balance = responseBaseModel.data?.balance?.toString() ?: "0.00"
        amountInput?.hint = "可提现金额${balance}元"
        view?.findViewById<SmartRefreshLayout>(com.fenvolia.train.R.id.sr_refresh)?.scrollTo(0, 0)
        XPopup.Builder(_mActivity).asCustom(
            SuccessOrFailDialog(
                _mActivity,
                true,
                "提现申请成功！",
                "提现金额会在24小时到账"
            )
        ).show() as SuccessOrFailDialog
    }

    /**
     * Shows the failure dialog with the message passed in.
     */
    override fun onError(msg: String) {
        XPopup.Builder(_mActivity).asCustom(
            SuccessOrFailDialog(
                _mActivity,
                false,
                "提现申请失败！",
                msg
            )
        ).show() as SuccessOrFailDialog
    }

    /**
     * A null balance becomes "0.00". Load-more is enabled only when records came back. An empty
     * result leaves the current rows, the placeholder or an earlier list, on screen.
     */
    override fun showWalletInfo(balance: String?, walletFlowList: ArrayList<WalletFlow>) {
        this.balance = balance ?: "0.00"
        amountInput?.hint = "可提现金额${this.balance}元"
        view?.findViewById<SmartRefreshLayout>(com.fenvolia.train.R.id.sr_refresh)?.setEnableLoadMore(walletFlowList.size > 0)
        if (walletFlowList.size > 0) {
            walletFlows.clear()
            walletFlows.addAll(walletFlowList)
            // Sets the same walletFlows instance the adapter was built with, after its contents
            // have been replaced.
            adapter.setList(walletFlows)
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCashOutComponent.builder()
            .appComponent(appComponent)
            .cashOutModule(CashOutModule(this))
            .build()
            .inject(this)
    }

    /**
     * Combines the three input texts into the enabled flag for the submit button.
     */
    private class AllNotEmptyCombiner : Function3<CharSequence, CharSequence, CharSequence, Boolean> {
        override fun apply(
            charSequence: CharSequence,
            charSequence1: CharSequence,
            charSequence2: CharSequence
        ): Boolean {
            // Kotlin's infix and does not short-circuit, so all three checks always run; the
            // result is true only when none of the texts is empty.
            return charSequence.isNotEmpty() and charSequence1.isNotEmpty() and charSequence2.isNotEmpty()
        }

        companion object {
            /**
             * The combiner holds no state, so one shared instance serves every subscription.
             */
            val instance = AllNotEmptyCombiner()
        }
    }


    inner class WalletDetailListAdapter(list: ArrayList<WalletFlow>) :
        BaseMultiItemQuickAdapter<WalletFlow, BaseViewHolder>(list) {
        init {
            // Type 1 uses the empty-state layout and type 2 uses the record row layout.
            addItemType(1, R.layout.item_cash_out_null)
            addItemType(2, R.layout.item_cash_out)
        }

        override fun convert(helper: BaseViewHolder, item: WalletFlow) {
            // Type 1 rows bind nothing. Any other type is treated as a record row.
            when (helper.itemViewType) {
                1 -> {
                }
                else -> {
                    helper.setText(R.id.tv_money, item.amount.toString() + "元")
                    helper.setText(R.id.tv_date, item.createTime)
                    // Statuses "0" and "1" show in progress in green, and "3" and "4" show failed
                    // in orange. Any other value, including null, falls through to the grey
                    // success label.
                    when (item.status) {
                        "0" -> {
                            helper.setTextColor(R.id.tv_money_state, Color.parseColor("#FF49BB7B"))
                            helper.setText(R.id.tv_money_state, "提现中")
                        }
                        "1" -> {
                            helper.setTextColor(R.id.tv_money_state, Color.parseColor("#FF49BB7B"))
                            helper.setText(R.id.tv_money_state, "提现中")
                        }
                        "3" -> {
                            helper.setTextColor(R.id.tv_money_state, Color.parseColor("#FFF9713A"))
                            helper.setText(R.id.tv_money_state, "提现失败")
                        }
                        "4" -> {
                            helper.setTextColor(R.id.tv_money_state, Color.parseColor("#FFF9713A"))
                            helper.setText(R.id.tv_money_state, "提现失败")
                        }
                        else -> {
                            //提现成功
                            helper.setTextColor(R.id.tv_money_state, Color.parseColor("#FF868F95"))
                            helper.setText(R.id.tv_money_state, "提现成功")
                        }
                    }
                }
            }
        }
    }

}
