/*
 * Binds each PrivateSettingBean to a setting_item_private_setting row and fills in only the title.
 */
package com.fenvolia.train.setting.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.setting.R
import com.fenvolia.train.setting.app.bean.PrivateSettingBean

/**
 * 隐私设置
 *
 */
class PrivateSettingAdapter(mutableList: MutableList<PrivateSettingBean>) :
    BaseQuickAdapter<PrivateSettingBean, BaseViewHolder>(R.layout.setting_item_private_setting, mutableList) {
  override fun convert(holder: BaseViewHolder, item: PrivateSettingBean) {
    val tvTitle = holder.itemView.findViewById<TextView>(R.id.tvTitle)
    // subTitleStr, isOpen and type are not read here, so rows with equal titles look the same.
    tvTitle.text = item.titleStr
  }
}
