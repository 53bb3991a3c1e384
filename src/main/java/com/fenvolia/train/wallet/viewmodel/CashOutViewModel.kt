/*
 * Runs a withdrawal screen. It submits a withdraw request and branches on the risk type the server
 * returns: proceed, show a captcha, or reject. After a withdrawal is accepted, it reloads the
 * first page of wallet flows and the balance. A passed captcha leads to withdrawVerify, which
 * branches again and repeats the same refresh. Four input LiveData feed one MediatorLiveData that
 * shares a single ValueCheck object.
 */
package com.fenvolia.train.wallet.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.Page
import com.fenvolia.train.commonres.bean.SuccessOrFailBean
import com.fenvolia.train.commonres.bean.WalletDetail
import com.fenvolia.train.commonres.bean.WalletDetailResponse
import com.fenvolia.train.commonres.bean.WalletFlow
import com.fenvolia.train.commonres.ext.MM_SS
import com.fenvolia.train.commonres.ext.countDown
import com.fenvolia.train.commonres.ext.dismissLoadingExt
import com.fenvolia.train.commonres.ext.showLoadingExt
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CaptchaDialog
import com.fenvolia.train.wallet.R
import com.fenvolia.train.wallet.app.api.getMoneyBagApi as moneyBagApi
import com.fenvolia.train.wallet.app.bean.ValueCheck
import com.fenvolia.train.wallet.app.bean.WalletResponse
import com.fenvolia.train.wallet.app.bean.Withdraw
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class CashOutViewModel : BaseViewModel() {

    /**
     * Kept in a field so the success callback can disable and dismiss this same dialog. Each call
     * to showCaptchaDialog replaces it.
     */
    private var captchaDialog: CaptchaDialog? = null


    /**获取提现金额 */
    var amount: String = "0.00"

    /** 显示余额 */
    var balance = MutableLiveData<String>()

    val walletFlows = ArrayList<WalletFlow>()

    /** 分页 */
    private val page = Page()

    /** 展示的流水 */
    private val flowList = ArrayList<WalletFlow>()

    /**
     * Every failure branch posts a bean with false, a title from wallet_txsqsb, and either the
     * server message or fixed text. Nothing in this class posts a success.
     */
    val successOrFail = MutableLiveData<SuccessOrFailBean>()

    /**
     * Set to the response data only when the risk type is "0", from either withdraw or
     * withdrawVerify.
     */
    val walletResponse = MutableLiveData<WalletResponse>()

    val buttonText = MutableLiveData<String>()

    /** The form's current texts (name, amount, account number) and the button label, as typed. */
    val nameText = MutableLiveData<String>()

    val moneyText = MutableLiveData<String>()

    val numText = MutableLiveData<String>()

    val doneText = MutableLiveData<String>()

    val flowsLive = MutableLiveData<ArrayList<WalletFlow>>()

    val popViewEntry = MutableLiveData<BasePopViewEntry>()

    val input1 = MutableLiveData<String>()
    val input2 = MutableLiveData<String>()
    val input3 = MutableLiveData<String>()
    val input4 = MutableLiveData<String>()

    val buttonEnabled = MutableLiveData<Boolean>()

    /**
     * Re-emits the same ValueCheck instance whenever any input changes, so observers always see
     * the latest value of all four fields together.
     */
    val valueCheck = MediatorLiveData<ValueCheck>()



    /**
     * Each source writes one ValueCheck field and then re-posts the shared object. A field whose
     * input has never emitted keeps its ValueCheck default.
     */
    init {
        val check = ValueCheck()
        fun onInputChanged(str: String) {
            check.str1 = str
            valueCheck.value = check
        }
        fun onInput2Changed(s: String) {
            check.str2 = s
            valueCheck.value = check
        }
        fun onInput3Changed(s: String) {
            check.str3 = s
            valueCheck.value = check
        }
        fun onInput4Changed(s: String) {
            check.str4 = s
            valueCheck.value = check
        }
        valueCheck.addSource(input1) {
            onInputChanged(it)
        }
        valueCheck.addSource(input2) {
            onInput2Changed(it)
        }

        valueCheck.addSource(input3) {
            onInput3Changed(it)
        }

        valueCheck.addSource(input4) {
            onInput4Changed(it)
        }
    }

    /**
     * The dialog opens on the current top activity and is destroyed on dismiss. Only a validated
     * result copies rid onto the withdraw and continues to withdrawVerify. A result that is not
     * validated is just logged.
     */
    private fun showCaptchaDialog(context: Context, withdraw: Withdraw) {
        captchaDialog = CaptchaDialog(ActivityUtils.getTopActivity(), {
            Log.e("TAG", "数美验证 init: $it")
        }, {
            Log.e("TAG", "数美验证 error: $it")
        }, {
            Log.e("TAG", "数美验证 ready")
        }, { rid, isValidated ->
            Log.e("TAG", "数美验证 success: $rid / $isValidated")
            if (isValidated) {
                withdraw.rid = rid.toString()
                captchaDialog?.disableCaptcha()
                captchaDialog?.dismiss()
                withdrawVerify(context, withdraw)
            }
        })
        captchaDialog?.showPopupView(ActivityUtils.getTopActivity(), isDestroyOnDismiss = true)?.toggle()
    }

    /**
     * 提现申请
     */
    fun withdraw(context: Context, withdraw: Withdraw) {
        // The loading dialog opens before the request and closes in finally, so every early
        // return@launch and every exception still dismisses it.
        viewModelScope.launch {
            try {
                showLoadingExt(context, "")
                val response = moneyBagApi.withdraw(withdraw)
                if (!response.isSuccess) {
                    // A positive countDown posts the failure and starts the button timer. A null,
                    // zero or negative value falls through to the plain failure post below.
                    val time = response.data?.countDown?.apply {
                        if (this > 0L) {
                            successOrFail.value = SuccessOrFailBean(false, context.getString(R.string.wallet_txsqsb), response.msg)
                            // The value is divided by 1000, so countDown appears to be
                            // milliseconds. For example, 90000 gives 90 ticks.
                            countDown(this@CashOutViewModel, this / 1000) {
                                // The label shows it minus one second. For example, it = 90
                                // formats 89000 ms with MM_SS, and a tick of 1 or less restores
                                // the plain label.
                                buttonText.value = if (it <= 1L) {
                                    "确定提现"
                                } else {
                                    "确定提现(" + TimeUtils.millis2String((it - 1L) * 1000, MM_SS) + ")"
                                }
                            }
                            return@launch
                        }
                    } ?: 0L
                    successOrFail.value = SuccessOrFailBean(false, context.getString(R.string.wallet_txsqsb), response.msg)
                    return@launch
                }
                // If the data or riskType is null, the coroutine ends with no message. A risk type
                // other than "0", "1" or "2" also does nothing.
                when (response.data?.riskType ?: return@launch) {
                    "0" -> {
                        // The page and list are reset before fetching, so processWalletDetail
                        // appends to an empty list starting from the reset page.
                        page.reset()
                        flowList.clear()
                        walletResponse.value = response.data
                        val responseW = moneyBagApi.fetchDetail(page.currentPage.toString(), page.itemPerPage.toString(), WalletDetail(withdraw.memberId, "2"))
                        if (responseW.isSuccess) processWalletDetail(responseW)
                    }
                    "1" -> {
                        // The request waits for the captcha. A passed captcha resends it through
                        // withdrawVerify with rid set.
                        showCaptchaDialog(context, withdraw)
                    }
                    "2" -> {
                        successOrFail.value = SuccessOrFailBean(false, context.getString(R.string.wallet_txsqsb), "提现人数过多，请稍后再试~")
                    }
                }
            } catch (e: Exception) {
                // The error is only printed, and no failure is posted.
                e.printStackTrace()
            } finally {
                dismissLoadingExt(context)
            }
        }
    }

    /**
     * 提现检验
     */
    private fun withdrawVerify(context: Context, withdraw: Withdraw) {
        viewModelScope.launch {
            try {
                showLoadingExt(context, "")
                val response = moneyBagApi.verifyWithdraw(withdraw)
                if (!response.isSuccess) {
                    successOrFail.value = SuccessOrFailBean(false, context.getString(R.string.wallet_txsqsb), response.msg)
                } else {
                    // Unlike withdraw, risk type "2" shows the wallet_xtfm string here. This
                    // method has no captcha branch, so "1" does nothing.
                    if (response.data?.riskType == "2") {
                        successOrFail.value = SuccessOrFailBean(false, context.getString(R.string.wallet_txsqsb), context.getString(R.string.wallet_xtfm))
                        return@launch
                    }
                    when (response.data?.riskType ?: return@launch) {
                        "0" -> {
                            page.reset()
                            flowList.clear()
                            walletResponse.value = response.data
                            val responseW = moneyBagApi.fetchDetail(page.currentPage.toString(), page.itemPerPage.toString(), WalletDetail(withdraw.memberId, "2"))
                            if (responseW.isSuccess) processWalletDetail(responseW)
                        }
                    }
                }

            } catch (e: Exception) {
                // errors are ignored here; the loading dialog is still dismissed
            } finally {
                dismissLoadingExt(context)
            }
        }
    }

    /**
     * Page bookkeeping: if currentPage equals pageCount, the page is marked last; if pageCount is
     * larger, the page advances. For example, pageCount 3 with currentPage 1 moves to page 2,
     * while pageCount 1 with currentPage 1 sets isLastPage. Non-null data appends the flows and
     * publishes the balance. Null data shows the server message instead.
     */
    private fun processWalletDetail(response: ApiResponse<WalletDetailResponse>) {
        response.pageInfo?.pageCount?.apply {
            if (page.currentPage == this) page.isLastPage = true else if (this > page.currentPage) page.incrementPage()
        }
        if (response.data != null) {
            response.data?.walletFlow?.let { flowList.addAll(it) }
            balance.value = response.data?.balance
        } else {
            showMessage(response.msg)
        }
    }

}
