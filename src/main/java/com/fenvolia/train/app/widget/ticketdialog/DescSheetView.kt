package com.fenvolia.train.app.widget.ticketdialog

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.fenvolia.train.R.id
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.d_2

class DescSheetView(context: Context) : BottomPopupView(context) {
  /**
   * Height is capped at 90% of d_2.p(context), with the fraction dropped by toInt().
   */
  override fun getMaxHeight(): Int {
    return (d_2.p(context)*.9f).toInt()
  }

  override fun initPopupContent() {
    super.initPopupContent()
    // The colour call follows the second text segment of each numbered line, so the segment order
    // matters.
    SpanUtils.r(findViewById<TextView>(id.tv_1)).apply {
      a("1、进入核验流程，请先")
      a("确定待核验乘客及手机号")
      m(Color.parseColor("#F9713A"))
      a("是否正确；")
      g()
    }
    SpanUtils.r(findViewById<TextView>(id.tv_2)).apply {
      a("2、若待核验手机号是您")
      a("本人手机号")
      m(Color.parseColor("#F9713A"))
      a("，点击“本人核验”按钮；")
      g()
    }
    // The popup closes only through this icon's listener, which is attached only if the view
    // exists.
    findViewById<ImageView>(id.iv_cancel)?.setOnClickListener {
      dismiss()
    }
  }

  override fun getImplLayoutId(): Int {
    return R.layout.bottom_desc
  }

  override fun onDismiss() {
  }

}
