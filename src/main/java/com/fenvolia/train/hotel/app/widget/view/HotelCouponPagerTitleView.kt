/*
 * Pager tab title that keeps the inherited colour transition and also switches its text to bold
 * when selected and back to normal when deselected.
 */
package com.fenvolia.train.hotel.app.widget.view

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class HotelCouponPagerTitleView(context: Context?) : ColorTransitionPagerTitleView(context) {

  override fun onDeselected(index: Int, totalCount: Int) {
    super.onDeselected(index, totalCount)
    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
  }

  override fun onSelected(index: Int, totalCount: Int) {
    super.onSelected(index, totalCount)
    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
  }
}
