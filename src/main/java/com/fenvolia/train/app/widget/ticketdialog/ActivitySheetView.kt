/*
 * Centered XPopup dialog whose content is inflated from bottom_activity_center_dialog, with its
 * width capped by getMaxWidth. No views are bound and orderId is not read.
 */
package com.fenvolia.train.app.widget.ticketdialog

import android.content.Context
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class ActivitySheetView(context: Context, orderId: String) : CenterPopupView(context) {

  /**
   * Width is capped at 90% of XPopupUtils.getScreenWidth(context), with the fraction dropped by toInt().
   */
  override fun getMaxWidth(): Int {
     return (XPopupUtils.getScreenWidth(context)*.9f).toInt()
  }

  override fun getImplLayoutId(): Int {
    return R.layout.bottom_activity_center_dialog
  }

  /**
   * Only runs the CenterPopupView setup, so the layout shows whatever it declares statically.
   */
  override fun initPopupContent() {
    super.initPopupContent()
  }

}
