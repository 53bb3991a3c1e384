/*
 * A centered popup with a title, one input field and two buttons, all filled from PopViewInputBean
 * in onCreate. Cancel dismisses without calling submitAction. Confirm with an empty field shows
 * titleText as a message and keeps the dialog open. Otherwise the typed text goes to submitAction
 * and the dialog closes.
 */
package com.fenvolia.train.setting.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.fenvolia.train.commonres.ext.setLengthSpaceFilter
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import com.fenvolia.train.commonservice.user.PopViewInputBean
import com.fenvolia.train.setting.R

@SuppressLint("ViewConstructor")
class CenterInputDialog(
  context: Context,
  private val popViewInputBean: PopViewInputBean,
) : BaseCenterPopupView(context) {
  override fun getImplLayoutId(): Int {
    return R.layout.dialog_center_input
  }

  @SuppressLint("SetTextI18n")
  override fun onCreate() {
    super.onCreate()
    //标题
    val tvDialogTitle = findViewById<TextView>(R.id.tv_dialog_title)
    tvDialogTitle.text = popViewInputBean.titleText

    //输入框
    val etDialogInputMessage = findViewById<EditText>(R.id.et_dialog_input_message)
    // The filter is installed before setText, so Android also applies it to the preset
    // messageText.
    etDialogInputMessage.setLengthSpaceFilter(10)
    // TextUtils.isEmpty treats null and "" alike, so either leaves the field empty.
    if (!TextUtils.isEmpty(popViewInputBean.messageText)) {
      etDialogInputMessage.setText(popViewInputBean.messageText)
    }
    // Caret goes to the end of the text the filters kept; an empty field gives 0.
    etDialogInputMessage.setSelection(etDialogInputMessage.text.length)
    etDialogInputMessage.hint = popViewInputBean.inputHint

    //取消按钮
    val btnDialogCancel = findViewById<Button>(R.id.btn_dialog_cancel)
    btnDialogCancel.text = popViewInputBean.leftText
    btnDialogCancel.onClick { dismiss() }

    //确定按钮
    val btnDialogSure = findViewById<Button>(R.id.btn_dialog_sure)
    btnDialogSure.text = popViewInputBean.rightText
    btnDialogSure.onClick {
      //点击确定按钮
      if (TextUtils.isEmpty(etDialogInputMessage.text.toString())) {
        showMessage(popViewInputBean.titleText)
      } else {
        // The text is read at click time, so the current field content is passed.
        popViewInputBean.submitAction(etDialogInputMessage.text.toString())
        dismiss()
      }
    }
  }

}
