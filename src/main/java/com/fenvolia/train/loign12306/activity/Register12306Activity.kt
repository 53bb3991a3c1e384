/*
 * Finishes a registration by SMS verification. It takes a registration response from the launching
 * intent, shows its error message as HTML, lets the user send an SMS built from the response, and
 * then submits the typed code through the view model. The same response object is filled in with
 * the code and passed to register12306. Every value the view model's result emits is treated as
 * success and leads to the login screen.
 */
package com.fenvolia.train.loign12306.activity

import android.os.Bundle
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PhoneUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.text4Html
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.login12306.bean.Register12306Response
import com.fenvolia.train.login12306.databinding.ActivityRegister12306Binding
import com.fenvolia.train.loign12306.viewmodel.Register12306ViewModel

import me.hgj.jetpackmvvm.ext.util.loge

import com.fenvolia.train.login12306.R

@Route(path = "/login12306/Register12306Activity")
class Register12306Activity :
    BaseActivityNew<Register12306ViewModel, ActivityRegister12306Binding>() {

    /**
     * Lazy, so the extras are read on first use; it is null when there are no extras or the key is
     * absent.
     */
    private val response: Register12306Response? by lazy {
        intent.extras?.getParcelable("login_12306_register12306_response")
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbarBinding.publicToolbar.initBlack(
            ToolbarBlack()
        )
        "---$response".loge(TAG)
        mDatabind.verifyBinding.btRegisterDone.text = getString(R.string.login12306_register_success)
        mDatabind.verifyBinding.tvJumpTipsInfo.text4Html(this.response?.errorMsg)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        mDatabind.verifyBinding.btJumpToSendMessage.onClick {
            if (response?.smsTarget.isNotEmpty()) {
                PhoneUtils.sendSms(response?.smsTarget!!, response?.smsContent)
            } else {
                showMessage(getString(R.string.login12306_phone_empty))
            }
        }

        mDatabind.verifyBinding.btRegisterDone.onClick {
            // Trimming means input made only of whitespace counts as empty and stops the
            // submission.
            val code = mDatabind.verifyBinding.etVerifyCode.text.toString().trim()
            if (TextUtils.isEmpty(code)) {
                showMessage(getString(R.string.login12306_enter_code))
                return@onClick
            }
            // When response is null, the code is not stored and null is passed to register12306.
            response?.passCode = code
            mViewModel.register12306(response)
        }
    }

    override fun createObserver() {
        // The emitted value, null included, always goes to onRegisterSuccess, which ignores it.
        mViewModel.result.observe(this) { result ->
            // 注册成功
            onRegisterSuccess(result)
        }
    }

    override fun layoutId(): Int = R.layout.activity_register12306

    private fun onRegisterSuccess(result: String?) {
        showMessage(getString(R.string.login12306_regiser_success))
        //确定登录12306
        navigation("/login12306/Login12306Activity", this, null, true, null, null) {
            finish()
        }
    }
}
