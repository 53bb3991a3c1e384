/*
 * A centered popup with two radio buttons that encodes the choice as "1", "0", or NONE when
 * neither is checked. setSex can be called before or after onCreate. Before, it only stores
 * defaultSex, which onCreate applies once the buttons exist. After, it updates the buttons
 * directly. Confirm turns the checked id into a code, stores it, passes it to actionBack if one is
 * set, and dismisses.
 */
package com.fenvolia.train.setting.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import com.fenvolia.train.setting.R

@SuppressLint("ViewConstructor")
class ChoseSexDialog(context: Context) : BaseCenterPopupView(context) {
  private val man = "1"
  private val woman = "0"
  private var sexMan: RadioButton? = null
  private var sexWoman: RadioButton? = null
  /**
   * Starts as NONE, so both buttons are unchecked unless setSex is called.
   */
  private var defaultSex: String = NONE

  override fun getImplLayoutId(): Int {
    return R.layout.dialog_choise_sex
  }

  @SuppressLint("SetTextI18n")
  override fun onCreate() {
    super.onCreate()
    sexMan = findViewById(R.id.rb_sex_man)
    sexWoman = findViewById(R.id.rb_sex_woman)
    // Applies any value that setSex stored before the views existed.
    showSex(defaultSex)

    //取消按钮
    val btnDialogCancel = findViewById<Button>(R.id.btn_dialog_cancel)
    btnDialogCancel.onClick { dismiss() }

    //确定按钮
    val btnDialogSure = findViewById<Button>(R.id.btn_dialog_done)
    btnDialogSure.onClick {
      //点击确定按钮
      val rbId: Int = findViewById<RadioGroup>(R.id.et_dialog_sex).checkedRadioButtonId
      defaultSex = when (rbId) {
        sexMan?.id -> man
        sexWoman?.id -> woman
        else -> NONE
      }
      actionBack?.invoke(defaultSex)
      dismiss()
    }
  }

  fun setSex(defaultSex: String) {
    this.defaultSex = defaultSex
    // Before onCreate the buttons are null, so only the stored value changes.
    if (sexMan != null && sexWoman != null) {
      showSex(defaultSex)
    }
  }

  /**
   * Any other string, such as NONE or "", unchecks both buttons.
   */
  private fun showSex(sex: String) {
    when (sex) {
      man -> {
        sexMan?.isChecked = true
        sexWoman?.isChecked = false
      }
      woman -> {
        sexMan?.isChecked = false
        sexWoman?.isChecked = true
      }
      else -> {
        sexMan?.isChecked = false
        sexWoman?.isChecked = false
      }
    }
  }

  /**
   * When this is null, confirm only stores the choice and dismisses.
   */
  var actionBack: ((sex: String) -> Unit)? = null
}
