/*
 * A centered confirm popup with a title and two text buttons, whose labels and colors come from
 * the constructor defaults unless given. Only the left tv_cancel button runs the required
 * cancelClickListener before closing; tv_confirm just closes. The width is capped the same way as
 * in the other dialogs here.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class TitleTwoButtonDialog(
  context: Context,
  private val title: String = "确定要放弃支付？",
  private val cancelBt: String = "确认离开",
  private val doneBt: String = "继续支付",
  private val leftColor: Int = ColorUtils.getColor(R.color.FF3C3C3C),
  private val rightColor: Int = ColorUtils.getColor(R.color.FF007AFF),
  private var cancelClickListener: () -> Unit
) : CenterPopupView(context) {

  override fun onCreate() {
    super.onCreate()
    findViewById<TextView>(com.fenvolia.train.R.id.tv_title)?.text = title
    findViewById<TextView>(com.fenvolia.train.R.id.tv_cancel)?.text = cancelBt
    findViewById<TextView>(com.fenvolia.train.R.id.tv_confirm)?.text = doneBt
    findViewById<TextView>(com.fenvolia.train.R.id.tv_cancel).setTextColor(leftColor)
    findViewById<TextView>(com.fenvolia.train.R.id.tv_confirm).setTextColor(rightColor)
    // The caller hears only about the left button; the right one closes the popup without any
    // callback.
    findViewById<TextView>(com.fenvolia.train.R.id.tv_cancel)?.setOnClickListener {
      cancelClickListener.invoke()
      dismiss()
    }
    findViewById<TextView>(com.fenvolia.train.R.id.tv_confirm)?.setOnClickListener {
      dismiss()
    }
  }

  override fun getImplLayoutId(): Int = R.layout.dialog_center_title_two_button_outsize_false

  override fun getMaxWidth(): Int = (XPopupUtils.getScreenWidth(context) * 8.4f).toInt()
}
