/*
 * Drives SMS-code login: text watchers copy the phone number and code into LoginViewModel, click
 * handlers check them and call ILoginServiceImpl, and the observers in createObserver turn the
 * view model's LiveData back into button states, a 60-second resend countdown and navigation. A
 * login result goes either straight to handleLoginResponse or first through checkLogin, depending
 * on its slide flag and riskResult. handleLoginResponse stores the user, updates the shared view
 * models and hands off to launcherAndFinish. onRequestError adds a dialog for one login error on
 * top of the base handling.
 */
package com.fenvolia.train.login.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.countDown
import com.fenvolia.train.commonres.ext.enabled
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isLogin
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.launcherAndFinish
import com.fenvolia.train.commonres.ext.mText
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.BaseCenterSheetView
import com.fenvolia.train.commonservice.login.bean.LoginRequest
import com.fenvolia.train.commonservice.login.bean.LoginResponse
import com.fenvolia.train.commonservice.login.saveUserInfo
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import com.fenvolia.train.login.R
import com.fenvolia.train.login.databinding.LoginActivityBinding
import com.fenvolia.train.login.service.ILoginServiceImpl
import com.fenvolia.train.login.viewmodel.LoginViewModel
import com.ishumei.smantifraud.SmAntiFraud

import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import me.hgj.jetpackmvvm.network.LoadStatusEntity

@Route(path = "/login/LoginActivity")
class LoginActivity : BaseActivityNew<LoginViewModel, LoginActivityBinding>() {

    /**
     * Created on first use by getLoginService; requestLogin builds its own instance instead.
     */
    private val loginServiceLazy by lazy { ILoginServiceImpl() }

    override fun layoutId(): Int = R.layout.login_activity

    override fun createObserver() {
        // distinctUntilChanged skips repeated values, so the clear icon and the get-code button
        // update only when loading actually changes; the one flag controls both.
        mViewModel.loading.distinctUntilChanged().observe(this) {
            mDatabind.etClear.visibleOrGone(it)
            mDatabind.tvGetCode.enabled(it)
        }

        // 监听登录结果
        mViewModel.loginResult.observe(this) {
            // If slide is true and riskResult is 1, the result still goes through
            // checkLogin(true). If slide is true and riskResult is anything else, including a null
            // userInfo, it logs in directly. If slide is false, it always goes through
            // checkLogin(false).
            if (it.slide) {
                val riskResult = it.userInfo?.riskResult == 1
                if (riskResult) {
                    checkLogin(it.slide)
                } else {
                    handleLoginResponse(it)
                }
            } else {
                checkLogin(it.slide)
            }
        }

        mViewModel.checkResult.observe(this) {
            // Both flags come from the check result: loading follows whether phoneNum1 is
            // non-empty, and agreeChecked follows the result as a whole, which in turn enables the
            // login button below.
            mViewModel.loading.value = it.phoneNum1.isNotEmpty()
            mViewModel.agreeChecked.value = it.isNotEmpty()
        }

        mViewModel.agreeChecked.distinctUntilChanged().observe(this) {
            mDatabind.btnLogin.enabled(it)
        }
        // account is the LiveData handed to getCodeReq, so any new value on it shows the sent
        // notice and restarts the countdown from 60 into countdown.
        mViewModel.account.observe(this) {
            showMessage(getString(R.string.login_yzmyfs))
            mViewModel.countDown(60L, mViewModel.countdown)
        }

        // Maps each tick to the button text: 0 re-enables the button with the retry label, and any
        // other value, for example 42, disables it and shows "42 s". The isEnabled check avoids
        // disabling it again on every tick.
        mViewModel.countdown.map { countdown ->
            if (countdown == 0L) {
                mDatabind.tvGetCode.enabled(true)
                getString(R.string.login_cxhq)
            } else {
                if (mDatabind.tvGetCode.isEnabled) {
                    mDatabind.tvGetCode.enabled(false)
                }
                "$countdown s"
            }
        }.observe(this) {
            mDatabind.tvGetCode.text(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays while the phone
        // number and code are on screen.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        isCopyLink = false
        mDatabind.publicToolbar.publicToolbar.initBlack(ToolbarBlack())

        // Enlarges the checkbox touch area by 40 pixels so the small box is easier to hit.
        ClickUtils.expandClickArea(mDatabind.checkBox, 40)
        // Builds the agreement line from four strings. Only the user-agreement and privacy-policy
        // parts get click spans in the press color, and each opens its page through the handlers
        // declared further down.
        SpanUtils.with(mDatabind.tvDes)
            .append(StringUtils.getString(R.string.login_des))
            .append(StringUtils.getString(R.string.tv_start_h5))
            .setClickSpan(
                com.fenvolia.train.commonres.ext.getColor(R.color.color_text_press),
                false,
                onUserAgreementClick
            )
            .append(StringUtils.getString(R.string.login_and))
            .append(StringUtils.getString(R.string.login_privacy_pacy))
            .setClickSpan(
                com.fenvolia.train.commonres.ext.getColor(R.color.color_text_press),
                false,
                onPrivacyPolicyClick
            )
            .create()

        // 监听输入框
        mDatabind.etInput.addTextChangedListener(
            afterTextChanged = {
                mViewModel.phoneNum.value = it.toString()
            }
        )

        // Keeps code in the view model current, so the login button's empty check sees what has
        // been typed.
        mDatabind.inputCode.addTextChangedListener(
            afterTextChanged = {
                mViewModel.code.value = it.toString()
            }
        )

        setupClickListeners()
    }

    private fun setupClickListeners() {
        mDatabind.tvGetCode.onClick {
            // A null number or one that is not 11 characters long stops the request with a prompt;
            // only the length is checked, not the digits.
            if (mViewModel.phoneNum.value?.length != 11) {
                showMessage(getString(R.string.login_qsczqsjh))
            } else {
                getLoginService().getCodeReq(
                    mViewModel,
                    mViewModel.account,
                    mDatabind.etInput.mText()
                )
            }
        }

        mDatabind.etClear.onClick {
            mDatabind.etInput.text("")
        }

        mDatabind.btnLogin.onClick {
            // The checks run in order, so the first one that fails decides the message: phone
            // length, then a non-empty code, then the agreement checkbox.
            when {
                mViewModel.phoneNum.value?.length != 11 -> {
                    showMessage(getString(R.string.login_qsczqsjh))
                }

                mViewModel.code.value.isNullOrEmpty() -> {
                    showMessage(getString(R.string.login_qsryzm))
                }

                !mDatabind.checkBox.isChecked -> {
                    // Without consent, a popup offers the documents: type 1 opens the user
                    // agreement and 2 the privacy policy. Any other value counts as agreeing, so
                    // the box is ticked and login proceeds.
                    getLoginService().showCheckProPopView(this) { type ->
                        when (type) {
                            1 -> {
                                startWebProcotolActivity(
                                    getString(R.string.login_glzhxy),
                                    StringUtils.getString(R.string.user_pact_title)
                                )
                            }

                            2 -> {
                                startWebProcotolActivity(
                                    getString(R.string.public_ysxy),
                                    StringUtils.getString(R.string.private_pact)
                                )
                            }

                            else -> {
                                mDatabind.checkBox.isChecked = true
                                requestLogin()
                            }
                        }
                    }
                }

                else -> {
                    requestLogin()
                }
            }
        }
    }

    /**
     * Click handler for the user-agreement span; it opens the same page as popup type 1.
     */
    private val onUserAgreementClick: (View) -> Unit = {
        startWebProcotolActivity(
            getString(R.string.login_glzhxy),
            StringUtils.getString(R.string.user_pact_title)
        )
    }
    private val onPrivacyPolicyClick: (View) -> Unit = {
        startWebProcotolActivity(
            getString(R.string.public_ysxy),
            StringUtils.getString(R.string.private_pact)
        )
    }

    /**
     * After the base handling, only the login endpoint with error code 301021 adds a tips dialog;
     * every other failure gets the base behavior alone.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        if (loadStatus.requestCode == "/v1/user_center/login" && loadStatus.errorCode == 301021) {
            BaseCenterSheetView(
                this, BasePopViewEntry(
                    titleText = getString(R.string.tips),
                    messageText = getString(R.string.cancel_log_des_tips)
                )
            ).showPopupView(this).toggle()
        }
    }

    /**
     * 获取登录服务
     */
    private fun getLoginService(): ILoginServiceImpl {
        return loginServiceLazy
    }

    /**
     * 检查登录
     */
    private fun checkLogin(isShow: Boolean) {
        // isShow carries the result's slide flag. On success the response goes to the same
        // handleLoginResponse as a direct login; on failure both inputs are cleared so the user
        // starts over.
        getLoginService().loginCheck(
            mViewModel,
            isShow,
            mDatabind.etInput.mText(),
            success = { response ->
                handleLoginResponse(response)
            },
            failAction = {
                mDatabind.etInput.setText("")
                mDatabind.inputCode.setText("")
            },
        )
    }

    /**
     * 处理登录结果
     */
    private fun handleLoginResponse(response: LoginResponse) {
        // saveUserInfo runs first, so isLogin() on the next line is evaluated after the response
        // is stored.
        saveUserInfo(response)
        eventViewModel.loginSuccess.value = isLogin()
        appViewModel.headerUrl.value = response.userInfo?.avatar
        // Passes the extras this screen was opened with on to launcherAndFinish.
        launcherAndFinish(intent.extras, this)
    }

    /**
     * 请求登录
     */
    private fun requestLogin() {
        // Sends an APP_SMS_CODE login with the current code, the phone number and the device id
        // from SmAntiFraud. loginResult is passed in, and its observer in createObserver routes
        // the response.
        ILoginServiceImpl().loginReq(
            mViewModel, mViewModel.loginResult, "APP_SMS_CODE", LoginRequest(
                smsCode = mViewModel.code.value,
                telephone = mViewModel.phoneNum.value,
                deviceId = SmAntiFraud.getDeviceId()
            )
        )
    }
}
