/*
 * A two-button centered popup: each button first runs its optional callback, the left one for
 * btn_dialog_cancel and the right one for btn_dialog_sure, then closes the popup, so with a null
 * callback a click just closes it.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.widget.Button

import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * 车票相关的弹框
 */
class TicketPaySuccessDialog(
  context: Context,
  private var leftClickListener: (() -> Unit)? = null,
  private var rightClickListener: (() -> Unit)? = null
) : CenterPopupView(context) {

  override fun onCreate() {
    super.onCreate()
    // The callback runs before dismiss(), on the same click.
    findViewById<Button>(R.id.btn_dialog_cancel).setOnClickListener {
      leftClickListener?.invoke()
      dismiss()
    }
    findViewById<Button>(R.id.btn_dialog_sure).setOnClickListener {
      rightClickListener?.invoke()
      dismiss()
    }
  }

  override fun getImplLayoutId(): Int = R.layout.dialog_center_pay_wx

  override fun getMaxWidth(): Int = (XPopupUtils.getScreenWidth(context) * 8.4f).toInt()
}
