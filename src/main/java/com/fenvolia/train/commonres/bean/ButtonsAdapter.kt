/*
 * Binds each ButtonUI to a text row with an optional icon: the item's type selects the icon, and
 * the name, icon visibility and text colour are set only when the name is non-empty, with
 * showImage read at each bind.
 */
package com.fenvolia.train.commonres.bean

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.ext.getDrawable

import me.hgj.jetpackmvvm.ext.view.visibleOrGone

/**
 * 按钮适配器
 */
class ButtonsAdapter(
  data: ArrayList<ButtonUI>,
  var showImage: Boolean = false
) : BaseQuickAdapter<ButtonUI, BaseViewHolder>(R.layout.home_button_item_text, data) {

  override fun convert(holder: BaseViewHolder, item: ButtonUI) = holder.run {
    val tvText = itemView.findViewById<TextView>(R.id.tvText)
    val ivIc = itemView.findViewById<ImageView>(R.id.ivIc)

    // Types 0 to 4 each get their own icon; any other value, such as 9, reuses the weather icon.
    val drawableId = when (item.type.toInt()) {
      0 -> R.drawable.book_weather //天气
      1 -> R.drawable.book_ticket  //机票
      2 -> R.drawable.find_order   //查订单
      3 -> R.drawable.book_hotel   //酒店
      4 -> R.drawable.book_meal    //订餐
      else -> R.drawable.book_weather //天气
    }

    // Empty or null names skip all updates, so a recycled row keeps its earlier content.
    if (!TextUtils.isEmpty(item.name)) {
      tvText.text = item.name
      ivIc.visibleOrGone(showImage)
      if (showImage) {
        tvText.setTextColor(Color.parseColor("#ff304673"))
      } else {
        tvText.setTextColor(Color.parseColor("#70787D"))
      }

      ivIc.setImageDrawable(drawableId.getDrawable())
    }
  }

}
