/*
 * Shows the currently signed-in 12306 account and a list of other previously used accounts, and
 * lets the user log out, delete an account, or sign in again with a used one. Each time the
 * fragment becomes visible it asks the presenter for the passenger list, and showPassengers splits
 * that list into loginPassenger and usedPassengers. Button and row actions call presenter methods;
 * results come back through the AccountManagerView overrides, which update the list, show SMS or
 * error dialogs, or move on to Login12306Fragment. loginBean is shared between a row login and the
 * later SMS check, and loginSucceeded decides what killMyself reports when leaving.
 */
package com.fenvolia.train.mvp.ui.fragment.about12306.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PhoneUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.about12306.Login12306Bean
import com.fenvolia.train.app.entity.about12306.Login12306Response
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.ticket.ToTicketInfoData
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.widget.dialog.CaptchaFailDialog
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.dialog.RegisterVerifyDialog
import com.fenvolia.train.app.widget.ext.gone
import com.fenvolia.train.app.widget.ext.visible
import com.fenvolia.train.mvp.contract.AccountManagerView
import com.fenvolia.train.data.local.AppHelper as StorageManager
import com.fenvolia.train.di.component.DaggerAccountManagerComponent
import com.fenvolia.train.di.module.AccountManagerModule
import com.fenvolia.train.mvp.presenter.AccountManagerPresenter
import com.fenvolia.train.mvp.ui.adapter.about12306.Used12306Adapter
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketDetailsFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.lxj.xpopup.XPopup

import kotlinx.android.synthetic.main.fragment_account_manager.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AccountManager12306Fragment :
    BaseFragment<AccountManagerPresenter>(),
    AccountManagerView {

    /**
     * The entry whose loginType is true in the latest list. It is reset and derived again on every
     * non-empty showPassengers, and the logout and delete buttons do nothing while it is null.
     */
    private var loginPassenger: TrainPassengerResponse? = null
    /**
     * Read from the arguments in initData and handed to every Login12306Fragment this screen
     * opens; its seatDetailChild type also picks the navigation in navigateToLogin.
     */
    private var ticketInfo: ToTicketInfoData? = null
    private val usedAdapter: Used12306Adapter = Used12306Adapter(arrayListOf(), true)
    var usedPassengers: ArrayList<TrainPassengerResponse> = arrayListOf()
    private var registerVerifyDialog: RegisterVerifyDialog? = null
    /**
     * Set only by loadAccounts. While true, killMyself posts login_success_12306 before popping.
     */
    private var loginSucceeded: Boolean = false

    /**
     * One bean reused for both steps: a row's tvLogin fills the username, and the SMS dialog later
     * adds checkCode and resubmits the same bean, so the username carries over.
     */
    val loginBean: Login12306Bean = Login12306Bean()

    companion object {
        // ticketInfo may be null; it is stored under the same "toTicketInfoData" key that initData
        // reads back.
        fun newInstance(ticketInfo: ToTicketInfoData? = null): AccountManager12306Fragment =
            AccountManager12306Fragment().apply {
                arguments = Bundle().apply {
                    putParcelable("toTicketInfoData", ticketInfo)
                }
            }
    }

    // * 跳转到12306登录界面
    override fun navigateToLogin(account: TrainPassengerResponse?, setLogin: Boolean) {
        StorageManager.getInstance().store().put("is_login_12306", false)
        val fragment = Login12306Fragment.newInstance(ticketInfo, username = account?.passengerName,
            isAuto = setLogin)
        // For seat type "1", the stack pops back to TicketDetailsFragment (kept, since the flag is
        // false) before login opens. Any other value, including a null ticketInfo, posts
        // login_out_success_12306 and replaces this fragment.
        when (ticketInfo?.seatDetailChild?.type) {
            "1" -> {
                startWithPopTo(fragment, TicketDetailsFragment::class.java, false)
            }
            else -> {
                EventBusManager.getInstance().post(EventMessage("login_out_success_12306", null))
                startWithPop(fragment)
            }
        }
    }

    // * 显示账户已经登录的12306 账户
    override fun showPassengers(list: ArrayList<TrainPassengerResponse>) {
        // An empty list only hides the used-accounts section; tvAccountState and loginPassenger
        // keep their earlier values.
        if (list.size > 0) {
            loginPassenger = null
            // If more than one entry has loginType true, the last one in the list wins.
            list.forEach {
                if (it.loginType)
                    loginPassenger = it
            }
            usedPassengers = ArrayList(list.filter { it.loginType.not() })
            tvAccountState?.text = loginPassenger?.passengerName
            // 使用的账户
            if (usedPassengers.size > 0) {
                llNumberOf12306UsedLayout?.visible()
                usedAdapter.setList(usedPassengers)
                // Long lists start collapsed: 6 used accounts checks cbUsed and hides the list,
                // while 5 leaves it shown.
                if (usedPassengers.size > 5) {
                    cbUsed?.isChecked = true
                    rvNumberOf12306Used?.gone()
                } else {
                    rvNumberOf12306Used?.visible()
                }
            }
        } else {
            llNumberOf12306UsedLayout?.gone()
        }
    }

    // * 标记登录成功并重新加载账户
    override fun loadAccounts() {
        loginSucceeded = true
        mPresenter?.fetchPassengers(mContext)
    }

    override fun initData(savedInstanceState: Bundle?) {
        ticketInfo = arguments?.getParcelable("toTicketInfoData")
        rvNumberOf12306Used?.adapter = usedAdapter

        btn_back?.setSafeOnClick {
            killMyself()
        }
        // * 退出账户
        btAccountLogout?.setSafeOnClick {
            // Logout sends the current account to updatePassenger with null as the third argument.
            CustomDialog.showDeleteCenterDialog(mContext, "您确定要退出登录吗？", "", getString(R.string.cancel),
                getString(R.string.splash_sure), {
                    loginPassenger?.let { accountSession ->
                        mPresenter?.updatePassenger(mContext, accountSession, null)
                    }
                })
        }
        // * 删除账户
        btAccountDelete?.setSafeOnClick {
            CustomDialog.showDeleteCenterDialog(mContext, "您确定要删除该账号吗？", "", getString(R.string.cancel),
                getString(R.string.splash_sure), {
                    loginPassenger?.let { accountSession ->
                        mPresenter?.deletePassenger(mContext, accountSession, position = -1)
                    }
                })
        }

        // Checked means collapsed, which matches the state showPassengers sets for more than five
        // accounts.
        cbUsed?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                rvNumberOf12306Used?.gone()
            } else {
                rvNumberOf12306Used?.visible()
            }
        }

        usedAdapter.addChildClickViewIds(R.id.ivRemove, R.id.tvLogin)
        usedAdapter.setOnItemChildClickListener { adapter, view, position ->
            val myAccount = adapter.data[position] as TrainPassengerResponse
            when (view.id) {
                // 删除常登用户
                R.id.ivRemove -> {
                    CustomDialog.showDeleteCenterDialog(mContext, "您确定要删除该账号吗？", "", getString(R.string.cancel),
                        getString(R.string.splash_sure), {
                            mPresenter?.deletePassenger(mContext, myAccount, position = position)
                        })
                }
                R.id.tvLogin -> {
                    try {
                        // The row's passengerName becomes the username. Password and checkCode are
                        // set to null so values left over from an earlier SMS check are not sent
                        // again.
                        loginBean.username = myAccount.passengerName
                        loginBean.password = null
                        loginBean.checkCode = null
                        mPresenter?.login12306(loginBean)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account_manager, container, false)

    override fun killMyself() {
        if (loginSucceeded) {
            EventBusManager.getInstance().post(EventMessage("login_success_12306", null))
        }
        pop()
    }

    // * 验证码错误
    override fun showLoginError(msg: String, isDialog: Boolean) {
        if (isDialog) {
            // In dialog mode the user has to tap "重新登录" to open the login screen. Otherwise the
            // message is toasted and, after 1500 ms, the login screen opens by itself.
            XPopup.Builder(context).asCustom(
                CaptchaFailDialog(
                    mContext, msg, "重新登录"
                ) {
                    start(
                        Login12306Fragment.newInstance(ticketInfo)
                    )
                }
            ).show()
        } else {
            launch {
                ToastUtils.showShort(msg)
                delay(1500)
                start(
                    Login12306Fragment.newInstance(ticketInfo)
                )
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The list is fetched again on every return to visibility, for example when coming back
        // from the login screen, so it reflects the latest login or deletion.
        mPresenter?.fetchPassengers(mContext)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerAccountManagerComponent
            .builder()
            .appComponent(appComponent)
            .accountManagerModule(AccountManagerModule(this))
            .build()
            .inject(this)
    }

    /**
     * @param code 错误码
     * @param login12306Response 登录返回的数据
     * 当code=="303361"时---需要弹出短信验证的dialog
     */
    override fun handleLoginResponse(code: String, login12306Response: Login12306Response) {
        // Only code "303361" is handled; any other code does nothing here.
        when (code) {
            "303361" -> { // * 弹出短信验证弹窗
                // The first dialog callback sends the SMS using the target and content from the
                // response. The second stores the entered code in loginBean and calls
                // checkAndLogin12306. The shown dialog is kept in registerVerifyDialog.
                registerVerifyDialog = XPopup.Builder(context)
                    .asCustom(
                        RegisterVerifyDialog(
                            mContext,
                            login12306Response.errorMsg,
                            { PhoneUtils.sendSms(login12306Response.smsTarget, login12306Response.smsContent) },
                            { code ->
                                loginBean.checkCode = code
                                mPresenter?.checkAndLogin12306(loginBean)
                            })
                    )
                    .show() as RegisterVerifyDialog
            }
        }
    }

    /**
     * <b>用户的12306的账户被删除了</b>
     * ***pos >= 0 表示删除的是常登用户
     *
     * ***pos < 0 表示删除的是当前登录账户
     */

    override fun onPassengerDeleted(pos: Int) {
        // A non-negative pos removes that index from the adapter data; when the last row goes, the
        // whole used section is hidden.
        if (pos >= 0) {
            usedAdapter.data.removeAt(pos)
            usedAdapter.notifyDataSetChanged()
            if (usedAdapter.data.size == 0) {
                llNumberOf12306UsedLayout?.gone()
            }
        } else {
            // 删除当前登录账户
            StorageManager.getInstance().store().put("is_login_12306", false)
            EventBusManager.getInstance().post(EventMessage("delete_success_12306"))
            startWithPop(
                Login12306Fragment.newInstance(ticketInfo)
            )
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
