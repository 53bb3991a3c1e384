/*
 * Runs a two-step phone number change inside one fragment, first checking the current number and
 * then binding a new one. The old number arrives as the "phone" argument and is shown formatted in
 * a read-only field. The phone and code fields together decide whether the action button is
 * enabled. Button and code requests go to the presenter, which calls back through the view
 * methods. switchToNewPhoneMode flips the shared newPhoneMode flag, which changes how the clear
 * icon, the code request and the action button behave. clearLoginStateAndGoHome wipes the stored
 * login keys and returns to MyHomeFragment.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.selfinfo

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.throttleClicks
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.request.UpdatePhoneReq
import com.fenvolia.train.app.entity.request.VerifyNewPhoneReq
import com.fenvolia.train.app.utils.PhoneFormatUtils
import com.fenvolia.train.app.utils.setSpaceFilter
import com.fenvolia.train.app.utils.trimSpace
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.di.component.DaggerUpdatePhoneNumComponent
import com.fenvolia.train.di.module.UpdatePhoneNumModule
import com.fenvolia.train.base.contract.UpdatePhoneNumView
import com.fenvolia.train.mvp.presenter.UpdatePhoneNumPresenter
import com.fenvolia.train.mvp.ui.fragment.MyHomeFragment
import com.fenvolia.traintravel.R
import com.jakewharton.rxbinding3.widget.textChanges
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlinx.android.synthetic.main.fragment_update_phone_num.*

class UpdatePhoneNumFragment : BaseFragment<UpdatePhoneNumPresenter>(), UpdatePhoneNumView {
    /**
     * 是否已切换到“新手机号绑定”模式
     */
    private var newPhoneMode: Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
        addDisposable(btn_back.throttleClicks().subscribe {
            killMyself()
        })
        tip_tv.paint.isFakeBoldText = true
        iv_clear_input.setOnClickListener {
            et_input_old_phone.setText("")
        }
        // Throws if the fragment was built without a "phone" argument; newInstance always sets it.
        val phone = arguments?.getString("phone")!!
        et_input_old_phone.setText(PhoneFormatUtils.formatPhone(phone))
        et_input_old_phone.setSpaceFilter()
        // TYPE_NULL stops the keyboard from editing the old number, so only the preset value can
        // be used in the first step.
        et_input_old_phone.inputType = InputType.TYPE_NULL
        iv_clear_input.visibility = View.GONE
        val inputPhone = et_input_old_phone.textChanges()
        val inputCode = et_input_verify_code.textChanges()
        // combineLatest emits only once both fields have emitted, and textChanges emits the
        // current text on subscribe, so the button state is set at once; for example "138 0000
        // 0000" with an empty code gives false.
        addDisposable(Observable.combineLatest(
            inputPhone,
            inputCode,
            BiFunction<CharSequence, CharSequence, Boolean> { charSequence, charSequence2 ->
                toggleClearAndValidate(charSequence, charSequence2)
            }
        ).subscribe {
            bt_to_new_phone.isEnabled = it
        })
        addDisposable(tv_get_code.throttleClicks().subscribe {
            if (newPhoneMode) {
                // In new-phone mode the trimmed input is compared with the stored "phone_num", and
                // no code is requested when they match.
                if (et_input_old_phone.text.toString().trimSpace() == AppConfig.instance.mmkv.decodeString(
                        "phone_num"
                    )
                ) {
                    showMessage("新手机号与原手机号相同")
                    return@subscribe
                }
            }
            // The first step sends the raw argument phone, not the formatted field text.
            if (newPhoneMode) mPresenter?.verifyPhone(
                mContext,
                et_input_old_phone.text.toString().trimSpace()
            ) else mPresenter?.verifyPhone(
                mContext,
                phone
            )
        })
        bt_to_new_phone.setOnClickListener {
            // New-phone mode sends the typed number and code both for the existence check and,
            // with the stored member_id, for the update request; the first step sends only the
            // original phone and the code.
            if (newPhoneMode) mPresenter?.verifyPhoneExist(
                VerifyNewPhoneReq(
                    et_input_old_phone.text.toString().trimSpace(),
                    et_input_verify_code.text.toString().trimSpace(),
                ),
                UpdatePhoneReq(
                    AppConfig.instance.mmkv.decodeString("member_id"),
                    et_input_old_phone.text.toString().trimSpace(),
                    et_input_verify_code.text.toString().trimSpace(),
                )
            ) else mPresenter?.verifySmsCode(
                VerifyNewPhoneReq(
                    phone,
                    et_input_verify_code.text.toString().trimSpace(),
                )
            )
        }
    }

    override fun onError(msg: String) {
        showMessage(msg)
    }

    // Removes the token, phone, member id, user info and Bluetooth history keys, then posts two
    // logout-related events before popping back to MyHomeFragment.
    override fun clearLoginStateAndGoHome() {
        AppConfig.instance.mmkv.removeValueForKey("key_token")
        AppConfig.instance.mmkv.removeValueForKey("phone_num")
        AppConfig.instance.mmkv.removeValueForKey("member_id")
        AppConfig.instance.mmkv.removeValueForKey("user_info")
        AppConfig.instance.mmkv.removeValueForKey("KEY_BLE_HISTORY_LIST")
        EventBusManager.getInstance().post(EventMessage("event_login_fail"))
        EventBusManager.getInstance().post(EventMessage("EVENT_LOGIN_TIME_OUT"))
        popTo(MyHomeFragment::class.java, false)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        this.pop()
    }

    // Toggles the clear icon only in new-phone mode, because the first step keeps it hidden;
    // returns true only when both fields are non-empty.
    private fun toggleClearAndValidate(phoneInput: CharSequence, codeInput: CharSequence): Boolean {
        if (newPhoneMode) {
            if (phoneInput.isNotEmpty()) {
                iv_clear_input?.visibility = View.VISIBLE
            } else {
                iv_clear_input?.visibility = View.GONE
            }
        }
        return phoneInput.isNotEmpty() and codeInput.isNotEmpty()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerUpdatePhoneNumComponent.builder()
            .appComponent(appComponent)
            .updatePhoneNumModule(UpdatePhoneNumModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_update_phone_num, container, false)
    }

    override fun setData(data: Any?) {
    }

    override fun startVerification() {
        mPresenter?.startCountDown()
    }

    override fun updateCountdown(seconds: Long) {
        // Zero ends the countdown and re-enables the button as "重新获取"; any other value such as 42
        // shows "42 s" and keeps it disabled.
        if (seconds == 0L) {
            tv_get_code.isEnabled = true
            tv_get_code.setTextColor(ArmsUtils.getColor(mContext, R.color.login_press_code))
            tv_get_code.text = "重新获取"
        } else {
            tv_get_code.isEnabled = false
            tv_get_code.setTextColor(ArmsUtils.getColor(mContext, R.color.login_un_press_code))
            tv_get_code.text = "${seconds} s"
        }
    }

    override fun switchToNewPhoneMode() {
        // The flag is set before the fields are cleared, so the text change emitted by setText("")
        // is judged in new-phone mode and disables the action button.
        newPhoneMode = true
        // Cancels any outstanding presenter requests before the new number is entered.
        mPresenter?.cancelPendingRequests()
        tv_get_code.text = "获取验证码"
        tv_get_code.isEnabled = true
        tv_get_code.setTextColor(ArmsUtils.getColor(mContext, R.color.login_press_code))
        tip_tv.text = "新手机号绑定"
        bt_to_new_phone.text = "完成"
        et_input_old_phone.hint = "请输入新手机号"
        et_input_old_phone.setText("")
        et_input_old_phone.inputType = InputType.TYPE_CLASS_PHONE
        // Runs after setText(""), which has already hidden the icon through
        // toggleClearAndValidate, so the clear icon ends up visible on the empty field.
        iv_clear_input.visibility = View.VISIBLE
        et_input_verify_code.setText("")
        et_input_verify_code.clearFocus()
        // 关闭软件盘
        if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
            KeyboardUtils.hideSoftInput(requireActivity())
        }
    }

    companion object {
        /**
         * 创建一个新的实例
         */
        fun newInstance(phone: String): UpdatePhoneNumFragment {
            val fragment = UpdatePhoneNumFragment()
            val bundle = Bundle()
            bundle.putString("phone", phone)
            fragment.arguments = bundle
            return fragment
        }
    }
}
