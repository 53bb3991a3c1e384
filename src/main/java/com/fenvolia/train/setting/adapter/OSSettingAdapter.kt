/*
 * Binds each PrivateSettingBean to a setting_item_os_setting row, showing its title, subtitle and
 * a trailing status label. BaseQuickAdapter calls convert for each item it shows and passes in a
 * reused holder, so every field is written on every call. The label's text and color depend only
 * on isOpen.
 */
package com.fenvolia.train.setting.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.setEndDrawableImageAndText
import com.fenvolia.train.setting.R
import com.fenvolia.train.setting.app.bean.PrivateSettingBean

/**
 * 系统设置
 *
 */
class OSSettingAdapter(mutableList: MutableList<PrivateSettingBean>) :
    BaseQuickAdapter<PrivateSettingBean, BaseViewHolder>(R.layout.setting_item_os_setting, mutableList) {
  override fun convert(holder: BaseViewHolder, item: PrivateSettingBean) {
    val tvTitle = holder.itemView.findViewById<TextView>(R.id.tvTitle)
    val tvSubTitle = holder.itemView.findViewById<TextView>(R.id.tvSubTitle)
    val arrow = holder.itemView.findViewById<TextView>(R.id.tvToSetting)
    tvTitle.text = item.titleStr
    // A null subTitleStr leaves the subtitle blank, because TextView treats null text as empty.
    tvSubTitle.text = item.subTitleStr
    // Both branches set the label and the color, so a reused row never keeps the previous item's
    // state. The end icon is the same in both branches.
    arrow.run {
      if (item.isOpen) {
        setEndDrawableImageAndText(
          R.drawable.icon_right_gray,
          "已开启",
        )
        setTextColor(getColor(R.color.setting_868F95))
      } else {
        setEndDrawableImageAndText(
          R.drawable.icon_right_gray,
          "去设置",
        )

        setTextColor(getColor(R.color._007AFF))
      }
    }
  }
}
