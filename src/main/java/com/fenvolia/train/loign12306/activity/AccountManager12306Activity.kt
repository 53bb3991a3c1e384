/*
 * Shows the currently logged-in railway account and the other saved accounts, and lets the user
 * log out or delete the current saved password. It drives two view models: its own mViewModel,
 * which supplies popups, logout, relogin messages and the current passenger, and an
 * activity-scoped Login12306ViewModel, which supplies the account list, login and delete results
 * and the selected position. initView requests the list, and the observers in createObserver route
 * each emission into handlers that update the layout, persist the login flag in mmkv and publish
 * it through eventViewModel. Failed list and login requests are handled per endpoint in
 * onRequestError.
 */
package com.fenvolia.train.loign12306.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.api.ResponseParseException
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.PopViewEnum
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.fromJson
import com.fenvolia.train.commonres.ext.getData
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isLogin12306
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CaptchaFailDialog
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.commonservice.login12306.bean.Login12306Bean
import com.fenvolia.train.commonservice.login12306.bean.Login12306Response
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.ticket.bean.ToTicketInfoParams
import com.fenvolia.train.login12306.R
import com.fenvolia.train.login12306.databinding.Login12306ActivityAccountManager12306Binding
import com.fenvolia.train.loign12306.adapter.Used12306Adapter
import com.fenvolia.train.loign12306.app.bean.RegisterVerifyBean
import com.fenvolia.train.loign12306.app.widget.RegisterVerifyDialog
import com.fenvolia.train.loign12306.viewmodel.AccountManager12306ViewModel
import com.fenvolia.train.loign12306.viewmodel.Login12306ViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import me.hgj.jetpackmvvm.network.LoadStatusEntity

@Route(path = "/login12306/AccountManager12306Activity")
class AccountManager12306Activity : BaseActivityNew<AccountManager12306ViewModel, Login12306ActivityAccountManager12306Binding>() {

    /**
     * Ticket context handed in by the caller and forwarded unchanged to the login screen; it is
     * null when the extra is absent.
     */
    private val ticketInfoParams by lazy {
        intent.extras?.getParcelable<ToTicketInfoParams>("to_ticket_info_params")
    }

    /**
     * Adapter for the saved accounts other than the current one; it starts empty and
     * onPassengerList fills it.
     */
    private val usedAdapter by lazy {
        Used12306Adapter(arrayListOf(), true)
    }

    private val loginViewModel by viewModels<Login12306ViewModel>()

    override fun layoutId(): Int {
        return R.layout.login12306_activity_account_manager12306
    }

    override fun createObserver() {

        // Popups from the login view model are copied into mViewModel.popViewEntry, so the single
        // showPopEntry observer displays popups from both view models.
        loginViewModel.popView.observe(this) {
            onPopEntry(it)
        }

        mViewModel.popViewEntry.observe(this) {
            showPopEntry(it)
        }
        loginViewModel.loginResponse.observe(this) {
            onLoginSuccess(it)
        }
        loginViewModel.usedAccounts.observe(this) {
            onPassengerList(it)
        }

        mViewModel.message.observe(this) {
            onRelogin(it)
        }

        loginViewModel.deleteResult.observe(this) {
            onLogout(it)
        }
    }

    private fun onPopEntry(basePopViewEntry: BasePopViewEntry) {
        mViewModel.popViewEntry.value = basePopViewEntry
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(ToolbarBlack())

        // The account list arrives asynchronously through usedAccounts and is handled by
        // onPassengerList.
        loginViewModel.used12306ListReq()
        loginViewModel.initRecycleView(mDatabind.llNumberOf12306UsedLayout.rvNumberOf12306Used, usedAdapter)
        bindClicks()
    }

    private fun showPopEntry(basePopViewEntry: BasePopViewEntry) {
        // Checked in order: a RegisterVerifyBean subtype first, then a popEnum equal to the
        // CaptchaFailDialog key, otherwise the generic CustomerPopView. A RegisterVerifyBean still
        // gets its own dialog even when its popEnum matches.
        when {
            basePopViewEntry is RegisterVerifyBean -> {
                RegisterVerifyDialog(this, basePopViewEntry).showPopupView(this)
                    .toggle()
            }
            basePopViewEntry.popEnum == PopViewEnum.CaptchaFailDialog.key -> {
                CaptchaFailDialog(this, basePopViewEntry).showPopupView(this)
                    .toggle()
            }
            else -> {
                CustomerPopView(this, basePopViewEntry).showPopupView(this)
                    .toggle()
            }
        }
    }

    private fun onLoginSuccess(it: Login12306Response?) {
        showMessage(getString(R.string.login12306_login_success))
        // The flag is persisted first, then the login state and change event are published, and
        // the list is reloaded so the screen reflects the new login.
        mmkv.encode("IS_LOGIN_12306", true)
        eventViewModel.login12306Success.value = isLogin12306()
        eventViewModel.change12306.value = true
        loginViewModel.used12306ListReq()
    }

    /**
     * 展示当前登录的账号及其余常用账号
     */
    private fun onPassengerList(it: ArrayList<TrainPassengerResponse>?) {
        if (it.isNotEmptyList()) {
            mDatabind.llNumberOf12306UsedLayout.llNumberOf12306Used.visible()
            // singleOrNull yields null when no entry, or more than one, has loginType set;
            // trainPassenger then becomes null and the status text gets a null name.
            val login12306Account = it!!.singleOrNull { it.loginType }
            mViewModel.trainPassenger.value = login12306Account
            mDatabind.tvAccountState.text(login12306Account?.passengerName)
            // Example: 7 entries with one current account give 6 others, so the checkbox becomes
            // checked and the list is hidden. With 3 others the checkbox keeps its state and the
            // list is shown.
            var collapseAccount = it.filter { !it.loginType }
            if (collapseAccount.isNotEmptyList()) {
                // Setting isChecked also fires the listener from bindClicks, which hides the list
                // when checked, and this agrees with the size rule applied below.
                mDatabind.llNumberOf12306UsedLayout.cbNumberOf12306.isChecked = collapseAccount.size > 5
            }
            // The adapter is always given the new list, which may be empty.
            usedAdapter.setList(collapseAccount)
            mDatabind.llNumberOf12306UsedLayout.rvNumberOf12306Used.visibleOrGone(collapseAccount.size <= 5)
        } else {
            mDatabind.llNumberOf12306UsedLayout.llNumberOf12306Used.gone()
        }
    }

    private fun onRelogin(message: String) {
        jumpToLogin()
    }

    /**
     * 退出登录后跳转登录页，删除常用账号后刷新列表
     */
    private fun onLogout(message: String?) {
        mmkv.encode("IS_LOGIN_12306", false)
        eventViewModel.login12306Success.value = isLogin12306()

        // The delete button sets -1 before calling del12306Password, which marks the current
        // account as removed. Any other value is used as an index into usedAdapter's data and
        // removed locally without refetching. It must be non-null here because of the !!.
        if (loginViewModel.selectedPosition.value == -1) {
            //去登录页面
            jumpToLogin()
        } else {
            usedAdapter.removeAt(loginViewModel.selectedPosition.value!!)
            usedAdapter.notifyDataSetChanged()
            // Hides the whole section once the last other account has been removed.
            mDatabind.llNumberOf12306UsedLayout.llNumberOf12306Used.visibleOrGone(usedAdapter.data.size > 0)
        }
    }

    /**
     * Clears the login flag and opens the login screen with the ticket params and a Login12306Bean
     * carrying the current passenger's name as userName. finish() runs in the navigation callback,
     * so this screen closes after navigating.
     */
    private fun jumpToLogin() {
        mmkv.encode("IS_LOGIN_12306", false)
        eventViewModel.login12306Success.value = false

        val login12306Bean = Login12306Bean(userName = mViewModel.trainPassenger.value?.passengerName)
        "/login12306/Login12306Activity".navigation(this, bundleOf(
            "to_ticket_info_params" to ticketInfoParams,
            "LOGIN_12306_TO_BEAN" to login12306Bean
        )) {
            finish()
        }
    }


    private fun bindClicks() {
        mDatabind.btAccountLogout.onClick{
            mViewModel.logout()
        }

        mDatabind.btAccountDelete.onClick {
            loginViewModel.selectedPosition.value = -1
            mViewModel.del12306Password(loginViewModel)
        }

        // The checkbox acts as a collapse toggle: when it is checked, the other-accounts list is
        // hidden.
        mDatabind.llNumberOf12306UsedLayout.cbNumberOf12306.setOnCheckedChangeListener { _, isChecked ->
            mDatabind.llNumberOf12306UsedLayout.rvNumberOf12306Used.visibleOrGone(!isChecked)
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // requestCode holds the request path, so errors are dispatched by endpoint.
        when (loadStatus.requestCode) {
            "/v1/train/app/railway/list" -> {
                // A failed list load hides the account section before the default error handling
                // runs.
                mDatabind.llNumberOf12306UsedLayout.llNumberOf12306Used.gone()
                super.onRequestError(loadStatus)
            }
            "/v1/train/app/railway/login" -> {
                // Only a ResponseParseException carries a body. getData() is decoded into
                // Login12306Response, and when that succeeds loginFail receives the code, message
                // and response, with the lambda opening the login screen. When decoding yields
                // null, nothing further happens.
                if (loadStatus.throwable is ResponseParseException) {
                    val loginResponse = loadStatus.throwable.getData().fromJson(Login12306Response::class.java)
                    if (loginResponse != null) {
                        loginViewModel.loginFail(loadStatus.errorCode,
                            loadStatus.errorMessage,
                            loginResponse, true) {
                            // Unlike jumpToLogin, this path neither clears the stored flag nor
                            // finishes the activity.
                            val login12306Bean = Login12306Bean(userName = mViewModel.trainPassenger.value?.passengerName)
                            "/login12306/Login12306Activity".navigation(this, bundleOf(
                                "to_ticket_info_params" to ticketInfoParams,
                                "LOGIN_12306_TO_BEAN" to login12306Bean
                            ))
                        }
                    }
                } else {
                    super.onRequestError(loadStatus)
                }
            }
            else -> super.onRequestError(loadStatus)
        }
    }
}
