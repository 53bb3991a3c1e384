/*
 * Runs a two-step phone number change: the current number, masked and read-only, is verified by
 * SMS code, and then the same fields take and verify a new number. Text watchers copy field text
 * into the view model's LiveData. Buttons call the view model's send and submit methods, and
 * observers react to its results. A countdown writes timeLiveData, whose mapped value sets the
 * code button's label and enabled state. The timer is cancelled when it restarts, when the form
 * switches steps and in onDestroy.
 */
package com.fenvolia.train.setting.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.map
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.delCache
import com.fenvolia.train.commonres.ext.countDownTimer
import com.fenvolia.train.commonres.ext.isLogin
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.setSpaceFilter
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.replaceWithStar
import com.fenvolia.train.commonres.ext.mText
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.ext.enabled
import com.fenvolia.train.commonservice.login.service.ILoginService
import com.fenvolia.train.setting.R
import com.fenvolia.train.setting.databinding.ActivityUpdatePhoneNumBinding
import com.fenvolia.train.setting.viewmodel.UpdatePhoneNumViewModel
import kotlin.jvm.JvmField
import me.hgj.jetpackmvvm.ext.view.gone

@Route(path = "/setting/UpdatePhoneNumActivity")
class UpdatePhoneNumActivity :
  BaseActivityNew<UpdatePhoneNumViewModel, ActivityUpdatePhoneNumBinding>() {

  @Autowired(name = "/login/service/ILoginServiceImpl")
  @JvmField
  var loginService: ILoginService? = null

  private var countDownTimer: CountDownTimer? = null
  override fun layoutId(): Int {
    return R.layout.activity_update_phone_num
  }

  override fun initView(savedInstanceState: Bundle?) {
    findViewById<Toolbar>(R.id.public_toolbar).initBlack(ToolbarBlack())
    mDatabind.tipTv.paint.isFakeBoldText = true
    // The masked number is set before the text watcher below is added, so it is never pushed into
    // phoneNumLiveData. TYPE_NULL keeps the field from being edited during the first step.
    mDatabind.etInputOldPhone.setText(oldPhoneNum.replaceWithStar())
    mDatabind.etInputOldPhone.setSpaceFilter()
    mDatabind.etInputOldPhone.inputType = InputType.TYPE_NULL
    mDatabind.ivClearInput.gone()
    mDatabind.etInputOldPhone.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(s: Editable?) {
        mViewModel.phoneNumLiveData.value = s.toString()
      }
    })
    mDatabind.etInputVerifyCode.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(s: Editable?) {
        mViewModel.verifyCodeLiveData.value = s.toString()
      }
    })
    initClickListeners()
  }

  /**
   * The unmasked current number comes from the launching intent and is read on first use. It is
   * empty when the extras or the setting_telephone key are absent.
   */
  private val oldPhoneNum: String by lazy { intent.extras?.getString("setting_telephone") ?: "" }

  private fun initClickListeners() {
    mDatabind.ivClearInput.onClick { mDatabind.etInputOldPhone.setText("") }
    mDatabind.tvGetCode.onClick {
      // In the first step the field holds only the masked text, so the unmasked oldPhoneNum is
      // passed alongside it.
      mViewModel.sendVerifyCode(mDatabind.etInputOldPhone.mText(), oldPhoneNum, loginService)
    }
    mDatabind.btToNewPhone.onClick {
      mViewModel.submitUpdatePhone(
        oldPhoneNum,
        mDatabind.etInputOldPhone.mText(),
        mDatabind.etInputVerifyCode.mText(),
        this
      ) {
        // This runs only when the view model reports success. It clears cached data, republishes
        // the login state to the shared event model and opens the home screen.
        delCache()
        eventViewModel.loginSuccess.value = isLogin()
        navigation("/home/HomeActivity")
      }
    }
  }

  override fun createObserver() {
    mViewModel.checkLiveData.observe(this) {
      mDatabind.btToNewPhone.isEnabled = it.code1.isNotEmpty()
    }
    mViewModel.codeLiveData.observe(this) {
      showMessage(getString(R.string.setting_yzmyfs))
      countDownTimer?.cancel()
      // Each sent code cancels any running timer before starting a new 60-step one that writes to
      // timeLiveData.
      countDownTimer = countDownTimer(60, 1, mViewModel.timeLiveData)
    }
    mViewModel.verifyResultLiveData.observe(this) {
      // Switches the form to the new-number step. Forcing timeLiveData to 0 makes the mapping
      // below re-enable the code button and show its retry label.
      mViewModel.newPhoneFlag.value = true
      countDownTimer?.cancel()
      mViewModel.timeLiveData.value = 0L
      with(mDatabind) {
        tipTv.text = getString(R.string.setting_xsjbd)
        btToNewPhone.text = getString(R.string.setting_wc)
        etInputOldPhone.hint = getString(R.string.setting_qsrxsjh)
        tvGetCode.text = "获取验证码"
        // Clearing the field fires its watcher, so phoneNumLiveData becomes empty too. The input
        // is then made editable as a phone field.
        etInputOldPhone.setText("")
        etInputOldPhone.inputType = InputType.TYPE_CLASS_PHONE
        ivClearInput.visibility = View.VISIBLE
        etInputVerifyCode.setText("")
        etInputVerifyCode.clearFocus()
        if (KeyboardUtils.isSoftInputVisible(this@UpdatePhoneNumActivity)) {
          // 隐藏软键盘
          KeyboardUtils.hideSoftInput(this@UpdatePhoneNumActivity)
        }
      }
    }
    mViewModel.timeLiveData.map {
      // Zero means no countdown is running, so the button is enabled and shows the retry text. Any
      // other value disables the button and shows the seconds; for example, 42 becomes "42 s".
      if (it == 0L) {
        mDatabind.tvGetCode.enabled(true)
        getString(R.string.setting_cxhq)
      } else {
        if (mDatabind.tvGetCode.isEnabled) mDatabind.tvGetCode.enabled(false)
        "$it s"
      }
    }.observe(this) { mDatabind.tvGetCode.text(it) }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops the timer so it no longer writes to timeLiveData after the screen is destroyed.
    countDownTimer?.cancel()
  }
}
