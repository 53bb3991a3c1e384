/*
 * Uses the same layout and defaults as TitleTwoButtonDialog, but here tv_confirm runs the required
 * doneClickListener and tv_cancel runs cancelClickListener, which may be null. Each button invokes
 * its callback before calling dismiss(). cancelClickListener is a public var that is read at click
 * time, so a caller may set it after construction.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * 必须在dialog的done/confirm，监听实现，外部才能知道
 */
class TitleTwoButtonDoneInvokeDialog(
  context: Context,
  private val title: String = "确定要放弃支付？",
  private val cancelBt: String = "确认离开",
  private val doneBt: String = "继续支付",
  private val leftColor: Int = ColorUtils.getColor(R.color.FF3C3C3C),
  private val rightColor: Int = ColorUtils.getColor(R.color.FF007AFF),
  private var doneClickListener: () -> Unit,
  var cancelClickListener: (() -> Unit)? = null
) : CenterPopupView(context) {

  override fun onCreate() {
    super.onCreate()
    findViewById<TextView>(com.fenvolia.train.R.id.tv_title)?.text = title
    findViewById<TextView>(com.fenvolia.train.R.id.tv_cancel)?.text = cancelBt
    findViewById<TextView>(com.fenvolia.train.R.id.tv_confirm)?.text = doneBt
    findViewById<TextView>(com.fenvolia.train.R.id.tv_cancel).setTextColor(leftColor)
    findViewById<TextView>(com.fenvolia.train.R.id.tv_confirm).setTextColor(rightColor)
    findViewById<TextView>(com.fenvolia.train.R.id.tv_cancel)?.setOnClickListener {
      cancelClickListener?.invoke()
      dismiss()
    }
    // The required confirm callback is the only way the caller learns that the right button was
    // chosen, and it runs before the popup closes.
    findViewById<TextView>(com.fenvolia.train.R.id.tv_confirm)?.setOnClickListener {
      doneClickListener.invoke()
      dismiss()
    }
  }

  override fun getImplLayoutId(): Int = R.layout.dialog_center_title_two_button_outsize_false

  override fun getMaxWidth(): Int = (XPopupUtils.getScreenWidth(context) * 8.4f).toInt()
}
