/*
 * Runs the cash-out screen, a list whose header holds the name, account-number and amount inputs
 * and the submit button. Text watchers copy each field into the view model's LiveData. Observers
 * turn the view model's valueCheck into the button's enabled state, show balance updates in the
 * amount hint, and show a dialog for each successOrFail value. mViewModel.amount is the ceiling
 * for a withdrawal. It is seeded from the walletBalance extra and replaced whenever a balance or
 * wallet response arrives.
 */
package com.fenvolia.train.wallet.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.SuccessOrFailBean
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.setDotFilter
import com.fenvolia.train.commonres.ext.setSpaceFilter
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.SuccessOrFailDialog
import com.fenvolia.train.wallet.R
import com.fenvolia.train.wallet.adapter.CashOutListAdapter
import com.fenvolia.train.wallet.app.bean.WalletResponse
import com.fenvolia.train.wallet.app.bean.Withdraw
import com.fenvolia.train.wallet.databinding.WalletActivityCashOutBinding
import com.fenvolia.train.wallet.viewmodel.CashOutViewModel
import com.ishumei.smantifraud.SmAntiFraud

/**
 * The header is inflated with a null parent, which is the case this lint check reports.
 */
@SuppressLint("InflateParams")
@Route(path = "/wallet/CashOutActivity")
class CashOutActivity : BaseActivityNew<CashOutViewModel, WalletActivityCashOutBinding>() {

    @Autowired(name = "key_wallet_balance")
    @JvmField
    var walletBalance: String? = null

    /**
     * The adapter is built on the view model's walletFlows list, so it shares that list rather
     * than keeping its own.
     */
    private val adapter: CashOutListAdapter by lazy { CashOutListAdapter(mViewModel.walletFlows) }
    private val headerView: View by lazy { layoutInflater.inflate(R.layout.wallet_item_cash_out_input, null) }
    /**
     * These header views stay null until initHeader looks them up, and every later use goes
     * through ?. so a missing view just skips the call.
     */
    private var inputName: EditText? = null
    private var inputMoney: EditText? = null
    private var inputNum: EditText? = null
    private var cashOutButton: Button? = null
    private var allText: TextView? = null

    override fun layoutId(): Int = R.layout.wallet_activity_cash_out

    override fun initView(savedInstanceState: Bundle?) {
        initBlack(findViewById(R.id.public_toolbar), ToolbarBlack(title = "提现"))
        // initHeader must run before the listeners below are attached, because until then the
        // input fields are null and no watcher would be added.
        initHeader()
        adapter.addHeaderView(headerView)
        mDatabind.cashOutList?.adapter = adapter
        inputName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mViewModel.nameText.value = s.toString()
            }
        })

        inputMoney?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mViewModel.moneyText.value = s.toString()
            }
        })

        inputNum?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mViewModel.numText.value = s.toString()
            }
        })

        // Mirrors the button's label, which the buttonText observer sets, into doneText.
        cashOutButton?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mViewModel.doneText.value = s.toString()
            }
        })

        // Tapping "all" fills the amount field with the whole available amount, which the amount
        // watcher then passes to moneyText.
        allText?.onClick {
            inputMoney?.setText(mViewModel.amount)
        }

        // This runs after the watchers are attached. With no extra the limit is "0.00", and the
        // hint shows it through the wallet_txje format.
        mViewModel.amount = walletBalance ?: "0.00"
        inputMoney?.hint = String.format(getString(R.string.wallet_txje), mViewModel.amount)
    }

    private fun initHeader() {
        inputNum = headerView.findViewById(R.id.et_input_num)
        inputName = headerView.findViewById(R.id.et_input_name)
        inputMoney = headerView.findViewById(R.id.et_input_money)
        cashOutButton = headerView.findViewById(R.id.bt_cash_out_done)
        allText = headerView.findViewById(R.id.tv_all)
        inputNum?.setSpaceFilter()
        inputName?.setSpaceFilter()
        inputMoney?.setDotFilter()
        cashOutButton?.onClick {
            // Both sides are compared as doubles, and an amount equal to the balance is allowed.
            // For example, with a balance of "100.00" an input of "100" submits, while "100.01"
            // shows the wallet_jebz message.
            if(inputMoney?.text.toString().toDouble() <= mViewModel.amount.toDouble()) {
                // Member id and phone come from MMKV and fall back to "0" when absent. The request
                // also carries the three inputs, the wallet_txzfb string and the SmAntiFraud
                // device id.
                mViewModel.withdraw(
                    this, Withdraw(
                        mmkv.decodeString("member_id", "0"),
                        inputNum?.text.toString(),
                        inputMoney?.text.toString(),
                        inputName?.text.toString(),
                        getString(R.string.wallet_txzfb),
                        SmAntiFraud.getDeviceId(),
                        mmkv.decodeString("phone_num", "0")
                    )
                )
            } else showMessage(getString(R.string.wallet_jebz))
        }
    }

    override fun createObserver() {
        // Every wallet response is handled as a success: the form is reset and a success dialog is
        // shown.
        mViewModel.walletResponse.observe(this) { walletResponse ->
            handleWalletResponse(walletResponse)
        }
        mViewModel.successOrFail.observe(this) {
            SuccessOrFailDialog(this, it).showPopupView(this).toggle()
        }
        mViewModel.buttonText.observe(this) {
            cashOutButton?.text = it
        }
        mViewModel.balance.observe(this) {
            // A null balance sets the limit to "0.0" before the hint is refreshed.
            mViewModel.amount = it ?: "0.0"
            inputMoney?.hint = String.format(getString(R.string.wallet_txje), mViewModel.amount)
        }
        // A non-empty valueCheck enables the button, and an empty string disables it. The change
        // goes through buttonEnabled, which the next observer applies.
        mViewModel.valueCheck.observe(this) {
            mViewModel.buttonEnabled.value = it.isNotEmpty()
        }
        mViewModel.buttonEnabled.observe(this) {
            cashOutButton?.isEnabled = it
        }
    }

    /**
     * Clearing the three fields also fires their watchers, so the view model's name, money and
     * number texts become empty too.
     */
    private fun handleWalletResponse(walletResponse: WalletResponse) {
        inputName?.setText("")
        inputNum?.setText("")
        inputMoney?.setText("")
        mViewModel.amount = walletResponse.balance ?: "0"
        inputMoney?.hint = String.format(getString(R.string.wallet_txje), walletResponse.balance)
        // Scrolls back to the top so the cleared header inputs are visible.
        mDatabind.refreshLayout.scrollTo(0, 0)
        // Setting successOrFail triggers the observer in createObserver, which pops up the
        // SuccessOrFailDialog.
        mViewModel.successOrFail.value = SuccessOrFailBean(isSuccess = true,  titleText = getString(R.string.wallet_sqcg), messageText = "提现金额会在24小时到账")
    }
}
