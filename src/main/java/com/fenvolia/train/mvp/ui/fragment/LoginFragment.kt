/*
 * Runs a phone number and SMS code login screen as the view half of an MVP pair. User actions go
 * to the injected LoginPresenter, which answers through the LoginView overrides to drive the
 * resend countdown, captcha and error dialogs, and the final login. Every click and text stream is
 * subscribed in initData and handed to addDisposable. The handlers reach the presenter only
 * through safe calls on mPresenter, so they do nothing until setupFragmentComponent has injected
 * it. Leaving the screen starts MainActivity with a FLAG_BLE extra: 1 when the user backs out and
 * 2 after a successful login.
 */
package com.fenvolia.train.mvp.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.CollectionUtils
import com.clj.fastble.BleManager
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.ViewClicks
import com.fenvolia.train.app.service.BleService
import com.fenvolia.train.app.widget.dialog.CaptchaDialog
import com.fenvolia.train.app.widget.dialog.CaptchaFailDialog
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.dialog.SingleLogButtonDialog
import com.fenvolia.train.app.widget.dialog.listeners.DialogDoubleClickListener
import com.fenvolia.train.core.contract.LoginView
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.di.component.DaggerLoginComponent
import com.fenvolia.train.di.module.LoginFragmentModule
import com.fenvolia.train.mvp.presenter.LoginPresenter
import com.fenvolia.train.mvp.ui.activity.LoginOtherActivity
import com.fenvolia.train.mvp.ui.activity.MainActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jakewharton.rxbinding3.widget.textChanges
import com.lxj.xpopup.XPopup

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_login.*

class LoginFragment : BaseFragment<LoginPresenter>(), LoginView {

    companion object {
        /**
         * Takes no arguments, since the fragment reads all of its state from its views and the
         * injected presenter.
         */
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }


    // Runs with the layout already inflated, so the synthetic view references below are usable;
    // the phone field gets focus and the keyboard first.
    override fun initData(savedInstanceState: Bundle?) {
        this.showSoftInput(this.et_input)

        // Enlarges the touch area of the small agreement checkbox by 40 through ClickUtils, so it
        // is easier to tap.
        ClickUtils.expandClickArea(checkBox, 40)

        val des = getString(R.string.login_des)

        // Builds one line of agreement text with two clickable spans; each span pushes
        // WebProcotolFragment with its own title string and document page.
        SpanUtils.with(tv_des)
            .append(des)
            .append(getString(R.string.tv_start_h5))
            .setClickSpan(ArmsUtils.getColor(_mActivity, R.color.color_text_press), false, object : View.OnClickListener {
                override fun onClick(v: View) {
                    start(WebProcotolFragment.newInstance(getString(R.string.user_pact_title), "https://static.train-app.example/agreement/service/userServiceProtocol.html"), 1)
                }

            }).append(getString(R.string.login_and))
            .append(getString(R.string.login_privacy_pacy))
            .setClickSpan(ArmsUtils.getColor(_mActivity, R.color.color_text_press), false, object : View.OnClickListener {
                override fun onClick(v: View) {
                    start(WebProcotolFragment.newInstance(getString(R.string.private_pact), "https://static.train-app.example/agreement/service/privacy.html"), 1)
                }

            })
            .create()
        // Every toggle, whether from the user or from code, is written to storage under
        // login_check_box_checked.
        checkBox.setOnCheckedChangeListener(CheckBoxListener)

        addDisposable(
            ViewClicks.throttleClicks(btn_back)
                .subscribe(Consumer {
                    killMyself()
                })
        )

        addDisposable(
            ViewClicks.throttleClicks(et_clear)
                .subscribe(Consumer {
                    et_input.setText("")
                })
        )
        // Sends the trimmed phone number as typed; checking it is left to the presenter, and the
        // countdown shown on this button comes back through updateCountdown.
        addDisposable(
            ViewClicks.throttleClicks(tvGetCode)
                .subscribe(Consumer {
                    mPresenter?.run {
                        requestSmsCode(et_input.text.toString().trim())
                    }
                })
        )

        addDisposable(
            ViewClicks.throttleClicks(btn_code)
                .subscribe(Consumer {
                    // No login request is sent unless the box is checked. Otherwise only the
                    // agreement dialog appears, and after agreeing the user must tap login again.
                    hideSoftInput()
                    if (!checkBox.isChecked) {
                        showAgreementDialog()
                    } else {
                        mPresenter?.run {
                            login(et_input.text.toString().trim(), input_code.text.toString().trim())
                        }
                    }
                })
        )

        // combineLatest emits only after both fields have emitted. textChanges emits the current
        // text on subscription, so the button state is set at once and again after each edit in
        // either field. For example, phone "138" with an empty code gives false, which disables
        // the button.
        addDisposable(
            Observable.combineLatest(
                et_input.textChanges(),
                input_code.textChanges(),
                BiFunction { t1: CharSequence, t2: CharSequence ->
                    return@BiFunction refreshInputState(t1, t2)
                }
            )
                .subscribe(Consumer { btn_code.isEnabled = it })
        )

        //处理监听离线状态
        val service = BleManager.getInstance()
        // Any BLE devices still connected when the login screen opens are disconnected, and
        // BleService is stopped.
        if (CollectionUtils.isNotEmpty(service.getAllConnectedDevice())) {
            // 如果已经断开了，停止service
            BleManager.getInstance().disconnectAllDevice()
            _mActivity.stopService(Intent(mContext.applicationContext, BleService::class.java))
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerLoginComponent
            .builder()
            .appComponent(appComponent)
            .loginFragmentModule(LoginFragmentModule(this))
            .build()
            .inject(this)
    }

    // When getLoginSource returns 0, this opens MainActivity with FLAG_BLE 1 and finishes the
    // hosting activity. For any other source it calls startMainActivity(1), which also closes the
    // one-key login auth screen.
    override fun killMyself() {
        if (LoginOtherActivity.getLoginSource() == 0) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("FLAG_BLE", 1)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) //防止重复启动activity
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) //关闭以上的activity
            activity?.startActivity(intent)
            activity?.finish()
        } else {
            startMainActivity(1)
        }
    }

    // Returning true consumes the back press, so back always runs killMyself and never just pops
    // this fragment.
    override fun onBackPressedSupport(): Boolean {
        killMyself()
        return true
    }

    // Only the agree button has a handler. It checks the box, which also fires CheckBoxListener,
    // and stores true again under the same key.
    fun showAgreementDialog() {
        CustomDialog.showDoubleButtonDialog(
            mContext,
            getString(R.string.login_read_agree_pact),
            getString(R.string.login_agree_pact_message),
            getString(R.string.login_no_agree),
            getString(R.string.login_agree),
            object : DialogDoubleClickListener {
                override fun rightClick() {
                    checkBox.isChecked = true
                    AppConfig.getInstance().getStorage().put("login_check_box_checked", true)
                }

            },
            false
        ).show()
    }

    // Holds no state, so a single object can serve as the listener without keeping a reference to
    // the fragment.
    private object CheckBoxListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            AppConfig.getInstance().getStorage().put("login_check_box_checked", isChecked)
        }

    }

    override fun checkPhone() {
        var phone = et_input.text.toString().trim()
        mPresenter?.startCountDown()
    }

    override fun getPhoneNum(): String {
        return et_input.text.toString().trim()
    }

    override fun setPhoneRegistered(registered: Boolean) {
        phoneRegistered = registered
    }

    override fun getViewContext(): Context {
        return mContext
    }

    // "00" marks the end of the countdown and re-enables the button with the re-get text. Any
    // other value, such as "45", disables the button and shows "45 s".
    override fun updateCountdown(seconds: String) {
        if (seconds == "00") {
            tvGetCode.isEnabled = true
            tvGetCode.setTextColor(ArmsUtils.getColor(mContext, R.color.login_press_code))
            tvGetCode.text = getString(R.string.login_re_get)
        } else {
            tvGetCode.isEnabled = false
            tvGetCode.setTextColor(ArmsUtils.getColor(mContext, R.color.login_un_press_code))
            tvGetCode.text = "$seconds s"
        }
    }

    // Uses FLAG_BLE 2 to mark a successful login, where the back path uses 1.
    override fun onLoginSuccess() {
        showMessage("登录成功 ")
        startMainActivity(2)
    }

    // Only the code 301021 is handled here, with a single-button tips dialog; any other code
    // produces no reaction in this method.
    override fun onLoginErrorCode(code: String) {
        if(code=="301021"){
            val dialog = XPopup.Builder(mContext)
                .asCustom(SingleLogButtonDialog(mContext)) as SingleLogButtonDialog
            dialog.setInfo(
                getString(R.string.tips),
                getString(R.string.cancel_log_des_tips)
            )
            dialog.show()
        }
    }

    // With true, builds a captcha dialog that neither an outside touch nor back can dismiss, and
    // keeps it in captchaDialog. A passing result sends the token to loginWithSlide, and a failing
    // one requests a new SMS code for the same number. With false, only the failure dialog is
    // shown.
    override fun showCaptchaDialog(show: Boolean) {
        if(show == true){
            captchaDialog = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(CaptchaDialog(mContext, {
                    Log.e("TAG", "数美验证 init: $it")
                }, {
                    Log.e("TAG", "数美验证 error: $it")
                }, {
                    Log.e("TAG", "数美验证 ready")
                }, { token, result ->
                    Log.e("TAG", "数美验证 success: $token / $result")
                    if (result) {
                        // 验证成功
                        // 登录
                        mPresenter?.loginWithSlide(et_input.text.toString().trim(), token.toString())
                    } else {
                        // 验证码失败
                        // 发送验证码
                        mPresenter?.requestSmsCode(et_input.text.toString().trim())
                    }
                })) as CaptchaDialog


            captchaDialog?.show()
        }else{
            val captchaFailDialog =
                XPopup.Builder(context)
                    .asCustom(CaptchaFailDialog(mContext))
            captchaFailDialog.show()
        }
    }

    // Acts only on false: it disables and dismisses the stored captcha, clears the code field, and
    // shows the failure dialog. Nothing happens on true.
    override fun onCaptchaResult(show: Boolean) {
        if(!show){
            captchaDialog?.disableCaptcha()
            captchaDialog?.dismiss()
            input_code?.setText("")
            val captchaFailDialog =
                XPopup.Builder(context)
                    .asCustom(CaptchaFailDialog(mContext))
            captchaFailDialog.show()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    // Unlike the first branch of killMyself, this does not finish the hosting activity. It closes
    // the one-key login auth activity and removes all of its listeners.
    private fun startMainActivity(flag: Int) {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("FLAG_BLE", flag)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) //防止重复启动activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) //关闭以上的activity
        activity?.startActivity(intent)
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().removeAllListener();
    }

    // Stays null until showCaptchaDialog(true) runs; onCaptchaResult uses safe calls on it, so a
    // failure before that point only shows the failure dialog.
    private var captchaDialog: CaptchaDialog? = null

    // Whether the number in et_input is registered, as checkPhoneRegistered last answered.
    private var phoneRegistered = false

    // As a side effect, shows the clear button while the phone field has text and hides it
    // otherwise. Returns true only when both fields are non-empty; for example, ("138", "") gives
    // false.
    private fun refreshInputState(t1: CharSequence, t2: CharSequence): Boolean {
        if (t1.isNotEmpty()) {
            et_clear?.run {
                visibility = View.VISIBLE
            }
        } else {
            et_clear?.run {
                visibility = View.GONE
            }
        }

        return !t1.isNullOrEmpty() && !t2.isNullOrEmpty()
    }
}
