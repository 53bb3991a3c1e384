/*
 * Verifies a 12306 account holder by certificate type, certificate number, phone and SMS code,
 * then submits a new password. initView stores the ID card as the default certificate type, loads
 * the certificate list, hands the free-buy-ticket views to a second view model, and wires the
 * listeners. The two click handlers check the fields and then call the view model's SMS and reset
 * requests. createObserver reacts to each SMS result with a 60-second countdown that drives the
 * resend label and its enabled state. It reacts to the reset result by opening the success screen
 * with the phone and new password.
 */
package com.fenvolia.train.loign12306.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.countDown
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.mText
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setTrainNumberLengthSpaceFilter
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.AsteriskPasswordTransformationMethod
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.login12306.bean.Sms12306Bean
import com.fenvolia.train.commonservice.passenger.bean.PassengerCardTypeEnum
import com.fenvolia.train.commonservice.ticket.bean.ToTicketInfoParams
import com.fenvolia.train.login12306.R
import com.fenvolia.train.login12306.databinding.ActivityUpdatePassword12306VerifyBinding
import com.fenvolia.train.loign12306.viewmodel.Login12306ViewModel
import com.fenvolia.train.loign12306.viewmodel.UpdatePassword12306VerifyViewModel
import me.hgj.jetpackmvvm.ext.view.visibleOrInvisible

@Route(path = "/login12306/UpdatePassword12306VerifyActivity")
class UpdatePassword12306VerifyActivity : BaseActivityNew<UpdatePassword12306VerifyViewModel, ActivityUpdatePassword12306VerifyBinding>() {

    /**
     * Lazy, so the extra is read on first use in initView rather than at construction; it yields
     * null when the intent has no extras or no parcelable under this key.
     */
    private val ticketInfoParamsLazy = lazy {
        intent.extras?.getParcelable<ToTicketInfoParams>("to_ticket_info_params")
    }
    /**
     * A second activity-scoped view model, separate from mViewModel, used only for the
     * free-buy-ticket channel views.
     */
    private val loginViewModelLazy = viewModels<Login12306ViewModel>()

    override fun initView(bundle: Bundle?) {
        // Stored as the enum value in string form; both the SMS request and the reset request read
        // passengerCode from here.
        mViewModel.passengerCode.value = PassengerCardTypeEnum.ID_CARD.value.toString()
        mViewModel.getCertificatesList()
        // ticketInfoParams may be null here when the screen was opened without the extra.
        loginViewModel.initChannelList(
            this,
            ticketInfoParams,
            mDatabind.layoutFreeBuyTicket.tvTicketTitle,
            mDatabind.layoutFreeBuyTicket.tvTicketSubtitle,
            mDatabind.layoutFreeBuyTicket.clFreeBuyTicket,
            mDatabind.layoutFreeBuyTicket.ivTicketTips,
            mDatabind.layoutFreeBuyTicket.tvGoBuyTicket
        )
        initToolbar()
        bindClickListeners()
    }
    
    override fun layoutId(): Int = R.layout.activity_update_password12306_verify

    private val loginViewModel: Login12306ViewModel
            get() = loginViewModelLazy.value

    private val ticketInfoParams: ToTicketInfoParams?
        get() = ticketInfoParamsLazy.value

    private fun initToolbar() {
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(ToolbarBlack())
    }
    
    private fun bindClickListeners() {
        mDatabind.userNameView.onClick {
            // picker is nullable, so a tap does nothing while no picker has been set.
            mViewModel.picker?.show()
        }
        mDatabind.cleanIdCardIcon.onClick {
            mDatabind.etUserIDCard.setText("")
        }
        mDatabind.etUserIDCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The clear icon is shown only while the field holds text, and the same rule
                // applies to the phone field below.
                mDatabind.cleanIdCardIcon.visibleOrInvisible(s.isNotEmpty())
            }
        })
        mDatabind.etUserPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mDatabind.cleanPhoneIcon.visibleOrInvisible(s.isNotEmpty())
            }
        })
        // The shared filter extension gets 18 for the certificate field and 11 for the phone
        // field.
        mDatabind.etUserIDCard.setTrainNumberLengthSpaceFilter(18)
        mDatabind.etUserPhone.setTrainNumberLengthSpaceFilter(11)
        mDatabind.cleanPhoneIcon.onClick {
            mDatabind.etUserPhone.setText("")
        }
        // Both password fields start masked; each checkbox swaps between plain display and a fresh
        // asterisk transformation when toggled.
        mDatabind.newPasswordInput.setTransformationMethod(AsteriskPasswordTransformationMethod())
        mDatabind.showPasswordCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // 显示密码
                mDatabind.newPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
            } else {
                // 隐藏密码
                mDatabind.newPasswordInput.setTransformationMethod(AsteriskPasswordTransformationMethod())
            }
        }
        mDatabind.newSurePasswordInput.setTransformationMethod(AsteriskPasswordTransformationMethod())
        mDatabind.showSurePasswordCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // 显示密码
                mDatabind.newSurePasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
            } else {
                // 隐藏密码
                mDatabind.newSurePasswordInput.setTransformationMethod(AsteriskPasswordTransformationMethod())
            }
        }

        // Only emptiness is checked on the raw text, while the request is built from mText(); the
        // certificate type comes from the view model, not from the field.
        mDatabind.getSmsCodeText.onClick {
            if (TextUtils.isEmpty(mDatabind.etUserIDCard.text.toString())) {
                ToastUtils.showShort(getString(R.string.login12306_enter_card_num))
                return@onClick
            }
            if (TextUtils.isEmpty(mDatabind.etUserPhone.text.toString())) {
                ToastUtils.showShort(getString(R.string.login12306_enter_phone))

                return@onClick
            }
            mViewModel.get12306SmsCode(Sms12306Bean(
                mDatabind.etUserIDCard.mText(), mViewModel.passengerCode.value, mDatabind.etUserPhone.mText()))
        }
        // Checks run in order and stop at the first failure: certificate, phone, code, then
        // password match. Two empty password fields compare equal and pass the match check. Unlike
        // the other fields, the phone is sent as text.toString().
        mDatabind.updatePasswordCommitButton.onClick {
            if (TextUtils.isEmpty(mDatabind.etUserIDCard.text.toString())) {
                ToastUtils.showShort(getString(R.string.login12306_enter_card_num))

                return@onClick
            }
            if (TextUtils.isEmpty(mDatabind.etUserPhone.text.toString())) {
                ToastUtils.showShort(getString(R.string.login12306_enter_phone))

                return@onClick
            }
            if (TextUtils.isEmpty(mDatabind.userVerifyCodeInput.text.toString())) {
                ToastUtils.showShort(getString(R.string.login12306_enter_code))

                return@onClick
            }
            if (mDatabind.newPasswordInput.text.toString() != mDatabind.newSurePasswordInput.text.toString()) {
                ToastUtils.showShort(getString(R.string.login12306_password_diff))

                return@onClick
            }
            mViewModel.rest12306Password(Sms12306Bean(
                mDatabind.etUserIDCard.mText(),
                mViewModel.passengerCode.value,
                mDatabind.etUserPhone.text.toString(),
                mDatabind.userVerifyCodeInput.mText(),
                mDatabind.newPasswordInput.mText()
            ))
        }
    }

    override fun createObserver() {
        mViewModel.smsCode.observe(this) {
            // Every smsCode emission starts a new 60-second countdown that writes its ticks into
            // mViewModel.countdown.
            mViewModel.countDown(60L, mViewModel.countdown)
        }
        mViewModel.countdown.observe(this) { codeCountdownNum ->
            // Pad single-digit seconds to two characters
            if (codeCountdownNum <= 9) {
                // For example, a tick of 5 becomes "05" and a tick of 0 becomes "00", the value
                // setCountdownText treats as finished.
                setCountdownText("0${codeCountdownNum}")
            } else {
                setCountdownText("$codeCountdownNum")
            }
        }
        mViewModel.passengerTypes.observe(this) {
            // The chosen option's desc is written to userNameView.
            mViewModel.showCustomOptions(this, it) { pt ->
                mDatabind.userNameView.setText(pt.desc)
            }
        }
        mViewModel.resetResult.observe(this) {
            // The confirm field is sent as the password, and by this point it matched the new
            // password field at submit time.
            val bundle = Bundle().apply {
                putString("login_12306_update_user_phone", mDatabind.etUserPhone.mText())
                putString("login_12306_update_user_pass_word", mDatabind.newSurePasswordInput.mText())
            }
            "/login12306/UpdatePassword12306SuccessActivity".navigation(this, bundle, true) {
                // finish() runs inside the navigation callback, so this screen is closed after the
                // success screen is opened.
                finish()
            }
        }
    }

    private fun setCountdownText(s: String) {
        // "00" means the countdown has finished and a new code may be requested
        mDatabind.getSmsCodeText.setEnabled(s == "00")
        // While counting, a tick of 42 shows "42 s" with the button disabled. At "00" the re-get
        // label returns and the button is enabled again.
        if (s == "00") {
            mDatabind.getSmsCodeText.setText(getString(R.string.login_re_get))
        } else {
            mDatabind.getSmsCodeText.text("$s s")
        }
    }
}
