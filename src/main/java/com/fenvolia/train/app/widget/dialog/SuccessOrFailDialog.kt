/*
 * A centered popup that reports a success or failure: onCreate picks the tip icon from isSuccess,
 * then fills in the title, info and button text given to the constructor. Its single button only
 * closes the popup. The layout comes from getImplLayoutId, and getMaxWidth caps the width.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class SuccessOrFailDialog(
  context: Context,
  private val isSuccess: Boolean,
  private val title: String,
  private val info: String,
  private val buttonString: String = "确定"
) : CenterPopupView(context) {

  private var titleTextView: TextView? = null
  private var infoTextView: TextView? = null
  private var doneButton: Button? = null

  override fun onCreate() {
    super.onCreate()
    // Both branches set the same iv_icon_tip view and differ only in the drawable, so one layout
    // serves both outcomes.
    if (isSuccess) {
      findViewById<ImageView>(com.fenvolia.train.R.id.iv_icon_tip)?.setImageResource(R.drawable.img_dialog_icon)
    } else {
      findViewById<ImageView>(com.fenvolia.train.R.id.iv_icon_tip)?.setImageResource(com.fenvolia.traintravel.R.drawable.icon_pay_fail)
    }
    titleTextView = findViewById<TextView>(R.id.tv_dialog_title)
    infoTextView = findViewById<TextView>(R.id.tv_dialog_tip_info)
    doneButton = findViewById<Button>(R.id.bt_done)
    titleTextView?.text = title
    infoTextView?.text = info
    doneButton?.text = buttonString
    // A click only closes the popup; no caller callback is run.
    doneButton?.setOnClickListener { dismiss() }
  }


  override fun getImplLayoutId(): Int = R.layout.dialog_success_or_fail

  /**
   * Width cap is 8.4 times XPopupUtils.getScreenWidth(context), truncated; for example, 101 gives 848.
   */
  override fun getMaxWidth(): Int = (XPopupUtils.getScreenWidth(context) * 8.4f).toInt()
}
