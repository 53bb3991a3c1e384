/*
 * Bottom sheet explaining the verification steps. After the base setup inflates bottom_desc,
 * initPopupContent builds two numbered instruction lines with an orange highlighted phrase in each
 * and makes the cancel icon dismiss the sheet. Height is capped at 90% of the screen.
 */
package com.fenvolia.train.app.widget.ticketdialog

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class DescSheetView(context: Context) : BottomPopupView(context) {
  /**
   * Height is capped at 90% of XPopupUtils.getScreenHeight(context), with the fraction dropped by toInt().
   */
  override fun getMaxHeight(): Int {
    return (XPopupUtils.getScreenHeight(context)*.9f).toInt()
  }

  override fun initPopupContent() {
    super.initPopupContent()
    // Each SpanUtils chain builds its text and writes it into the TextView only when create() runs
    // at the end.
    SpanUtils.with(findViewById<TextView>(R.id.tv_1)).apply {
      append("1、进入核验流程，请先")
      append("确定待核验乘客及手机号")
      // setForegroundColor styles the segment appended just before it, so only the middle phrase
      // turns orange and the other segments keep the TextView's own color.
      setForegroundColor(Color.parseColor("#F9713A"))
      append("是否正确；")
      create()
    }
    SpanUtils.with(findViewById<TextView>(R.id.tv_2)).apply {
      append("2、若待核验手机号是您")
      append("本人手机号")
      setForegroundColor(Color.parseColor("#F9713A"))
      append("，点击“本人核验”按钮；")
      create()
    }
    findViewById<ImageView>(R.id.iv_cancel)?.setOnClickListener {
      dismiss()
    }
  }

  override fun getImplLayoutId(): Int {
    return R.layout.bottom_desc
  }

  override fun onDismiss() {
  }

}
